/*
 * Offers three choices, each starting another screen. Login and new account open on top of this
 * chooser, while skip opens the home screen and finishes the chooser.
 */
package tr.brirovex.bilgepuan.activities.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.extras.BaseActivity;

/**
 * Chooser shown to a user with no stored account: log in, create an account, or go on to the home
 * screen without one (MainFragment then sends any tap back here).
 */
public class LoginChoseActivity extends BaseActivity {

    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnNewAccount)
    Button btnNewAccount;
    @BindView(R.id.tvSkip)
    TextView tvSkip;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginChoseActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_chose;
    }

    @Override
    public void initScreen() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser is not finished here, so Back from login returns to it.
                LoginActivity.start(getContext());
            }
        });
        btnNewAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser stays as well, until a successful sign-up clears the whole task.
                NewAccountActivity.start(getContext());
            }
        });
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting MainActivity keeps the chooser off the back stack, so
                // Back from the home screen does not come here again.
                MainActivity.start(getContext());
                finish();
            }
        });
    }
}
