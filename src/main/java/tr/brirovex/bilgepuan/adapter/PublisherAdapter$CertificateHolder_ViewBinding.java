/*
 * Connects a PublisherAdapter.CertificateHolder's imgLogo and imgGo ImageViews, its tvName
 * MyTextView and its row LinearLayout to the views with matching ids in its item view, and sets
 * them back to null on unbind. Utils.findRequiredViewAsType fails if a view is missing or has
 * another type.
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

public class PublisherAdapter$CertificateHolder_ViewBinding implements Unbinder {
  private PublisherAdapter.CertificateHolder target;

  @UiThread
  public PublisherAdapter$CertificateHolder_ViewBinding(PublisherAdapter.CertificateHolder target,
      View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.imgGo = Utils.findRequiredViewAsType(source, R.id.imgGo, "field 'imgGo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublisherAdapter.CertificateHolder target = this.target;
    // Because target is set to null next, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.imgGo = null;
    target.tvName = null;
    target.row = null;
  }
}
