/*
 * Binds LoginChoseActivity's login button, new-account button and skip text from a view tree into
 * its fields, and clears them on unbind. Each binding object may be unbound only once.
 */
package tr.brirovex.bilgepuan.activities.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class LoginChoseActivity_ViewBinding implements Unbinder {
  private LoginChoseActivity target;

  @UiThread
  public LoginChoseActivity_ViewBinding(LoginChoseActivity target) {
    // Without an explicit root, the window decor view is searched, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginChoseActivity_ViewBinding(LoginChoseActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws, naming the field, so the layout must hold all three
    // views.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.btnNewAccount = Utils.findRequiredViewAsType(source, R.id.btnNewAccount, "field 'btnNewAccount'", Button.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginChoseActivity target = this.target;
    // A null target means unbind already ran, and the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.btnNewAccount = null;
    target.tvSkip = null;
  }
}
