/*
 * Binds DuelloHistory's close button, its list and its two state layouts from the window. unbind()
 * nulls them once and throws if it is called again.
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

public class DuelloHistory_ViewBinding implements Unbinder {
  private DuelloHistory target;

  @UiThread
  public DuelloHistory_ViewBinding(DuelloHistory target) {
    // The decor view covers the whole window, so the layout's ids are found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuelloHistory_ViewBinding(DuelloHistory target, View source) {
    this.target = target;

    // A missing id or a wrong view class fails here at construction time, not later when the field
    // is used.
    target.layClose = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layClose'", LinearLayout.class);
    target.rvDuelloHistory = Utils.findRequiredViewAsType(source, R.id.rvDuelloHistory, "field 'rvDuelloHistory'", RecyclerView.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuelloHistory target = this.target;
    // The first unbind() nulls the target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layClose = null;
    target.rvDuelloHistory = null;
    target.layTrue = null;
    target.layFalse = null;
  }
}
