/*
 * Fills the two view fields of an HTitleAdapter.ProductHolder from its item view and can later
 * clear them. The constructor throws if R.id.tvName or R.id.row is missing or has the wrong view
 * type. unbind sets both fields to null and throws IllegalStateException when called a second
 * time.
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

public class HTitleAdapter$ProductHolder_ViewBinding implements Unbinder {
  private HTitleAdapter.ProductHolder target;

  @UiThread
  public HTitleAdapter$ProductHolder_ViewBinding(HTitleAdapter.ProductHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HTitleAdapter.ProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.row = null;
  }
}
