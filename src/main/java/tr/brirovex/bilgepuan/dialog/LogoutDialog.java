/*
 * Asks the user to confirm logging out. The negative button closes the dialog, and the positive
 * button only notifies the callback.
 */
package tr.brirovex.bilgepuan.dialog;

import android.view.View;

import butterknife.OnClick;

import tr.brirovex.bilgepuan.R;

public class LogoutDialog extends BaseDialog {

    private Callback mCallback;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_logout;
    }

    @OnClick({ R.id.bNegative, R.id.bPositive }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bNegative:
                dismiss();
                break;
            // The dialog stays open here, because nothing in this class dismisses it after the
            // callback runs.
            case R.id.bPositive:
                if (mCallback != null) {
                    mCallback.onLogoutClicked();
                }
                break;
        }
    }

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    public interface Callback {
        void onLogoutClicked();
    }
}
