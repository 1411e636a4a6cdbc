/*
 * Binds OfferHistory's four view fields by id, searching either the decor view or a given root,
 * and clears them in unbind. unbind may run only once, because it nulls target before clearing the
 * fields.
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

public class OfferHistory_ViewBinding implements Unbinder {
  private OfferHistory target;

  @UiThread
  public OfferHistory_ViewBinding(OfferHistory target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferHistory_ViewBinding(OfferHistory target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or its view is
    // not of the given class.
    target.layClose = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layClose'", LinearLayout.class);
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
    target.rvPoint = Utils.findRequiredViewAsType(source, R.id.rvPoint, "field 'rvPoint'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layClose = null;
    target.layFalse = null;
    target.layTrue = null;
    target.rvPoint = null;
  }
}
