/*
 * Attaches a FillHistoryAdapter.CertificateHolder to the four views of one inflated row. The
 * constructor looks up each view by id inside source and stores it in the matching holder field.
 * unbind sets those fields back to null. Each binding object is meant to be constructed once and
 * unbound once, in that order.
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

public class FillHistoryAdapter$CertificateHolder_ViewBinding implements Unbinder {
  private FillHistoryAdapter.CertificateHolder target;

  @UiThread
  public FillHistoryAdapter$CertificateHolder_ViewBinding(FillHistoryAdapter.CertificateHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view found there is not of
    // the requested class, so the layout and the holder's field types must agree.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", MyTextView.class);
    target.layStatus = Utils.findRequiredViewAsType(source, R.id.layStatus, "field 'layStatus'", LinearLayout.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillHistoryAdapter.CertificateHolder target = this.target;
    // A second call finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvStatus = null;
    target.layStatus = null;
    target.row = null;
  }
}
