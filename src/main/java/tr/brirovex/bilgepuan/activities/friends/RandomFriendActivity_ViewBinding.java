/*
 * Binds RandomFriendActivity's views and click handlers by id and releases them again. The
 * one-argument constructor uses the activity's decor view as the lookup root. The two-argument
 * constructor finds each required view, casts it, and routes clicks on laySetting and layBack to
 * onViewClicked through ButterKnife's debouncing listeners. unbind clears the target's fields and
 * both listeners, and a second call throws IllegalStateException.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import tr.brirovex.bilgepuan.R;

public class RandomFriendActivity_ViewBinding implements Unbinder {
  private RandomFriendActivity target;

  /**
   * Holds the laySetting view so unbind can detach its listener.
   */
  private View view2131296629;

  /**
   * Holds the layBack view, which has a click handler but no matching field on the target.
   */
  private View view2131296580;

  @UiThread
  public RandomFriendActivity_ViewBinding(RandomFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomFriendActivity_ViewBinding(final RandomFriendActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.pulsator = Utils.findRequiredViewAsType(source, R.id.pulsator, "field 'pulsator'", PulsatorLayout.class);
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rvFriends, "field 'rvFriends'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.laySetting, "field 'laySetting' and method 'onViewClicked'");
    target.laySetting = Utils.castView(view, R.id.laySetting, "field 'laySetting'", LinearLayout.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layBack, "method 'onViewClicked'");
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomFriendActivity target = this.target;
    // target doubles as the bound flag: the first unbind sets it to null, so any repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.pulsator = null;
    target.rvFriends = null;
    target.laySetting = null;

    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
