/*
 * Connects an order-history row holder to the views in its row. The constructor finds each view by
 * id inside the row and stores it in the matching holder field, and unbind clears those fields
 * again. ButterKnife.bind in the holder's constructor finds this class by its name.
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

public class OrderHistoryAdapter$CertificateHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null. That null is how a second unbind knows
   * the bindings are already cleared.
   */
  private OrderHistoryAdapter.CertificateHolder target;

  @UiThread
  public OrderHistoryAdapter$CertificateHolder_ViewBinding(OrderHistoryAdapter.CertificateHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with this id, or if the view is not of the given
    // class. So a layout that drops or retypes one of these views fails when the holder is built,
    // not later when it is bound.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    // The holder field tvStatus is filled from the view whose id is tvStatu.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatu, "field 'tvStatus'", MyTextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", MyTextView.class);
    target.tvTotol = Utils.findRequiredViewAsType(source, R.id.tvTotol, "field 'tvTotol'", MyTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.layShow, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryAdapter.CertificateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvStatus = null;
    target.tvCode = null;
    target.tvTotol = null;
    target.row = null;
  }
}
