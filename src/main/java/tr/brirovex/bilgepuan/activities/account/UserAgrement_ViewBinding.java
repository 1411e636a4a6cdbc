/*
 * Binds UserAgrement's WebView and back layout from a view tree into the activity, and clears them
 * on unbind. Each binding object may be unbound only once.
 */
package tr.brirovex.bilgepuan.activities.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class UserAgrement_ViewBinding implements Unbinder {
  private UserAgrement target;

  @UiThread
  public UserAgrement_ViewBinding(UserAgrement target) {
    // The decor view is the default root, so binding must come after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgrement_ViewBinding(UserAgrement target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks the id or the view has another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgrement target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.layBack = null;
  }
}
