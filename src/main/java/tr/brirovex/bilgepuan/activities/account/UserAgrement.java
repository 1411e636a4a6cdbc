/*
 * Shows the user agreement in a WebView. initScreen wires the back button and sends the contract
 * request. The reply's part1 HTML is wrapped in a fixed page with grey text on white and loaded
 * into the view. Failures are only logged, which leaves the page blank.
 */
package tr.brirovex.bilgepuan.activities.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.manager.api.response.GetSalesContractResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

/**
 * The user agreement read during sign-up: contract type "1" of the contract request (the sales
 * contract is "2", the info page "3"), sent before any user exists, so with an empty id.
 */
public class UserAgrement extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.layBack)
    LinearLayout layBack;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserAgrement.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agrement;
    }

    @Override
    public void initScreen() {
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendAgreementRequest();
    }

    private void sendAgreementRequest() {
        String userId = Base64.encode("");
        String type = Base64.encode("1");
        String defaultVal = Base64.encode(SplashScreenActivity.DEFAULT);
        String os = Base64.encode("A");
        // With no app object no request is sent and the WebView stays empty.
        if (getApp() != null) {
            getApp().getApiEndpoint().createGetSalesContractRequest(userId, type, defaultVal, os)
                    .enqueue(new Callback<GetSalesContractResponse>() {
                        @Override
                        public void onResponse(Call<GetSalesContractResponse> call, Response<GetSalesContractResponse> response) {
                            // Head and foot wrap the server's fragment so the style applies to it;
                            // part1 is inserted between them unchanged.
                            String head = "<html><head><style type=\"text/css\">body{color: #8e8b89; background-color: #fff;}</style></head><body>";
                            String foot = "</body></html>";
                            // An HTTP error or a missing body logs the status code and leaves the
                            // page blank.
                            if (!response.isSuccessful() || response.body() == null) {
                                Logger.L("Fail: HTTP " + response.code());
                                return;
                            }
                            // With a null base URL, relative links or images in part1 have no base
                            // to resolve against.
                            webView.loadDataWithBaseURL(null, head + response.body().getPart1() + foot, "text/html", "utf-8", null);
                        }

                        @Override
                        public void onFailure(Call<GetSalesContractResponse> call, Throwable t) {
                            Logger.L("Fail: " + t.getMessage());
                        }
                    });
        }
    }
}
