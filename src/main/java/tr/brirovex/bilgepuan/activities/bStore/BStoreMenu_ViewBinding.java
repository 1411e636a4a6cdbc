/*
 * Binds the six annotated fields of a BStoreMenu to views found by id, either in the window decor
 * view or in a given root, and nulls them on unbind. rvBook is looked up through R.id.rvMajor and
 * layNULL through R.id.layNull, matching the activity's @BindView ids. Any missing or mistyped
 * view throws during construction.
 */
package tr.brirovex.bilgepuan.activities.bStore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class BStoreMenu_ViewBinding implements Unbinder {
  private BStoreMenu target;

  @UiThread
  public BStoreMenu_ViewBinding(BStoreMenu target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BStoreMenu_ViewBinding(BStoreMenu target, View source) {
    this.target = target;

    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.layNULL = Utils.findRequiredViewAsType(source, R.id.layNull, "field 'layNULL'", LinearLayout.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvMajor, "field 'rvBook'", RecyclerView.class);
    target.rvTitle1 = Utils.findRequiredViewAsType(source, R.id.rvTitle1, "field 'rvTitle1'", RecyclerView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BStoreMenu target = this.target;
    // Because target is cleared on the first call, a second unbind throws IllegalStateException
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.layNULL = null;
    target.layTrue = null;
    target.rvBook = null;
    target.rvTitle1 = null;
    target.rvTitle = null;
  }
}
