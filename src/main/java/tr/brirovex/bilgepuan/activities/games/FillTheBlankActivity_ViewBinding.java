/*
 * Binds the six views of FillTheBlankActivity into its package-visible fields by resource id, and
 * clears them again on unbind.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class FillTheBlankActivity_ViewBinding implements Unbinder {
  private FillTheBlankActivity target;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  @UiThread
  public FillTheBlankActivity_ViewBinding(FillTheBlankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillTheBlankActivity_ViewBinding(FillTheBlankActivity target, View source) {
    this.target = target;

    // A view that is missing or has the wrong type makes the lookup fail with an error naming the
    // field in the quoted description.
    target.layClose = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layClose'", LinearLayout.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rvOption, "field 'rvOption'", RecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", MyTextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", MyTextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", MyTextView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillTheBlankActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to a destroyed
    // layout.
    target.layClose = null;
    target.rvOption = null;
    target.tvInfo = null;
    target.tvQuestion = null;
    target.tvAnswer = null;
    target.btnSend = null;
  }
}
