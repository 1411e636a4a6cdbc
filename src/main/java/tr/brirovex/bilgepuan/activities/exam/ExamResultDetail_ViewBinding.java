/*
 * Binds ExamResultDetail's view fields to views found by id under a root view, and sets them back
 * to null on unbind. The one-argument constructor uses the activity window's decor view as that
 * root, and unbind can succeed only once per binding.
 */
package tr.brirovex.bilgepuan.activities.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class ExamResultDetail_ViewBinding implements Unbinder {
  private ExamResultDetail target;

  @UiThread
  public ExamResultDetail_ViewBinding(ExamResultDetail target) {
    // Searching from the decor view covers the whole window content, so any id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultDetail_ViewBinding(ExamResultDetail target, View source) {
    this.target = target;

    // The field layBack is filled from the view whose id is layClose, so the field name and the id
    // differ here and a rename on either side must follow this line. Each lookup stops with an
    // exception if the view is missing or is not of the stated class.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layBack'", LinearLayout.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.imgResult, "field 'imgResult'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", MyTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", MyTextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultDetail target = this.target;
    // The target is dropped before the fields are nulled, so a second unbind throws instead of
    // touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.rvTitle = null;
    target.rvDetail = null;
    target.imgResult = null;
    target.tv1 = null;
    target.tvTitle = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
