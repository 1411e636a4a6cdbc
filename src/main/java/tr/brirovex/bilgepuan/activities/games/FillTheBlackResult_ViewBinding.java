/*
 * Binds FillTheBlackResult's four views by id from the window decor view or a given root. Each
 * lookup throws if the view is missing or of the wrong type, and the error text names the Java
 * field, not the id. unbind nulls all four fields and refuses to run a second time.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class FillTheBlackResult_ViewBinding implements Unbinder {
  private FillTheBlackResult target;

  @UiThread
  public FillTheBlackResult_ViewBinding(FillTheBlackResult target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillTheBlackResult_ViewBinding(FillTheBlackResult target, View source) {
    this.target = target;

    // The layClose, rvResult and latTrue ids go to fields named layBack, rvBook and layTrue, so a
    // rename on either side must be matched here.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layBack'", LinearLayout.class);
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvResult, "field 'rvBook'", RecyclerView.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.latTrue, "field 'layTrue'", LinearLayout.class);
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillTheBlackResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.rvBook = null;
    target.layTrue = null;
    target.layFalse = null;
  }
}
