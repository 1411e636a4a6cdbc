/*
 * Looks up the web view and back layout of a ShoppingHistoryData, stores them in its fields and
 * nulls them in unbind; the single-argument constructor searches the window's decor view.
 */
package tr.brirovex.bilgepuan.activities.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class ShoppingHistoryData_ViewBinding implements Unbinder {
  private ShoppingHistoryData target;

  @UiThread
  public ShoppingHistoryData_ViewBinding(ShoppingHistoryData target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingHistoryData_ViewBinding(ShoppingHistoryData target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // layout and field types must agree.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingHistoryData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.layBack = null;
  }
}
