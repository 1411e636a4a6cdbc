/*
 * Assigns MainEBook's three layout fields by looking up their ids, either in the decor view or in
 * a given root view, and sets them back to null in unbind. A missing view, or one of another type,
 * makes findRequiredViewAsType fail.
 */
package tr.brirovex.bilgepuan.activities.eBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class MainEBook_ViewBinding implements Unbinder {
  private MainEBook target;

  @UiThread
  public MainEBook_ViewBinding(MainEBook target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainEBook_ViewBinding(MainEBook target, View source) {
    this.target = target;

    target.layBook = Utils.findRequiredViewAsType(source, R.id.layBook, "field 'layBook'", LinearLayout.class);
    target.layStore = Utils.findRequiredViewAsType(source, R.id.layStore, "field 'layStore'", LinearLayout.class);
    target.layClose = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layClose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainEBook target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBook = null;
    target.layStore = null;
    target.layClose = null;
  }
}
