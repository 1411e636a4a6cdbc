/*
 * Signs a user in with e-mail and password. It also routes to the forgot-password and new-account
 * screens or closes. A single click handler switches on the clicked view's id. Continue first
 * validates and trims the inputs into fields, then sends a login request with Base64-encoded
 * values through the app's API endpoint. On success the returned user is saved and the main screen
 * replaces the whole task. On failure a toast shows either a generic network error or the server's
 * message.
 */
package tr.brirovex.bilgepuan.activities.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.serkancay.toastfy.Toastfy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.Constants;
import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.account.LoginResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;
import tr.brirovex.bilgepuan.util.Validator;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.editMail)
    EditText etMail;
    @BindView(R.id.editPass)
    EditText etPassword;
    private String mMail;
    private String mPassword;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * The given flags are added to the intent, for callers that need a particular launch mode.
     */
    public static void start(Context context, int flags) {
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(flags));
    }

    /**
     * NEW_TASK with CLEAR_TASK removes every activity in the existing task, so Back cannot return
     * to a signed-in screen.
     */
    public static void startAndClear(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @OnClick({R.id.btnContunie, R.id.layClose, R.id.btnNewAccount,R.id.btnForget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnContunie:
                // Validation also fills mMail and mPassword, which sendLoginRequest reads, so it
                // must run first.
                if (validate()) {
                    sendLoginRequest();
                }
                break;
            case R.id.btnForget:
                startForgotPasswordActivity();
                break;
            case R.id.btnNewAccount:
                NewAccountActivity.start(getContext());
                // This screen is finished so the new-account screen replaces it rather than
                // stacking above it.
                finish();
                break;
            case R.id.layClose:
                finish();
                break;
            default:
                break;
        }
    }

    private void startForgotPasswordActivity() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    /**
     * Returns at the first failing check, so only one field shows an error; the password check
     * only requires it to be non-empty after trimming.
     */
    private boolean validate() {
        mMail = etMail.getText().toString().trim();
        mPassword = etPassword.getText().toString().trim();

        if (!Validator.mail(mMail)) {
            etMail.setError(this.getString(R.string.new_account_mail));
            return false;
        }

        if (TextUtils.isEmpty(mPassword)) {
            etPassword.setError(getString(R.string.account_information_activity_password_validate));
            return false;
        }
        return true;
    }

    private void sendLoginRequest() {

        String mail = Base64.encode(mMail);
        String password = Base64.encode(mPassword);
        String token = Base64.encode(Constants.TOKEN);
        String platform = Base64.encode("A");
        String defaultValue = Base64.encode(SplashScreenActivity.DEFAULT);

        getApp().getApiEndpoint().createLoginRequest(mail, password, token, platform, defaultValue).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // An HTTP error status or a missing body is shown as a network error; the server's
                // own message is used only when a body arrives.
                if (!response.isSuccessful() || response.body() == null) {
                    Toastfy.m(LoginActivity.this, getString(R.string.network_error));
                    return;
                }
                if (response.body().isSuccess()) {
                    User user = response.body().getUser();
                    getPreferences().saveUser(user);
                    startMainActivity();
                } else {
                    // A body that reports failure has its getPart2 text shown to the user.
                    Toastfy.m(LoginActivity.this, response.body().getPart2());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Logger.L("Fail: " + t.getMessage());
                Toastfy.m(LoginActivity.this, getString(R.string.network_error));
            }
        });

    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task removes the login screen and anything below it, so the main screen
        // becomes the task's only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
