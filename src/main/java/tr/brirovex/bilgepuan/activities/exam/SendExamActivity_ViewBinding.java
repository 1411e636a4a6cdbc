/*
 * Connects SendExamActivity's five view fields to their views in the layout and releases them
 * again. The constructor looks up each id under the given root. It throws if a view is missing or
 * has another type, and the quoted field name appears in that message.
 */
package tr.brirovex.bilgepuan.activities.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class SendExamActivity_ViewBinding implements Unbinder {
    private SendExamActivity target;

    @UiThread
    public SendExamActivity_ViewBinding(SendExamActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendExamActivity_ViewBinding(SendExamActivity target, View view) {
        this.target = target;

        target.layClose = Utils.findRequiredViewAsType(view, R.id.layClose, "field 'layClose'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", MyTextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(view, R.id.tvNumber, "field 'tvNumber'", MyTextView.class);
        target.webQuestion = Utils.findRequiredViewAsType(view, R.id.webQuestion, "field 'webQuestion'", WebView.class);
        target.rvAnswer = Utils.findRequiredViewAsType(view, R.id.rvAnswer, "field 'rvAnswer'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendExamActivity target = this.target;
        // A second unbind throws instead of passing silently. After unbind the fields are null,
        // and any later use of them throws NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layClose = null;
        target.tvTime = null;
        target.tvNumber = null;
        target.webQuestion = null;
        target.rvAnswer = null;
    }
}
