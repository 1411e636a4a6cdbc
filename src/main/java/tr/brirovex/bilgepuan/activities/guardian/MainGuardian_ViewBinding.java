/*
 * Binds the back button, the list and two panel views of MainGuardian by id, and nulls them again
 * on unbind, which may be called once.
 */
package tr.brirovex.bilgepuan.activities.guardian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class MainGuardian_ViewBinding implements Unbinder {
  private MainGuardian target;

  @UiThread
  public MainGuardian_ViewBinding(MainGuardian target) {
    // Searches the whole window, so binding must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainGuardian_ViewBinding(MainGuardian target, View source) {
    this.target = target;

    // A missing id or a view of another class raises an exception that names the quoted field.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    // rvBook maps to the rvMajor id.
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvMajor, "field 'rvBook'", RecyclerView.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGuardian target = this.target;
    // A second unbind ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.rvBook = null;
    target.layTrue = null;
    target.layFalse = null;
  }
}
