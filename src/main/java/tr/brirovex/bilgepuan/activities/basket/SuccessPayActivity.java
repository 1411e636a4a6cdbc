/*
 * Shows a payment result as an HTML page passed in by the caller and, from any exit, goes to the
 * main screen rather than back to the previous one. The done button, the system back press and the
 * toolbar up arrow all route to MainActivity.startAndClear.
 */
package tr.brirovex.bilgepuan.activities.basket;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.extras.BaseActivity;

public class SuccessPayActivity extends BaseActivity {

	private static final String EXTRA_HTML = "extra.Html";

	@BindView(R.id.webView) WebView webView;


	public static void start(Context context, String html) {
		Intent starter = new Intent(context, SuccessPayActivity.class);
		starter.putExtra(EXTRA_HTML, html);
		context.startActivity(starter);
	}

	@Override public int getLayoutId() {
		return R.layout.activity_success_pay;
	}

	@Override public void initScreen() {
		setVisibilityHomeButton(true);
		setStatusBarToLight();
		// The extra is wrapped in a page with grey text on a white background; a missing extra is
		// concatenated as the literal text null.
		String html = "<html>" + "<head>" + "<style type=\"text/css\">" +
				"body{color: #8e8b89; background-color: #fff;}" +
				"</style>" + "</head>" +

				"<body>" + getIntent().getStringExtra(EXTRA_HTML) + "</body>" +
				"</html>";
		getIntent().getStringExtra(EXTRA_HTML);
		getIntent().getStringExtra(EXTRA_HTML);
		getIntent().getStringExtra(EXTRA_HTML);
		getIntent().getStringExtra(EXTRA_HTML);

		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

	}

	@OnClick(R.id.bDone) public void onViewClicked() {
		MainActivity.startAndClear(getContext());
	}

	@Override public void onBackPressed() {
		MainActivity.startAndClear(getContext());
	}

	@Override public boolean onSupportNavigateUp() {
		onBackPressed();
		// Returning true marks the up navigation as handled.
		return true;
	}
}
