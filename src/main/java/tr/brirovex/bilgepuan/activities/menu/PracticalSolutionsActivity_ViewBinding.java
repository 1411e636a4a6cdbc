/*
 * Assigns PracticalSolutionsActivity's layBack layout to ibBack and its RecyclerView to
 * rvSettings. Either lookup fails with an error naming the field if its id is missing or has the
 * wrong type, and unbind nulls both fields.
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

public class PracticalSolutionsActivity_ViewBinding implements Unbinder {
  private PracticalSolutionsActivity target;

  @UiThread
  public PracticalSolutionsActivity_ViewBinding(PracticalSolutionsActivity target) {
    // The window's decor view is the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticalSolutionsActivity_ViewBinding(PracticalSolutionsActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'ibBack'", LinearLayout.class);
    target.rvSettings = Utils.findRequiredViewAsType(source, R.id.rvSettings, "field 'rvSettings'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticalSolutionsActivity target = this.target;
    // Because target is nulled before the fields, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rvSettings = null;
  }
}
