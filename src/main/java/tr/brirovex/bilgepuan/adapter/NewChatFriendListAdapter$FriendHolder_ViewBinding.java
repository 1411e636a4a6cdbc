/*
 * Connects a friend row holder to its three views. The constructor looks up the avatar, name and
 * root layout in the inflated row by id and stores them in the holder's fields, and unbind clears
 * them again. The two calls pair up, and a second unbind without a new binding throws.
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

public class NewChatFriendListAdapter$FriendHolder_ViewBinding implements Unbinder {
  private NewChatFriendListAdapter.FriendHolder target;

  @UiThread
  public NewChatFriendListAdapter$FriendHolder_ViewBinding(NewChatFriendListAdapter.FriendHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent or its view has another
    // type, so the row layout must contain all three ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.llRootButton = Utils.findRequiredViewAsType(source, R.id.llRootButton, "field 'llRootButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewChatFriendListAdapter.FriendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.llRootButton = null;
  }
}
