/*
 * Binds MainActivitieDetail's text view and back layout from a view tree into the activity's
 * fields, and clears them on unbind. Each binding object may be unbound only once.
 */
package tr.brirovex.bilgepuan.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class MainActivitieDetail_ViewBinding implements Unbinder {
  private MainActivitieDetail target;

  @UiThread
  public MainActivitieDetail_ViewBinding(MainActivitieDetail target) {
    // With no explicit root, the search starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivitieDetail_ViewBinding(MainActivitieDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivitieDetail target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.layBack = null;
  }
}
