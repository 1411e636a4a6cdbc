/*
 * Connects MainFriends to its layout: it fills the activity's list, layout and count fields from
 * views found by id. It also attaches a listener to four views, all of which call onViewClicked.
 * Two of those clickable views, llSelectListButton and llSearchFriendButton, have no field in the
 * activity and are kept only here. unbind clears the fields, removes all four listeners and may
 * run only once.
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
import tr.brirovex.bilgepuan.extras.MyTextView;

public class MainFriends_ViewBinding implements Unbinder {
    private MainFriends target;

    /**
     * Each stored view is one that was given a click listener and is kept so unbind can remove it.
     * The activity's fields cannot serve for this, since unbind nulls them and two of these views
     * have no field at all.
     */
    private View view2131296580;
    private View view2131296629;
    private View view2131296673;
    private View view2131296672;

    @UiThread
    public MainFriends_ViewBinding(MainFriends target) {
        // With the decor view as root, every required id has to be in the activity's content when
        // this runs, or the lookup fails with the given description string.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainFriends_ViewBinding(final MainFriends target, View source) {
        this.target = target;

        View view;
        target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rvFriends, "field 'rvFriends'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layBack, "field 'layBack' and method 'onViewClicked'");
        target.layBack = Utils.castView(view, R.id.layBack, "field 'layBack'", LinearLayout.class);
        view2131296580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.laySetting, "field 'laySetting' and method 'onViewClicked'");
        target.laySetting = Utils.castView(view, R.id.laySetting, "field 'laySetting'", LinearLayout.class);
        view2131296629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layTrue = Utils.findRequiredViewAsType(source, R.id.latTrue, "field 'layTrue'", LinearLayout.class);
        target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCountRequest, "field 'tvCount'", MyTextView.class);
        // The description names only the method because this view is bound to a click handler and
        // has no field.
        view = Utils.findRequiredView(source, R.id.llSelectListButton, "method 'onViewClicked'");
        view2131296673 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSearchFriendButton, "method 'onViewClicked'");
        view2131296672 = view;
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
        MainFriends target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFriends = null;
        target.layBack = null;
        target.laySetting = null;
        target.layTrue = null;
        target.layFalse = null;
        target.tvCount = null;

        // Removing each listener drops the reference from that view back to the activity that the
        // anonymous listener holds.
        view2131296580.setOnClickListener(null);
        view2131296580 = null;
        view2131296629.setOnClickListener(null);
        view2131296629 = null;
        view2131296673.setOnClickListener(null);
        view2131296673 = null;
        view2131296672.setOnClickListener(null);
        view2131296672 = null;
    }
}
