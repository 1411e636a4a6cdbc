/*
 * Fills the five view fields of a FriendListAdapter.FriendHolder from its row view, and clears
 * them again in unbind. Each lookup requires the id to exist and to have the stated type;
 * otherwise the constructor throws, using the description string.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;

public class FriendListAdapter$FriendHolder_ViewBinding implements Unbinder {
  private FriendListAdapter.FriendHolder target;

  /**
   * Here source is the holder's item view. The ids are therefore looked up only inside one row, so
   * each row's holder gets its own views.
   */
  @UiThread
  public FriendListAdapter$FriendHolder_ViewBinding(FriendListAdapter.FriendHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.rowChat = Utils.findRequiredViewAsType(source, R.id.rowChat, "field 'rowChat'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ibAction = Utils.findRequiredViewAsType(source, R.id.ibAction, "field 'ibAction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListAdapter.FriendHolder target = this.target;
    // unbind works only once, because target is set to null right after this check. Any later call
    // throws instead of writing to a holder it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.rowChat = null;
    target.tvCity = null;
    target.tvName = null;
    target.ibAction = null;
  }
}
