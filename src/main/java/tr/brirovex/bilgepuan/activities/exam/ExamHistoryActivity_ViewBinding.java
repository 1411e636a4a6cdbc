/*
 * Finds each required view of ExamHistoryActivity by id and assigns it to the matching field, then
 * clears those fields again on unbind.
 */
package tr.brirovex.bilgepuan.activities.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class ExamHistoryActivity_ViewBinding implements Unbinder {
  private ExamHistoryActivity target;

  @UiThread
  public ExamHistoryActivity_ViewBinding(ExamHistoryActivity target) {
    // Uses the window's decor view as the root, so all five ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamHistoryActivity_ViewBinding(ExamHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.rvExam1 = Utils.findRequiredViewAsType(source, R.id.rvExam1, "field 'rvExam1'", RecyclerView.class);
    target.rvExam2 = Utils.findRequiredViewAsType(source, R.id.rvExam2, "field 'rvExam2'", RecyclerView.class);
    target.tlExam = Utils.findRequiredViewAsType(source, R.id.tlExam, "field 'tlExam'", TabLayout.class);
    target.layNULL = Utils.findRequiredViewAsType(source, R.id.layNULL, "field 'layNULL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamHistoryActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.rvExam1 = null;
    target.rvExam2 = null;
    target.tlExam = null;
    target.layNULL = null;
  }
}
