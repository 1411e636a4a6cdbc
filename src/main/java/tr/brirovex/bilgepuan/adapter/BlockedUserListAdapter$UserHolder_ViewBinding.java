/*
 * Looks up the switch, avatar and name views of one blocked-user row and stores them in a
 * BlockedUserListAdapter.UserHolder, then clears them again on unbind. A binding instance can be
 * unbound only once; a second call throws IllegalStateException.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class BlockedUserListAdapter$UserHolder_ViewBinding implements Unbinder {
  private BlockedUserListAdapter.UserHolder target;

  @UiThread
  public BlockedUserListAdapter$UserHolder_ViewBinding(BlockedUserListAdapter.UserHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view is
    // not of the requested class.
    target.Switch = Utils.findRequiredViewAsType(source, R.id.Switch, "field 'Switch'", Switch.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockedUserListAdapter.UserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Switch = null;
    target.ivAvatar = null;
    target.tvName = null;
  }
}
