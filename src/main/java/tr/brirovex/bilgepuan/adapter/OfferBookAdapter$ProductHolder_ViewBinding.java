/*
 * Binds an offer-book product holder to its image, title, level, point and buy-layout views by id,
 * and unbind releases them. The constructor must run before unbind. unbind may run only once per
 * binding, and a repeated call throws IllegalStateException.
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

public class OfferBookAdapter$ProductHolder_ViewBinding implements Unbinder {
  private OfferBookAdapter.ProductHolder target;

  @UiThread
  public OfferBookAdapter$ProductHolder_ViewBinding(OfferBookAdapter.ProductHolder target,
      View source) {
    this.target = target;

    // The field imageView is looked up under id img_main_grid and tvName under txtTitle. A missing
    // id or a mismatched view type makes the lookup throw with the quoted field name.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_main_grid, "field 'imageView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'tvName'", TextView.class);
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txtPoint, "field 'txtPoint'", TextView.class);
    target.layBuy = Utils.findRequiredViewAsType(source, R.id.layBuy, "field 'layBuy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferBookAdapter.ProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvName = null;
    target.txtLevel = null;
    target.txtPoint = null;
    target.layBuy = null;
  }
}
