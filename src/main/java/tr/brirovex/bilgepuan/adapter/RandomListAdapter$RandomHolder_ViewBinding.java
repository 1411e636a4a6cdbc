/*
 * Connects a RandomListAdapter.RandomHolder's llRootButton, ivAvatar and tvName fields to the
 * views with the same ids in its item view, and clears them on unbind. A missing or wrongly typed
 * view makes Utils.findRequiredViewAsType fail when the binding is constructed.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class RandomListAdapter$RandomHolder_ViewBinding implements Unbinder {
  private RandomListAdapter.RandomHolder target;

  @UiThread
  public RandomListAdapter$RandomHolder_ViewBinding(RandomListAdapter.RandomHolder target,
      View source) {
    this.target = target;

    target.llRootButton = Utils.findRequiredViewAsType(source, R.id.llRootButton, "field 'llRootButton'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomListAdapter.RandomHolder target = this.target;
    // target is nulled below, so a second unbind throws here rather than touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootButton = null;
    target.ivAvatar = null;
    target.tvName = null;
  }
}
