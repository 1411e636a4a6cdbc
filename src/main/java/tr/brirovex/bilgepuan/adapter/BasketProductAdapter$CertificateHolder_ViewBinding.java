/*
 * Wires the views of one basket row into a BasketProductAdapter.CertificateHolder and later
 * releases them. The constructor looks up each required view in the row's root and stores it in
 * the holder's fields. unbind clears those same fields and can run only once for each binding
 * instance.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class BasketProductAdapter$CertificateHolder_ViewBinding implements Unbinder {
  private BasketProductAdapter.CertificateHolder target;

  @UiThread
  public BasketProductAdapter$CertificateHolder_ViewBinding(BasketProductAdapter.CertificateHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another class. The
    // quoted field name goes into that error message.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_main_grid, "field 'imgLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", MyTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row_grid, "field 'row'", LinearLayout.class);
    target.ibRemove = Utils.findRequiredViewAsType(source, R.id.ibRemove, "field 'ibRemove'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketProductAdapter.CertificateHolder target = this.target;
    // A second unbind call finds target already null, so it fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvName = null;
    target.tvCost = null;
    target.row = null;
    target.ibRemove = null;
  }
}
