/*
 * Fetches a text from the server for the stored user and shows it in a WebView, wrapped in a small
 * HTML page with grey text on white. initScreen sends the asynchronous request and then wires
 * layBack to close the screen. The Retrofit callback fills webView only when a body arrives.
 */
package tr.brirovex.bilgepuan.activities.menu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetSalesContractResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class InfoActivit extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.layBack)
    LinearLayout layBack;

    private User mUser;

    public static void start(Context context) {
        Intent intent = new Intent(context, InfoActivit.class);
        context.startActivity(intent);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override public void initScreen() {
        mUser = getPreferences().getUser();
        sendGetSalesContractRequest();
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    private void sendGetSalesContractRequest() {
        // Nothing is requested without a stored user or app instance, so the WebView stays empty.
        if (mUser != null) {
            String userId = mUser.getIdInBase64();
            // The second argument is the literal "3", encoded; together with the other two
            // constants it is the same for every user.
            String type = Base64.encode("3");
            String defaultVal = Base64.encode(SplashScreenActivity.DEFAULT);
            String contractDefaultVal = Base64.encode("A");
            if (getApp() != null) {
                getApp().getApiEndpoint().createGetSalesContractRequest(userId, type, defaultVal, contractDefaultVal)
                        .enqueue(new retrofit2.Callback<GetSalesContractResponse>() {
                            @Override public void onResponse(Call<GetSalesContractResponse> call, Response<GetSalesContractResponse> response) {

                                // The wrapper gives the body text colour #8e8b89 on a white
                                // background; the server's part1 is inserted unchanged between
                                // head and foot.
                                String head = "<html><head><style type=\"text/css\">body{color: #8e8b89; background-color: #fff;}</style></head><body>";
                                String foot = "</body></html>";
                                // A null body, which also covers any non-2xx response, leaves the
                                // page blank without a message.
                                if (response.body() == null) {
                                    return;
                                }
                                String html = head + response.body().getPart1() + foot;
                                // Loaded with no base URL, so relative links in the markup have
                                // nothing to resolve against.
                                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                            }

                            @Override public void onFailure(Call<GetSalesContractResponse> call, Throwable t) {
                                // Failures are only logged, and the user sees an empty page.
                                Logger.L("Fail: " + t.getMessage());
                            }
                        });
            }
        }
    }
}
