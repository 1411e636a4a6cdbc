/*
 * Lets a signed-in user change their password from three fields: old, new and confirmation. Each
 * field has its own eye toggle that switches it between masked and plain text. A tap on the change
 * button first copies the trimmed field texts into fields, then clears old errors, then validates;
 * only after that does it send a request. The request carries Base64-encoded values and goes
 * through the app's API endpoint. A progress dialog covers the request until either callback hides
 * it. A successful change clears the saved user and restarts at the login screen in a new, cleared
 * task.
 */
package tr.brirovex.bilgepuan.activities.account;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.serkancay.toastfy.Toastfy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.ChangePasswordResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Validator;

public class ChangePassword extends BaseActivity {

    @BindView(R.id.editPassOld)
    EditText etPassword;
    @BindView(R.id.editPassNew)
    EditText etNewPassword;
    @BindView(R.id.editPassNewAgain)
    EditText etConfirmPassword;
    @BindView(R.id.layClose)
    LinearLayout layClose;
    @BindView(R.id.layShow1)
    LinearLayout layShow1;
    @BindView(R.id.layShow2)
    LinearLayout layShow2;
    @BindView(R.id.layShow3)
    LinearLayout layShow3;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    /**
     * Trimmed copies of the three inputs, filled by assignEditTextVariables and read by validate
     * and sendChangePasswordRequest, so they must be assigned before either runs.
     */
    private String mOldPassword;
    private String mNewPassword;
    private String mConfirmPassword;

    /**
     * Read once in initScreen; its id is sent with the change request.
     */
    private User mUser;

    /**
     * Eye-toggle state per field: 0 means masked, 1 means plain text; each click flips it.
     */
    int control1=0;
    int control2=0;
    int control3=0;
    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePassword.class));
    }

    @Override
    public void initScreen() {
        // Applies the font named by R.string.font to every view under the window's root view.
        FontHelper.applyFont(this, this.getWindow().getDecorView().getRootView(), getString(R.string.font));
        setVisibilityHomeButton(true);
        setStatusBarToLight();

        mUser = getPreferences().getUser();

        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePassword.this.finish();
            }
        });

        layShow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First click shows the text and the closed-eye icon, second click masks it again,
                // alternating from then on.
                if(control1==0){
                    control1=1;
                    img1.setImageResource(R.drawable.icon_close_eye);
                    // TYPE_CLASS_TEXT without the password variation displays the characters.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                }else{
                    control1=0;
                    img1.setImageResource(R.drawable.icon_eye);
                    // Adding TYPE_TEXT_VARIATION_PASSWORD to the text class masks the input again.
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
            }
        });
        layShow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(control2==0){
                    control2=1;
                    img2.setImageResource(R.drawable.icon_close_eye);
                    etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                }else{
                    control2=0;
                    img2.setImageResource(R.drawable.icon_eye);
                    etNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
            }
        });
        layShow3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(control3==0){
                    control3=1;
                    img3.setImageResource(R.drawable.icon_close_eye);
                    etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                }else{
                    control3=0;
                    img3.setImageResource(R.drawable.icon_eye);
                    etConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
            }
        });
    }

    @OnClick(R.id.bChangePassword)
    public void onViewClicked() {
        // Order matters: values are read first, stale errors are removed, and only a passing
        // validation shows the dialog and sends the request.
        assignEditTextVariables();
        clearEditTextErrors();
        if(validate()) {
            showProgressDialog();
            sendChangePasswordRequest();
        }
    }

    private void sendChangePasswordRequest() {
        // Every request value, including the two fixed strings, is Base64-encoded before sending.
        String userId = mUser.getIdInBase64();
        String oldPassword = Base64.encode(mOldPassword);
        String newPassword = Base64.encode(mNewPassword);
        String platform = Base64.encode("A");
        String flag = Base64.encode("1");

        // The fixed flag value is passed before the platform value in the endpoint's argument
        // order.
        getApp().getApiEndpoint().createChangePassRequest(userId, oldPassword, newPassword, flag, platform).enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                hideProgressDialog();
                ChangePasswordResponse body = response.body();
                // A response with no body, such as an error status, is reported as a network error
                // and the fields keep their text.
                if (body == null) {
                    Toastfy.m(getContext(), getString(R.string.network_error));
                    return;
                }
                // When a body arrives, the message is shown and the fields are emptied whether or
                // not the change succeeded.
                Toastfy.m(getContext(), body.getMessage());
                clearEditTexts();
                if(body.isSuccess()){
                    // Clearing the stored user before opening login means the old session is not
                    // reused after the password change.
                    getPreferences().saveUser(null);
                    LoginActivity.startAndClear(getContext());
                }

            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                hideProgressDialog();
                Toastfy.m(getContext(), getString(R.string.network_error));
            }
        });

    }

    private void assignEditTextVariables() {
        // Surrounding spaces are dropped, so " secret " is validated and sent as "secret".
        mOldPassword = etPassword.getText().toString().trim();
        mNewPassword = etNewPassword.getText().toString().trim();
        mConfirmPassword = etConfirmPassword.getText().toString().trim();
    }

    private void clearEditTextErrors() {
        etPassword.setError(null);
        etNewPassword.setError(null);
        etConfirmPassword.setError(null);
    }

    private void clearEditTexts() {
        etPassword.setText("");
        etNewPassword.setText("");
        etConfirmPassword.setText("");
    }

    /**
     * Checks run in order and return at the first failure, so at most one field shows an error per
     * attempt.
     */
    private boolean validate() {
        if (!Validator.password(mOldPassword)) {
            etPassword.setError(getResources().getString(R.string.pass6));
            return false;
        }

        if (!Validator.password(mNewPassword)) {
            etNewPassword.setError(getResources().getString(R.string.pass6));
            return false;
        }

        // Compares the trimmed new and confirmation values exactly, case included.
        if (!mNewPassword.equals(mConfirmPassword)) {
            etConfirmPassword.setError(getResources().getString(R.string.pass7));
            return false;
        }

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }
}
