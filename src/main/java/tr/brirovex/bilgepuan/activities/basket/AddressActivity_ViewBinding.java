/*
 * Looks up AddressActivity's three bound views by id in a root view and assigns them to its
 * fields, and unbind clears those fields again. The one-argument constructor searches the
 * activity's window decor view. A missing or mistyped view makes findRequiredViewAsType throw
 * while the binding is being built.
 */
package tr.brirovex.bilgepuan.activities.basket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.layNew = Utils.findRequiredViewAsType(source, R.id.layNew, "field 'layNew'", LinearLayout.class);
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvMajor, "field 'rvBook'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.layNew = null;
    target.rvBook = null;
  }
}
