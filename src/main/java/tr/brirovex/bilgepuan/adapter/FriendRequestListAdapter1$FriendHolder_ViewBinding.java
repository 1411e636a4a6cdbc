/*
 * Attaches a FriendRequestListAdapter1.FriendHolder to the five views of one row: the avatar, the
 * cancel button and three text views. The constructor finds each by id in source and stores it in
 * the holder. unbind then nulls all five fields, and the binding object is meant to be unbound
 * only once.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;

public class FriendRequestListAdapter1$FriendHolder_ViewBinding implements Unbinder {
  private FriendRequestListAdapter1.FriendHolder target;

  @UiThread
  public FriendRequestListAdapter1$FriendHolder_ViewBinding(FriendRequestListAdapter1.FriendHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class. Here the text fields are plain TextView.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.llCancelButton = Utils.findRequiredViewAsType(source, R.id.llCancelButton, "field 'llCancelButton'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRequestListAdapter1.FriendHolder target = this.target;
    // Clearing target first means a repeated unbind is detected here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.llCancelButton = null;
    target.tvCity = null;
    target.tvName = null;
    target.txt3 = null;
  }
}
