/*
 * Butter Knife view binding for TargetHistory. It fills the activity's four view fields from a
 * root view and clears them on unbind, which may be called once.
 */
package tr.brirovex.bilgepuan.activities.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class TargetHistory_ViewBinding implements Unbinder {
  private TargetHistory target;

  @UiThread
  public TargetHistory_ViewBinding(TargetHistory target) {
    // Falls back to the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TargetHistory_ViewBinding(TargetHistory target, View source) {
    this.target = target;

    // Throws when a view with this id is missing or has another type, naming the field in the
    // message.
    target.layClose = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layClose'", LinearLayout.class);
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
    target.rvPoint = Utils.findRequiredViewAsType(source, R.id.rvPoint, "field 'rvPoint'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetHistory target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layClose = null;
    target.layFalse = null;
    target.layTrue = null;
    target.rvPoint = null;
  }
}
