/*
 * Connects the six view fields of an ExamHistoryAdapter2.CertificateHolder to children of an
 * inflated row, and clears them in unbind. Every lookup happens in the constructor. A second
 * unbind throws rather than running twice.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

/**
 * ButterKnife.bind builds one of these per holder, locating it by the holder's binary class name
 * plus the _ViewBinding suffix.
 */
public class ExamHistoryAdapter2$CertificateHolder_ViewBinding implements Unbinder {
  private ExamHistoryAdapter2.CertificateHolder target;

  @UiThread
  public ExamHistoryAdapter2$CertificateHolder_ViewBinding(ExamHistoryAdapter2.CertificateHolder target,
      View source) {
    this.target = target;

    // ButterKnife throws IllegalStateException naming the quoted field if the id is absent or its
    // view is not the stated class, so item rows must carry all six ids.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", MyTextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", MyTextView.class);
    target.tvDtitle = Utils.findRequiredViewAsType(source, R.id.tvDtitle, "field 'tvDtitle'", MyTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", MyTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamHistoryAdapter2.CertificateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind trips the null check above.
    this.target = null;

    // Dropping these references lets the row's views be collected while the holder object remains.
    target.tvTitle1 = null;
    target.tvPoint = null;
    target.tvDtitle = null;
    target.tvDate = null;
    target.tvNumber = null;
    target.row = null;
  }
}
