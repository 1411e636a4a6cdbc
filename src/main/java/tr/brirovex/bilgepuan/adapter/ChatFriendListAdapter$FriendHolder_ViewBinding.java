/*
 * Wires the five view fields of a ChatFriendListAdapter.FriendHolder to the child views of one
 * list row, and releases them again. ButterKnife.bind finds this class by the holder's class name
 * plus _ViewBinding. It then runs the constructor, which looks up each field once by id, while
 * unbind drops the same references.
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

public class ChatFriendListAdapter$FriendHolder_ViewBinding implements Unbinder {
  private ChatFriendListAdapter.FriendHolder target;

  @UiThread
  public ChatFriendListAdapter$FriendHolder_ViewBinding(ChatFriendListAdapter.FriendHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view found is of another
    // class; the quoted text names the field in that error.
    target.llRootButton = Utils.findRequiredViewAsType(source, R.id.llRootButton, "field 'llRootButton'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.tvLastMessage, "field 'tvLastMessage'", MyTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvBadgeCount = Utils.findRequiredViewAsType(source, R.id.tvBadgeCount, "field 'tvBadgeCount'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFriendListAdapter.FriendHolder target = this.target;
    // A second unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootButton = null;
    target.ivAvatar = null;
    target.tvLastMessage = null;
    target.tvName = null;
    target.tvBadgeCount = null;
  }
}
