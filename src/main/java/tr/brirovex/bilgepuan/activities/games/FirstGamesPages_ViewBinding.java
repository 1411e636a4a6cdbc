/*
 * Binds the back button and the subtitle list of FirstGamesPages into its fields by resource id,
 * with the decor view as the default root, and nulls them on unbind.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class FirstGamesPages_ViewBinding implements Unbinder {
  private FirstGamesPages target;

  @UiThread
  public FirstGamesPages_ViewBinding(FirstGamesPages target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstGamesPages_ViewBinding(FirstGamesPages target, View source) {
    this.target = target;

    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstGamesPages target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.rvTitle = null;
  }
}
