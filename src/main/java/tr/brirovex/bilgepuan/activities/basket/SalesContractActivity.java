/*
 * Displays a sales contract fetched from the server in a WebView, with a back control that closes
 * the screen. initScreen reads the user from preferences and sends one asynchronous request; the
 * response text is wrapped in a small HTML page and loaded. The request is skipped, with no
 * message, when no user is stored or the application object is unavailable.
 */
package tr.brirovex.bilgepuan.activities.basket;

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
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetSalesContractResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class SalesContractActivity extends BaseActivity {


	@BindView(R.id.webView) WebView webView;
	@BindView(R.id.layBack) LinearLayout layBack;
	private User mUser;
	public static void start(Context context) {
		Intent starter = new Intent(context, SalesContractActivity.class);
		context.startActivity(starter);
	}

	@Override public int getLayoutId() {
		return R.layout.activity_sales_contract;
	}

	@Override public void initScreen() {
		mUser = getPreferences().getUser();
		sendGetSalesContractRequest();
		layBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	private void sendGetSalesContractRequest() {
		if (mUser != null) {
			// Arguments are the user's Base64 id followed by Base64 of the fixed "2", the DEFAULT
			// constant and "A", in the order the endpoint takes them.
			String part1 = mUser.getIdInBase64(), part2 = Base64.encode("2"), part3 = Base64.encode(SplashScreenActivity.DEFAULT), part4 = Base64.encode("A");

			if (getApp() != null) {
				getApp()
						.getApiEndpoint()
						.createGetSalesContractRequest(part1, part2, part3, part4)
						.enqueue(new Callback<GetSalesContractResponse>() {
							@Override
							public void onResponse(Call<GetSalesContractResponse> call, Response<GetSalesContractResponse> response) {
								// A missing body, such as on an HTTP error status, logs the status
								// code and leaves the WebView empty.
								if (response.body() == null) {
									Logger.L("Fail: " + response.code());
									return;
								}
								// The server's part1 goes into the body unescaped, so it is
								// rendered as HTML, in grey text on a white background.
								String html = "<html>" + "<head>" + "<style type=\"text/css\">" +
										"body{color: #8e8b89; background-color: #fff;}" +
										"</style>" + "</head>" +
										"<body>"
										+ response.body().getPart1()
										+ "</body>" +
										"</html>";

								webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
							}

							@Override
							public void onFailure(Call<GetSalesContractResponse> call, Throwable t) {
								Logger.L("Fail: " + t.getMessage());
							}
						});

			}
		}
	}

}
