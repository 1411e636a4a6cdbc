/*
 * Binds FriendSettingsActivity's settings list and back button to its fields and sends back-button
 * clicks to its onViewClicked; unbind reverses both. The layBack view is stored separately so that
 * its listener can still be cleared after the fields are set to null.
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

public class FriendSettingsActivity_ViewBinding implements Unbinder {
    private FriendSettingsActivity target;

    private View view2131296580;

    @UiThread
    public FriendSettingsActivity_ViewBinding(FriendSettingsActivity target) {
        // The decor view is the lookup root, so rvSettings and layBack must already exist in the
        // content at this point.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendSettingsActivity_ViewBinding(final FriendSettingsActivity target, View source) {
        this.target = target;

        View view;
        target.rvSettings = Utils.findRequiredViewAsType(source, R.id.rvSettings, "field 'rvSettings'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layBack, "field 'layBack' and method 'onViewClicked'");
        target.layBack = Utils.castView(view, R.id.layBack, "field 'layBack'", LinearLayout.class);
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
        FriendSettingsActivity target = this.target;
        // Setting target to null first makes any second call throw instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSettings = null;
        target.layBack = null;

        // Removing the listener drops the reference from the view back to the activity that the
        // anonymous listener holds.
        view2131296580.setOnClickListener(null);
        view2131296580 = null;
    }
}
