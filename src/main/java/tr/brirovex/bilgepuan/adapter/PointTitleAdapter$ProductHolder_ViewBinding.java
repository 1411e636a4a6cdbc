/*
 * Wires a PointTitleAdapter.ProductHolder's tvName and row fields to the views with ids tvName and
 * row in its item view, and clears them again on unbind. The constructor fails through
 * Utils.findRequiredViewAsType if either view is missing or has another type.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class PointTitleAdapter$ProductHolder_ViewBinding implements Unbinder {
  private PointTitleAdapter.ProductHolder target;

  @UiThread
  public PointTitleAdapter$ProductHolder_ViewBinding(PointTitleAdapter.ProductHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointTitleAdapter.ProductHolder target = this.target;
    // Because target is nulled next, a second unbind call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.row = null;
  }
}
