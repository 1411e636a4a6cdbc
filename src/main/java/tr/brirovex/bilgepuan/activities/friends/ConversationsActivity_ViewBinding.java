/*
 * Binds the six view fields of ConversationsActivity to their views by id and sets them back to
 * null in unbind. The one-argument constructor looks them up in the activity's decor view.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class ConversationsActivity_ViewBinding implements Unbinder {
    private ConversationsActivity target;

    @UiThread
    public ConversationsActivity_ViewBinding(ConversationsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConversationsActivity_ViewBinding(ConversationsActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the layout or has another view type, and
        // the quoted field name appears in that error.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
        target.rvConversations = Utils.findRequiredViewAsType(source, R.id.rvConversations, "field 'rvConversations'", RecyclerView.class);
        target.bSend = Utils.findRequiredViewAsType(source, R.id.bSend, "field 'bSend'", ImageView.class);
        target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConversationsActivity target = this.target;
        // A second unbind call fails here, because the first call nulls target before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.rvConversations = null;
        target.bSend = null;
        target.layBack = null;
        target.etMessage = null;
    }
}
