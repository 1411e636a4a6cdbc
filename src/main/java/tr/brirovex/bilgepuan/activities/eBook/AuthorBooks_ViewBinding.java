/*
 * Assigns AuthorBooks' five view fields by looking up their ids, either in the activity's decor
 * view or in a given root view, and sets them back to null in unbind. findRequiredViewAsType fails
 * when a view is missing or has another type, and names the field in its message. unbind works
 * once; a second call throws IllegalStateException.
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
import tr.brirovex.bilgepuan.extras.MyTextView;

public class AuthorBooks_ViewBinding implements Unbinder {
  private AuthorBooks target;

  @UiThread
  public AuthorBooks_ViewBinding(AuthorBooks target) {
    // The one-argument form searches the whole window decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorBooks_ViewBinding(AuthorBooks target, View source) {
    this.target = target;

    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    // The field rvBook is filled from the view with id rvMajor.
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvMajor, "field 'rvBook'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorBooks target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.rvBook = null;
    target.tvName = null;
    target.layTrue = null;
    target.layFalse = null;
  }
}
