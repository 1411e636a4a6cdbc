/*
 * Binds four views of a CallDuello screen to its fields, with rvBook taken from the rvTitle id.
 * unbind() reverses the binding, and a repeated call throws IllegalStateException.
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

public class CallDuello_ViewBinding implements Unbinder {
  private CallDuello target;

  @UiThread
  public CallDuello_ViewBinding(CallDuello target) {
    // Looks views up from the window's decor view so ids anywhere in the content are reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallDuello_ViewBinding(CallDuello target, View source) {
    this.target = target;

    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    // The field is rvBook, but the lookup id is rvTitle.
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvBook'", RecyclerView.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallDuello target = this.target;
    // The target is cleared first, which is what makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.rvBook = null;
    target.layTrue = null;
    target.layFalse = null;
  }
}
