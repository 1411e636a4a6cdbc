/*
 * Connects the four views DuelloRequest uses to the views in its layout and releases them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. Each lookup throws, naming the field, if the id is missing or the view
 * has a different type.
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

public class DuelloRequest_ViewBinding implements Unbinder {
  private DuelloRequest target;

  @UiThread
  public DuelloRequest_ViewBinding(DuelloRequest target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuelloRequest_ViewBinding(DuelloRequest target, View source) {
    this.target = target;

    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.rvDuelloRequest = Utils.findRequiredViewAsType(source, R.id.rvDuelloRequest, "field 'rvDuelloRequest'", RecyclerView.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuelloRequest target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of nulling the
    // activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.rvDuelloRequest = null;
    target.layTrue = null;
    target.layFalse = null;
  }
}
