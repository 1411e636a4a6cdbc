/*
 * Connects a FindFriendsActivity to the views in its window. It fills the activity's rvFriends,
 * etSearch and laySetting fields, and it sends clicks on laySetting and layBack to the activity's
 * onViewClicked. unbind reverses all of this and may run only once. The two saved View references
 * exist so that unbind can still reach both clickable views after the activity's fields have been
 * cleared.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class FindFriendsActivity_ViewBinding implements Unbinder {
  private FindFriendsActivity target;

  /**
   * Keeps the laySetting view separately from target.laySetting, so unbind can remove its listener
   * after that field is set to null.
   */
  private View mLaySettingView;

  /**
   * layBack has no field on the activity, so this reference is the only way unbind can reach it to
   * remove its listener.
   */
  private View mLayBackView;

  @UiThread
  public FindFriendsActivity_ViewBinding(FindFriendsActivity target) {
    // Searches from the window's decor view, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindFriendsActivity_ViewBinding(final FindFriendsActivity target, View source) {
    this.target = target;

    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rvFriends, "field 'rvFriends'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    View view;
    // The view is looked up once as a plain View because it serves both the field and the click
    // listener. The cast happens on the next line, and the description string names both uses in
    // any missing-view error.
    view = Utils.findRequiredView(source, R.id.laySetting, "field 'laySetting' and method 'onViewClicked'");
    target.laySetting = Utils.castView(view, R.id.laySetting, "field 'laySetting'", LinearLayout.class);
    mLaySettingView = view;
    // A DebouncingOnClickListener filters out rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layBack, "method 'onViewClicked'");
    mLayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFriendsActivity target = this.target;
    // A second call to unbind fails loudly here instead of hitting the views, which were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFriends = null;
    target.etSearch = null;
    target.laySetting = null;

    // Clearing the listeners drops the anonymous classes, which hold a reference to target.
    mLaySettingView.setOnClickListener(null);
    mLaySettingView = null;
    mLayBackView.setOnClickListener(null);
    mLayBackView = null;
  }
}
