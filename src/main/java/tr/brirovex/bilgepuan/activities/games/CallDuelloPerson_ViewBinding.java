/*
 * Wires six views of a CallDuelloPerson screen into that object's fields and later clears them.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. The rvBook field is filled from the view with id rvTitle. unbind()
 * clears the stored target before nulling the fields, so it can run only once per binding.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.ClearableEditText;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class CallDuelloPerson_ViewBinding implements Unbinder {
  private CallDuelloPerson target;

  @UiThread
  public CallDuelloPerson_ViewBinding(CallDuelloPerson target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallDuelloPerson_ViewBinding(CallDuelloPerson target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvBook'", RecyclerView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", MyTextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallDuelloPerson target = this.target;
    // A second unbind() lands here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.rvBook = null;
    target.userImage = null;
    target.tvName = null;
    target.tvPoint = null;
    target.etSearch = null;
  }
}
