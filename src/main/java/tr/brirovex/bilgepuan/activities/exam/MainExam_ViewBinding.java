/*
 * Binds MainExam's six view fields to views found by id under a root view, and sets them back to
 * null on unbind. The one-argument constructor searches the activity window's decor view, and a
 * second unbind throws because the first one drops the target.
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

public class MainExam_ViewBinding implements Unbinder {
  private MainExam target;

  @UiThread
  public MainExam_ViewBinding(MainExam target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainExam_ViewBinding(MainExam target, View source) {
    this.target = target;

    // Each view must exist in the layout with the stated class, or binding fails with an
    // exception. Unlike ExamResultDetail's binding, every id here matches its field name.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.layHistory = Utils.findRequiredViewAsType(source, R.id.layHistory, "field 'layHistory'", LinearLayout.class);
    target.layNULL = Utils.findRequiredViewAsType(source, R.id.layNULL, "field 'layNULL'", LinearLayout.class);
    target.rvExam1 = Utils.findRequiredViewAsType(source, R.id.rvExam1, "field 'rvExam1'", RecyclerView.class);
    target.rvExam2 = Utils.findRequiredViewAsType(source, R.id.rvExam2, "field 'rvExam2'", RecyclerView.class);
    target.tlExam = Utils.findRequiredViewAsType(source, R.id.tlExam, "field 'tlExam'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainExam target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the null check
    // above.
    this.target = null;

    target.layBack = null;
    target.layHistory = null;
    target.layNULL = null;
    target.rvExam1 = null;
    target.rvExam2 = null;
    target.tlExam = null;
  }
}
