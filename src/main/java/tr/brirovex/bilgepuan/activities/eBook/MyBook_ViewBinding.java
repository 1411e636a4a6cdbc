/*
 * Connects MyBook's four view fields to the views found by id, and clears those fields on unbind.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * one searches any given root. findRequiredViewAsType fails when an id is absent or has the wrong
 * type, so the layout needs layBack, layTrue, layFalse and rvMajor.
 */
package tr.brirovex.bilgepuan.activities.eBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class MyBook_ViewBinding implements Unbinder {
  private MyBook target;

  @UiThread
  public MyBook_ViewBinding(MyBook target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBook_ViewBinding(MyBook target, View source) {
    this.target = target;

    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvMajor, "field 'rvBook'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBook target = this.target;
    // target is nulled on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.layTrue = null;
    target.layFalse = null;
    target.rvBook = null;
  }
}
