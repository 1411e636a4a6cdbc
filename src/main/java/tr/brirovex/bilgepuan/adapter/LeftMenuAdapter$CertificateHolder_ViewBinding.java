/*
 * Binds the three views of a left-menu row holder from its inflated layout and releases them
 * again, in the pattern of ButterKnife's generated bindings. The constructor fills the holder's
 * fields and unbind clears them.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class LeftMenuAdapter$CertificateHolder_ViewBinding implements Unbinder {
  private LeftMenuAdapter.CertificateHolder target;

  @UiThread
  public LeftMenuAdapter$CertificateHolder_ViewBinding(LeftMenuAdapter.CertificateHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent or the view has
    // another type, so the row layout must contain all three views.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftMenuAdapter.CertificateHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvName = null;
    target.row = null;
  }
}
