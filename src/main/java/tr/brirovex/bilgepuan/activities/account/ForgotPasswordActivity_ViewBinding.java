/*
 * Binds ForgotPasswordActivity's send button, e-mail field and close layout by id with Butter
 * Knife, searching under the given root view. No click listeners are set here, since the activity
 * attaches its own in initScreen. unbind nulls the three fields and throws if called a second
 * time.
 */
package tr.brirovex.bilgepuan.activities.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    private ForgotPasswordActivity target;

    @UiThread
    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
        // Searches ids under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is not of the given class.
        target.bSend = Utils.findRequiredViewAsType(source, R.id.btnContunie, "field 'bSend'", Button.class);
        target.etMail = Utils.findRequiredViewAsType(source, R.id.editMail, "field 'etMail'", EditText.class);
        target.layClose = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layClose'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // target is nulled on the first unbind, so a repeat call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bSend = null;
        target.etMail = null;
        target.layClose = null;

    }
}
