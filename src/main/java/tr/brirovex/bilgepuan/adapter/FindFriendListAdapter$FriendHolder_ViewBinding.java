/*
 * Attaches a FindFriendListAdapter.FriendHolder to the avatar, city, name and add-button views of
 * one row. The constructor finds each view by id in source and stores it in the holder. unbind
 * nulls those fields and is meant to be called once, after construction.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;

public class FindFriendListAdapter$FriendHolder_ViewBinding implements Unbinder {
  private FindFriendListAdapter.FriendHolder target;

  @UiThread
  public FindFriendListAdapter$FriendHolder_ViewBinding(FindFriendListAdapter.FriendHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so the row layout must match these field types.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ibAddFriend = Utils.findRequiredViewAsType(source, R.id.ibAddFriend, "field 'ibAddFriend'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFriendListAdapter.FriendHolder target = this.target;
    // Calling unbind a second time throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvCity = null;
    target.tvName = null;
    target.ibAddFriend = null;
  }
}
