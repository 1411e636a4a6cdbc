/*
 * Attaches a FriendRequestListAdapter.FriendHolder to the seven views of one request row: the
 * avatar, the accept and decline buttons, and four text views. The constructor looks up each view
 * by id in source and stores it in the holder, and unbind sets every one of those fields back to
 * null. A binding object is meant to be constructed once and unbound once, in that order.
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

public class FriendRequestListAdapter$FriendHolder_ViewBinding implements Unbinder {
  private FriendRequestListAdapter.FriendHolder target;

  @UiThread
  public FriendRequestListAdapter$FriendHolder_ViewBinding(FriendRequestListAdapter.FriendHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view there is not of the
    // requested class. The text fields are typed as MyTextView here, so the layout must use that
    // class for them.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.llAcceptButton = Utils.findRequiredViewAsType(source, R.id.llAcceptButton, "field 'llAcceptButton'", LinearLayout.class);
    target.llDeclineButton = Utils.findRequiredViewAsType(source, R.id.llDeclineButton, "field 'llDeclineButton'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", MyTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", MyTextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field doubles as the "still bound" flag: it is cleared before the holder's fields
    // are, and a repeated unbind finds it null and throws.
    FriendRequestListAdapter.FriendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.llAcceptButton = null;
    target.llDeclineButton = null;
    target.tvCity = null;
    target.tvName = null;
    target.txt1 = null;
    target.txt2 = null;
  }
}
