/*
 * Binds WelcomeActivity's ViewPager and continue button from a view tree into the activity, and
 * clears them on unbind. Each binding object may be unbound only once.
 */
package tr.brirovex.bilgepuan.activities.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With no root given, the window decor view is searched, so the layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws, naming the field, so activity_welcome must contain
    // both views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.btnContunie = Utils.findRequiredViewAsType(source, R.id.btnContunie, "field 'btnContunie'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // Unbinding twice throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnContunie = null;
  }
}
