/*
 * Connects a payment-method row holder to its check image, name text and row layout by id, and
 * unbind clears them again. The name is looked up as a plain TextView to match the holder's field
 * type.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class PaymentAdapter$CertificateHolder_ViewBinding implements Unbinder {
  private PaymentAdapter.CertificateHolder target;

  @UiThread
  public PaymentAdapter$CertificateHolder_ViewBinding(PaymentAdapter.CertificateHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no such id or if the view is not an ImageView. The holder then fails
    // when it is created instead of when it is bound.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentAdapter.CertificateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind throws above.
    this.target = null;

    target.imgLogo = null;
    target.tvName = null;
    target.row = null;
  }
}
