/*
 * Fills a ShoppingHistory's list and three layout fields from its view tree and nulls them on
 * unbind, so the activity must not use them after that call.
 */
package tr.brirovex.bilgepuan.activities.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class ShoppingHistory_ViewBinding implements Unbinder {
  private ShoppingHistory target;

  @UiThread
  public ShoppingHistory_ViewBinding(ShoppingHistory target) {
    // The decor view is the root searched, covering the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingHistory_ViewBinding(ShoppingHistory target, View source) {
    this.target = target;

    // Each id must exist in the layout with a matching type, or construction fails with an
    // exception naming the field.
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.rvOrders = null;
    target.layBack = null;
    target.layTrue = null;
    target.layFalse = null;
  }
}
