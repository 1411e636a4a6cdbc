/*
 * Fetches the rules text for the stored user and shows it as a title plus an HTML body in a white
 * WebView, or shows an empty-state layout when there is no body. initScreen shows a progress
 * dialog, applies the font, wires the back layout and sends an asynchronous request. Both callback
 * paths hide the dialog, and a null body or transport failure also shows a network-error toast.
 */
package tr.brirovex.bilgepuan.activities.menu;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.response.GetRulesResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class RulesActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.myWeb)
    WebView myWeb;
    @BindView(R.id.layBack)
    LinearLayout ibBack;
    @BindView(R.id.layTrue)
    LinearLayout layTrue;
    @BindView(R.id.layFalse)
    LinearLayout layFalse;

    /**
     * mTitle and mDetail are set only from a response whose part2 is not empty.
     */
    private String mTitle;
    private String mDetail;
    private String mKey;

    @Override public int getLayoutId() {
        return R.layout.activity_rules;
    }

    @Override public void initScreen() {
        // Shown before the request so the wait is covered; both callback methods hide it again.
        showProgressDialog();
        getIntent();
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        ibBack.setOnClickListener(this);
        sendRulesSettingsDataListRequest();

    }
    @Override
    public void onClick(View v) {
        if (ibBack == v) {
            finish();
        }
    }
    private void sendRulesSettingsDataListRequest() {
        // Same id encoding as the help list: id 57 becomes "57" before Base64.encode. The stored
        // user must exist at this point.
        String userId = Base64.encode("" + getPreferences().getUser().getId());
        String defaultval = Base64.encode(SplashScreenActivity.DEFAULT);
        String activePassive = Base64.encode("A");

        getApp().getApiEndpoint().createGetRulesResponseRequest(userId, defaultval, activePassive)
                .enqueue(new retrofit2.Callback<GetRulesResponse>() {
                    @Override public void onResponse(Call<GetRulesResponse> call, Response<GetRulesResponse> response) {
                        hideProgressDialog();
                        // A null body also covers non-2xx responses.
                        if (response.body() == null) {
                            Toastfy.m(RulesActivity.this, getResources().getString(R.string.network_error));
                            return;
                        }
                        Logger.L("Response: " + response.body().getPart1());
                        // Emptiness is judged on part2, the HTML body, not on the title in part1.
                        if (response.body().getPart2().contentEquals("")) {
                            layFalse.setVisibility(View.VISIBLE);
                            layTrue.setVisibility(View.GONE);
                        } else {
                            layTrue.setVisibility(View.VISIBLE);
                            layFalse.setVisibility(View.GONE);
                            mTitle = response.body().getPart1();
                            mDetail = response.body().getPart2();
                            txtTitle.setText(mTitle);

                            // JavaScript is enabled before loadDataWithBaseURL, so the page loads
                            // with JavaScript on.
                            myWeb.getSettings().setJavaScriptEnabled(true);
                            // Unlike PracticalDetail's transparent background, the rules page is
                            // shown on white.
                            myWeb.setBackgroundColor(Color.WHITE);
                            myWeb.loadDataWithBaseURL("", mDetail, "text/html", "UTF-8", "");
                        }
                    }

                    // Transport errors hide the dialog and show a toast but leave both layouts as
                    // they were.
                    @Override public void onFailure(Call<GetRulesResponse> call, Throwable t) {
                        hideProgressDialog();
                        Toastfy.m(RulesActivity.this, getResources().getString(R.string.network_error));
                    }
                });
    }
}
