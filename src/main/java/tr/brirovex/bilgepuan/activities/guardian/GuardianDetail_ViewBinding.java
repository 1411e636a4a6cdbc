/*
 * Binds seven views of GuardianDetail by id into its fields, including the round photo view and
 * two text views, and sets all of them back to null on unbind. The one-argument constructor
 * searches the activity window, and the two-argument one searches any supplied root. Unbind is
 * allowed once per binding.
 */
package tr.brirovex.bilgepuan.activities.guardian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class GuardianDetail_ViewBinding implements Unbinder {
  private GuardianDetail target;

  @UiThread
  public GuardianDetail_ViewBinding(GuardianDetail target) {
    // Valid only after the content view is set, because the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuardianDetail_ViewBinding(GuardianDetail target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent or the view has another
    // class, so a layout mismatch fails here at bind time.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
    // rvBook is bound to the rvMajor id, not to an id of its own name.
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvMajor, "field 'rvBook'", RecyclerView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuardianDetail target = this.target;
    // The first unbind nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.layFalse = null;
    target.layTrue = null;
    target.rvBook = null;
    target.imgLogo = null;
    target.tvName = null;
    target.tvDetail = null;
  }
}
