/*
 * Binds ChangePassword's view fields and its change-button click with Butter Knife. The
 * constructor looks up each view by id under a root view and stores it in the activity's field. It
 * also routes clicks on the change button to onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listener, and it may run only once.
 */
package tr.brirovex.bilgepuan.activities.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class ChangePassword_ViewBinding implements Unbinder {
    private ChangePassword target;

    /**
     * Kept so unbind can remove the click listener from the change button.
     */
    private View bChangePasswordView;

    @UiThread
    public ChangePassword_ViewBinding(ChangePassword target) {
        // Uses the window's decor view as the root under which all ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePassword_ViewBinding(final ChangePassword target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class; the quoted text names the field in that error.
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editPassNewAgain, "field 'etConfirmPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.editPassNew, "field 'etNewPassword'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.editPassOld, "field 'etPassword'", EditText.class);
        target. layClose = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layClose'", LinearLayout.class);
        target. layShow1 = Utils.findRequiredViewAsType(source, R.id.layShow1, "field 'layShow1'", LinearLayout.class);
        target. layShow2 = Utils.findRequiredViewAsType(source, R.id.layShow2, "field 'layShow2'", LinearLayout.class);
        target. layShow3 = Utils.findRequiredViewAsType(source, R.id.layShow3, "field 'layShow3'", LinearLayout.class);
        target. img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target. img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target. img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bChangePassword, "method 'onViewClicked'");
        bChangePasswordView = view;
        // Butter Knife's debouncing listener ignores a second click that arrives before the first
        // one has been handled, so one tap triggers at most one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangePassword target = this.target;
        // A second unbind call throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etConfirmPassword = null;
        target.etNewPassword = null;
        target.etPassword = null;
        target.layClose = null;
        target.layShow1 = null;
        target.layShow2 = null;
        target.layShow3 = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        // Removing the listener drops the button's reference to the activity through the anonymous
        // class.
        bChangePasswordView.setOnClickListener(null);
        bChangePasswordView = null;

    }
}
