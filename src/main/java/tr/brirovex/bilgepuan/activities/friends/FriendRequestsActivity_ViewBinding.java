/*
 * Wires FriendRequestsActivity's views to its fields and sends clicks on layBack to its
 * onViewClicked; unbind undoes both. The constructor looks up each view by id in the source view
 * and fills the activity's fields. It also keeps the layBack view so that its listener can be
 * removed later. unbind clears the fields and that listener and can run only once per binding.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class FriendRequestsActivity_ViewBinding implements Unbinder {
    private FriendRequestsActivity target;

    private View view2131296580;

    /**
     * Uses the window's decor view as the lookup root, so every bound id must already be in the
     * activity's content when this runs.
     */
    @UiThread
    public FriendRequestsActivity_ViewBinding(FriendRequestsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendRequestsActivity_ViewBinding(final FriendRequestsActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.rvRequests = Utils.findRequiredViewAsType(source, R.id.rvRequests, "field 'rvRequests'", RecyclerView.class);
        target.rvRequests1 = Utils.findRequiredViewAsType(source, R.id.rvRequests1, "field 'rvRequests1'", RecyclerView.class);
        // This one layBack view fills the field and gets the click listener. It is also kept in
        // view2131296580 because unbind needs it after the field is set to null.
        view = Utils.findRequiredView(source, R.id.layBack, "field 'layBack' and method 'onViewClicked'");
        target.layBack = Utils.castView(view, R.id.layBack, "field 'layBack'", LinearLayout.class);
        view2131296580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
        target.layTrue = Utils.findRequiredViewAsType(source, R.id.latTrue, "field 'layTrue'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendRequestsActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.rvRequests = null;
        target.rvRequests1 = null;
        target.layBack = null;
        target.layFalse = null;
        target.layTrue = null;

        // Removing the listener drops the reference from the view back to the old activity that
        // the anonymous listener holds.
        view2131296580.setOnClickListener(null);
        view2131296580 = null;
    }
}
