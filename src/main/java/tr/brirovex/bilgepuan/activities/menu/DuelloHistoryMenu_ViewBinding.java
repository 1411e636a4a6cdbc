/*
 * Binds the four layout views of DuelloHistoryMenu by id into its fields and clears them again on
 * unbind. If an id is missing or has the wrong view type, the lookup fails with an error that
 * names the field.
 */
package tr.brirovex.bilgepuan.activities.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class DuelloHistoryMenu_ViewBinding implements Unbinder {
  private DuelloHistoryMenu target;

  @UiThread
  public DuelloHistoryMenu_ViewBinding(DuelloHistoryMenu target) {
    // When no explicit source view is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuelloHistoryMenu_ViewBinding(DuelloHistoryMenu target, View source) {
    this.target = target;

    target.layClose = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layClose'", LinearLayout.class);
    target.rvDuelloHistory = Utils.findRequiredViewAsType(source, R.id.rvDuelloHistory, "field 'rvDuelloHistory'", RecyclerView.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuelloHistoryMenu target = this.target;
    // target also serves as the bound flag: it is nulled first, so a second unbind throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layClose = null;
    target.rvDuelloHistory = null;
    target.layTrue = null;
    target.layFalse = null;
  }
}
