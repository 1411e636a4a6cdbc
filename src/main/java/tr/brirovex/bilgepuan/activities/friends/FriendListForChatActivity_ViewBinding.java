/*
 * Connects rvFriends and etSearch of a FriendListForChatActivity to the views in its window.
 * unbind sets both fields back to null and may be called only once.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class FriendListForChatActivity_ViewBinding implements Unbinder {
  private FriendListForChatActivity target;

  @UiThread
  public FriendListForChatActivity_ViewBinding(FriendListForChatActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendListForChatActivity_ViewBinding(FriendListForChatActivity target, View source) {
    this.target = target;

    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rvFriends, "field 'rvFriends'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListForChatActivity target = this.target;
    // After target is set to null, any later unbind call throws here instead of clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFriends = null;
    target.etSearch = null;
  }
}
