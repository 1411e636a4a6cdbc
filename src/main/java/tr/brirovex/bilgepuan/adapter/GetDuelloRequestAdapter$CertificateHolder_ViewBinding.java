/*
 * Copies the views of one duel-request row into the fields of a
 * GetDuelloRequestAdapter.CertificateHolder, and later clears them. ButterKnife.bind in the
 * holder's constructor builds this object. Its constructor looks up every required id under the
 * inflated row, and unbind nulls the same fields and forgets the target so the views can be
 * released. The two steps pair up: each field written in the constructor is nulled again in
 * unbind.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class GetDuelloRequestAdapter$CertificateHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a second unbind is detected.
   */
  private GetDuelloRequestAdapter.CertificateHolder target;

  @UiThread
  public GetDuelloRequestAdapter$CertificateHolder_ViewBinding(
      GetDuelloRequestAdapter.CertificateHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id has no view under source or if that view is not the
    // requested class. The quoted field text only appears in that error message. Here imgPlayer1
    // must be an ImageView.
    target.imgPlayer1 = Utils.findRequiredViewAsType(source, R.id.imgPlayer1, "field 'imgPlayer1'", ImageView.class);
    target.imgPlayer2 = Utils.findRequiredViewAsType(source, R.id.imgPlayer2, "field 'imgPlayer2'", ImageView.class);
    target.tvPlayerName1 = Utils.findRequiredViewAsType(source, R.id.tvPlayerName1, "field 'tvPlayerName1'", MyTextView.class);
    target.tvPlayerName2 = Utils.findRequiredViewAsType(source, R.id.tvPlayerName2, "field 'tvPlayerName2'", MyTextView.class);
    target.tvPlayerPoint1 = Utils.findRequiredViewAsType(source, R.id.tvPlayerPoint1, "field 'tvPlayerPoint1'", MyTextView.class);
    target.tvPlayerPoint2 = Utils.findRequiredViewAsType(source, R.id.tvPlayerPoint2, "field 'tvPlayerPoint2'", MyTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", MyTextView.class);
    target.layRequetst = Utils.findRequiredViewAsType(source, R.id.layRequetst, "field 'layRequetst'", LinearLayout.class);
    target.layCancel = Utils.findRequiredViewAsType(source, R.id.layCancel, "field 'layCancel'", LinearLayout.class);
    target.layStart = Utils.findRequiredViewAsType(source, R.id.layStart, "field 'layStart'", LinearLayout.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", MyTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
    target.accept = Utils.findRequiredViewAsType(source, R.id.accept, "field 'accept'", MyTextView.class);
    target.cansel = Utils.findRequiredViewAsType(source, R.id.cansel, "field 'cansel'", MyTextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", MyTextView.class);
    // close is looked up as a plain TextView, while the other action buttons must be MyTextView.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetDuelloRequestAdapter.CertificateHolder target = this.target;
    // A second call fails loudly instead of nulling an already cleared holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlayer1 = null;
    target.imgPlayer2 = null;
    target.tvPlayerName1 = null;
    target.tvPlayerName2 = null;
    target.tvPlayerPoint1 = null;
    target.tvPlayerPoint2 = null;
    target.tvTime = null;
    target.layRequetst = null;
    target.layCancel = null;
    target.layStart = null;
    target.tvDetails = null;
    target.row = null;
    target.accept = null;
    target.cansel = null;
    target.start = null;
    target.close = null;
    target.imgClose = null;
  }
}
