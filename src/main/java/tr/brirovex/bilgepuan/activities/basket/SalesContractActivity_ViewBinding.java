/*
 * Binds SalesContractActivity's webView and layBack fields to their layout views by id, and unbind
 * nulls them again. Construction must follow layout inflation, and a lookup throws if either view
 * is absent. A second unbind throws because target is cleared first.
 */
package tr.brirovex.bilgepuan.activities.basket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class SalesContractActivity_ViewBinding implements Unbinder {
  private SalesContractActivity target;

  @UiThread
  public SalesContractActivity_ViewBinding(SalesContractActivity target) {
    // Uses the window's decor view as the root to search for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesContractActivity_ViewBinding(SalesContractActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.layBack = null;
  }
}
