/*
 * Finds the eight views BasketDetail declares with BindView inside a root view and assigns them to
 * the activity's fields; unbind sets every one back to null. The one-argument constructor uses the
 * activity's window decor view as that root. Clearing the target reference on unbind marks the
 * binding as spent, so a second unbind throws IllegalStateException instead of succeeding
 * silently.
 */
package tr.brirovex.bilgepuan.activities.basket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class BasketDetail_ViewBinding implements Unbinder {
  private BasketDetail target;

  @UiThread
  public BasketDetail_ViewBinding(BasketDetail target) {
    // The decor view contains the whole window content, so every id in the layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasketDetail_ViewBinding(BasketDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.layDelete = Utils.findRequiredViewAsType(source, R.id.layDelete, "field 'layDelete'", LinearLayout.class);
    target.rvBasket = Utils.findRequiredViewAsType(source, R.id.rvBasket, "field 'rvBasket'", RecyclerView.class);
    target.tvTotol = Utils.findRequiredViewAsType(source, R.id.tvTotol, "field 'tvTotol'", TextView.class);
    target.btnOnay = Utils.findRequiredViewAsType(source, R.id.btnOnay, "field 'btnOnay'", TextView.class);
    target.proCode = Utils.findRequiredViewAsType(source, R.id.proCode, "field 'proCode'", LinearLayout.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding can't reach the
    // activity afterwards.
    this.target = null;

    target.layBack = null;
    target.layDelete = null;
    target.rvBasket = null;
    target.tvTotol = null;
    target.btnOnay = null;
    target.proCode = null;
    target.layTrue = null;
    target.layFalse = null;
  }
}
