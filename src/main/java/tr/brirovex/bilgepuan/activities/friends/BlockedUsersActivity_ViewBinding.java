/*
 * Binds BlockedUsersActivity's list and layout fields, routes clicks on layBack to onViewClicked,
 * and undoes both in unbind. Each lookup throws if the id is missing or the view has another type.
 * The click listener is a debouncing one: after a click it drops further clicks until the main
 * thread has handled the first.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class BlockedUsersActivity_ViewBinding implements Unbinder {
    private BlockedUsersActivity target;

    /**
     * Holds the layBack view so unbind can remove its click listener.
     */
    private View view7f090144;

    @UiThread
    public BlockedUsersActivity_ViewBinding(BlockedUsersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlockedUsersActivity_ViewBinding(final BlockedUsersActivity target, View source) {
        this.target = target;

        View view;
        target.rvBlockedUsers = Utils.findRequiredViewAsType(source, R.id.rvBlockedUsers, "field 'rvBlockedUsers'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layBack, "field 'layBack' and method 'onViewClicked'");
        target.layBack = Utils.castView(view, R.id.layBack, "field 'layBack'", LinearLayout.class);
        view7f090144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layTrue field is looked up under the id latTrue.
        target.layTrue = Utils.findRequiredViewAsType(source, R.id.latTrue, "field 'layTrue'", LinearLayout.class);
        target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlockedUsersActivity target = this.target;
        // Unbinding twice throws. Otherwise the fields are nulled and the listener is removed, so
        // the views no longer call back into the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBlockedUsers = null;
        target.layBack = null;
        target.layTrue = null;
        target.layFalse = null;

        view7f090144.setOnClickListener(null);
        view7f090144 = null;
    }
}
