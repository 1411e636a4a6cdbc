/*
 * Lets a user request a password recovery by e-mail address. The activity itself is the click
 * listener for both the send button and the close layout, and onClick tells them apart by view
 * identity. Send clears any previous error and validates the address. Only a valid address shows
 * the progress dialog and sends a request with Base64-encoded values through the app's API
 * endpoint.
 */
package tr.brirovex.bilgepuan.activities.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.manager.api.response.PasswordRecoveryResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Validator;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btnContunie)
    Button bSend;
    @BindView(R.id.editMail)
    EditText etMail;
    @BindView(R.id.layClose)
    LinearLayout layClose;

    @Override
    public void initScreen() {

        // Both views share this activity as listener; onClick dispatches on which view was
        // clicked.
        bSend.setOnClickListener(this);
        layClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference against the bound fields, not by id.
        if(layClose == v){
            finish();
        }else if (bSend == v) {
            // Clearing first removes an error from an earlier attempt before the new check.
            etMail.setError(null);
            // The text is validated and sent as typed, without trimming.
            if (Validator.mail(etMail.getText().toString())) {
                showProgressDialog();
                sendForgotPasswordRequest();
            } else {
                etMail.setError(getString(R.string.account_information_activity_mail_validate));
            }
        }
    }

    private void sendForgotPasswordRequest() {

        String mail = Base64.encode(etMail.getText().toString());
        String platform = Base64.encode("A");
        // The same default value from the splash screen is sent, Base64-encoded, alongside mail
        // and platform.
        String defaultValue = Base64.encode(SplashScreenActivity.DEFAULT);

        getApp().getApiEndpoint().createPasswordRecoveryRequest(mail, defaultValue, platform).enqueue(new Callback<PasswordRecoveryResponse>() {
            // The screen shows the server's message (or a generic error when the response has no
            // body) and closes on any server response, successful
            // or not. Only a network failure keeps it open, with a toast.
            @Override
            public void onResponse(Call<PasswordRecoveryResponse> call, Response<PasswordRecoveryResponse> response) {
                hideProgressDialog();
                PasswordRecoveryResponse body = response.body();
                Toastfy.m(ForgotPasswordActivity.this, body != null ? body.getMessage() : getString(R.string.network_error));
                finish();
            }

            @Override
            public void onFailure(Call<PasswordRecoveryResponse> call, Throwable t) {
                hideProgressDialog();
                Toastfy.m(ForgotPasswordActivity.this, getString(R.string.network_error));
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }
}
