/*
 * Connects the five view fields of ChildAdapter.CertificateHolder to the matching ids in a row
 * view, and clears them again on unbind.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class ChildAdapter$CertificateHolder_ViewBinding implements Unbinder {
  private ChildAdapter.CertificateHolder target;

  @UiThread
  public ChildAdapter$CertificateHolder_ViewBinding(ChildAdapter.CertificateHolder target,
      View source) {
    this.target = target;

    // Throws when an id is missing from source or the view has another class, naming the field by
    // the quoted text.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", CircleImageView.class);
    target.imgGo = Utils.findRequiredViewAsType(source, R.id.imgGo, "field 'imgGo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", MyTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildAdapter.CertificateHolder target = this.target;
    // Calling unbind a second time throws here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so this binding keeps no reference to the holder after unbind.
    this.target = null;

    target.imgLogo = null;
    target.imgGo = null;
    target.tvName = null;
    target.tvDetail = null;
    target.row = null;
  }
}
