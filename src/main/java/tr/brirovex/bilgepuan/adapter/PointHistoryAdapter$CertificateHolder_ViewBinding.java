/*
 * Connects a point-history row holder to its name, point and date texts, its round image and its
 * row layout. Each view is found by id in the row, and unbind clears them again. ButterKnife.bind
 * in the holder's constructor finds this class by its name.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class PointHistoryAdapter$CertificateHolder_ViewBinding implements Unbinder {
  private PointHistoryAdapter.CertificateHolder target;

  @UiThread
  public PointHistoryAdapter$CertificateHolder_ViewBinding(PointHistoryAdapter.CertificateHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", MyTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    // The image view must be a CircleImageView in the layout, or this lookup throws while the
    // holder is being built.
    target.pointImg = Utils.findRequiredViewAsType(source, R.id.pointImg, "field 'pointImg'", CircleImageView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointHistoryAdapter.CertificateHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPoint = null;
    target.tvDate = null;
    target.pointImg = null;
    target.row = null;
  }
}
