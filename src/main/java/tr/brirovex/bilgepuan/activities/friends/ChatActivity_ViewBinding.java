/*
 * Binds ChatActivity's friends list field, routes clicks on ibList to onViewClicked, and undoes
 * both in unbind. Lookups throw if an id is missing or the view has another type.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    private View view7f0900ef;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rvFriends, "field 'rvFriends'", RecyclerView.class);
        // ibList has no field in the activity. It is found only to attach the debouncing click
        // listener, and view7f0900ef keeps it so unbind can detach that listener.
        view = Utils.findRequiredView(source, R.id.ibList, "method 'onViewClicked'");
        view7f0900ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFriends = null;

        view7f0900ef.setOnClickListener(null);
        view7f0900ef = null;
    }
}
