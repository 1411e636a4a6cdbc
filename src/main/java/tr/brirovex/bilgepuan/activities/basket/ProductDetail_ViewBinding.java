/*
 * Fills ProductDetail's view fields from its layout and clears them again under ButterKnife's
 * Unbinder contract. The constructor resolves every required id inside a source view and casts
 * each view to its field's type. unbind nulls the same fields so the finished activity stops
 * referring to its views. Construction must follow layout inflation, and unbind may be called only
 * once.
 */
package tr.brirovex.bilgepuan.activities.basket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class ProductDetail_ViewBinding implements Unbinder {
  private ProductDetail target;

  @UiThread
  public ProductDetail_ViewBinding(ProductDetail target) {
    // Searches the window's decor view, which contains the activity's content only after the
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetail_ViewBinding(ProductDetail target, View source) {
    this.target = target;

    // A missing id, or a view of another class, raises an exception naming the quoted field, so
    // the layout must contain all fourteen of these views.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.layForBook = Utils.findRequiredViewAsType(source, R.id.layForBook, "field 'layForBook'", LinearLayout.class);
    target.layBasket = Utils.findRequiredViewAsType(source, R.id.layBasket, "field 'layBasket'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvCost1 = Utils.findRequiredViewAsType(source, R.id.tvCost1, "field 'tvCost1'", TextView.class);
    target.tvCost2 = Utils.findRequiredViewAsType(source, R.id.tvCost2, "field 'tvCost2'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.tvSatinAl = Utils.findRequiredViewAsType(source, R.id.tvSatinAl, "field 'tvSatinAl'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvKirala = Utils.findRequiredViewAsType(source, R.id.tvKirala, "field 'tvKirala'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetail target = this.target;
    // Taking and clearing target first means a second unbind finds null and throws, rather than
    // running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.layForBook = null;
    target.layBasket = null;
    target.tvName = null;
    target.imgProduct = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvCost1 = null;
    target.tvCost2 = null;
    target.web = null;
    target.tvSatinAl = null;
    target.tvCount = null;
    target.tvKirala = null;
    target.btnAdd = null;
  }
}
