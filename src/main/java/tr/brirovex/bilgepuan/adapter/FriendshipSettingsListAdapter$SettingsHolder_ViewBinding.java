/*
 * Connects the views of a FriendshipSettingsListAdapter.SettingsHolder to its fields: the
 * constructor looks each one up by id in the row view, and unbind clears them again.
 * ButterKnife.bind(this, v) in the holder's constructor reaches this class.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class FriendshipSettingsListAdapter$SettingsHolder_ViewBinding implements Unbinder {
  private FriendshipSettingsListAdapter.SettingsHolder target;

  @UiThread
  public FriendshipSettingsListAdapter$SettingsHolder_ViewBinding(
      FriendshipSettingsListAdapter.SettingsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the row layout or its view is not of
    // the stated class, so the layout and the field types must match.
    target.llRootButton = Utils.findRequiredViewAsType(source, R.id.llRootButton, "field 'llRootButton'", LinearLayout.class);
    target.Switch = Utils.findRequiredViewAsType(source, R.id.Switch, "field 'Switch'", Switch.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", MyTextView.class);
    target.tvBadgeCount = Utils.findRequiredViewAsType(source, R.id.tvBadgeCount, "field 'tvBadgeCount'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendshipSettingsListAdapter.SettingsHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootButton = null;
    target.Switch = null;
    target.imageView = null;
    target.ivArrow = null;
    target.textView = null;
    target.tvBadgeCount = null;
  }
}
