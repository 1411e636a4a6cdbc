/*
 * Connects each view field of an ExamAdapter1.CertificateHolder to the matching child of an
 * inflated row, and disconnects them again in unbind. The constructor does every lookup at once,
 * so the holder's fields are usable only after it returns. Unbind may run at most once and leaves
 * the holder with no view references.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

/**
 * ButterKnife.bind creates one of these per holder, finding it by the holder's binary class name
 * plus the _ViewBinding suffix.
 */
public class ExamAdapter1$CertificateHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in; unbind sets this to null to mark the binding as spent.
   */
  private ExamAdapter1.CertificateHolder target;

  @UiThread
  public ExamAdapter1$CertificateHolder_ViewBinding(ExamAdapter1.CertificateHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the stated class. ButterKnife
    // throws IllegalStateException naming the quoted field if the id is missing or the view has
    // another type, so the row layout must hold all nine ids.
    target.imgBook = Utils.findRequiredViewAsType(source, R.id.imgBook, "field 'imgBook'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", MyTextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", MyTextView.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tvInfo1, "field 'tvInfo1'", MyTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", MyTextView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btnStart, "field 'btnStart'", Button.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAdapter1.CertificateHolder target = this.target;
    // A second unbind finds target already null and fails here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Dropping these references lets the row's views be collected even while the holder object is
    // still reachable.
    target.imgBook = null;
    target.tvName = null;
    target.tvPoint = null;
    target.tvLevel = null;
    target.tvInfo1 = null;
    target.tvDate = null;
    target.tvInfo2 = null;
    target.btnStart = null;
    target.row = null;
  }
}
