/*
 * Connects the eight view fields of an ExamHistoryAdapter1.CertificateHolder to children of an
 * inflated row, and clears them in unbind. All lookups run in the constructor before the holder is
 * used. Unbind works once and throws on any repeat call.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

/**
 * ButterKnife.bind finds this class by the holder's binary name with the _ViewBinding suffix and
 * builds one per holder.
 */
public class ExamHistoryAdapter1$CertificateHolder_ViewBinding implements Unbinder {
  private ExamHistoryAdapter1.CertificateHolder target;

  @UiThread
  public ExamHistoryAdapter1$CertificateHolder_ViewBinding(ExamHistoryAdapter1.CertificateHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes ButterKnife throw IllegalStateException naming
    // the quoted field, so the history row layout must contain all eight ids.
    target.imgBook = Utils.findRequiredViewAsType(source, R.id.imgBook, "field 'imgBook'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", MyTextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", MyTextView.class);
    target.tvDtitle = Utils.findRequiredViewAsType(source, R.id.tvDtitle, "field 'tvDtitle'", MyTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", MyTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamHistoryAdapter1.CertificateHolder target = this.target;
    // Target is already null after a first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later call.
    this.target = null;

    // Nulling these lets the row views be collected while the holder object stays reachable.
    target.imgBook = null;
    target.tvName = null;
    target.tvPoint = null;
    target.tvLevel = null;
    target.tvDtitle = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.row = null;
  }
}
