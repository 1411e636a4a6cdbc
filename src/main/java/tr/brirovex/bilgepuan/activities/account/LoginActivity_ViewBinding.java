/*
 * Binds LoginActivity's two input fields and four clickable views by id with Butter Knife,
 * searching under the given root view. Every clickable view gets its own debouncing listener that
 * calls the same onViewClicked(view). The activity tells them apart by id. Each view is kept in a
 * field so unbind can detach its listener after nulling the activity's fields. A second unbind
 * throws.
 */
package tr.brirovex.bilgepuan.activities.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View bContinueView;
    private View layCloseView;
    private View btnNewAccountView;
    private View btnForgetView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches ids under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view is not of the given class.
        target.etMail = Utils.findRequiredViewAsType(source, R.id.editMail, "field 'etMail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.editPass, "field 'etPassword'", EditText.class);
        // findRequiredView throws if the id is absent; the quoted text names the bound method in
        // that error.
        view = Utils.findRequiredView(source, R.id.btnContunie, "method 'onViewClicked'");
        bContinueView = view;
        // Debouncing drops a second click that arrives before the first is handled, so a double
        // tap sends one login request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layClose, "method 'onViewClicked'");
        layCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNewAccount, "method 'onViewClicked'");
        btnNewAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnForget, "method 'onViewClicked'");
        btnForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target is nulled on the first unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMail = null;
        target.etPassword = null;

        // Each listener is removed before its reference is dropped, so the views stop holding the
        // activity.
        bContinueView.setOnClickListener(null);
        bContinueView = null;
        layCloseView.setOnClickListener(null);
        layCloseView = null;
        btnNewAccountView.setOnClickListener(null);
        btnNewAccountView = null;
        btnForgetView.setOnClickListener(null);
        btnForgetView = null;
    }
}
