/*
 * Connects a parent-menu row holder to its logo image, arrow image, name text and row layout. Each
 * view is found by id in the row, and unbind clears them again. ButterKnife.bind in the holder's
 * constructor finds this class by its name.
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

public class ParentMenuAdapter$CertificateHolder_ViewBinding implements Unbinder {
  private ParentMenuAdapter.CertificateHolder target;

  @UiThread
  public ParentMenuAdapter$CertificateHolder_ViewBinding(
      ParentMenuAdapter.CertificateHolder target, View source) {
    this.target = target;

    // The lookup throws for a missing id or a view of another class. So the holder can't be built
    // from a layout that lacks any of these four views.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.imgGo = Utils.findRequiredViewAsType(source, R.id.imgGo, "field 'imgGo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentMenuAdapter.CertificateHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.imgGo = null;
    target.tvName = null;
    target.row = null;
  }
}
