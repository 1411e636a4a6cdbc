/*
 * Looks up eight views in a MyPromotions activity's layout and assigns them to its fields, then
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one does the lookups from any given root. A binding can be unbound
 * only once, because unbind nulls its target and throws when called again.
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

public class MyPromotions_ViewBinding implements Unbinder {
  private MyPromotions target;

  @UiThread
  public MyPromotions_ViewBinding(MyPromotions target) {
    // Passes the activity's decor view as the root, so each id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPromotions_ViewBinding(MyPromotions target, View source) {
    this.target = target;

    // Each lookup fails at construction if the id is absent or the view is not of the given class;
    // the quoted field name is used in that error.
    target.layClose = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layClose'", LinearLayout.class);
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rvPoint = Utils.findRequiredViewAsType(source, R.id.rvPoint, "field 'rvPoint'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPromotions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the exception above instead of
    // nulling the fields again.
    this.target = null;

    target.layClose = null;
    target.layFalse = null;
    target.layTrue = null;
    target.lay1 = null;
    target.lay2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.rvPoint = null;
  }
}
