/*
 * Shows a payment page in a WebView and reacts to where that page navigates. initScreen reads the
 * HTML and success message from the intent, decodes and loads the HTML, then installs a
 * WebViewClient that inspects each URL. A URL containing payment_done.php opens the success
 * screen. Any other URL with a msg query parameter shows a blocking error dialog that returns to
 * the main screen.
 */
package tr.brirovex.bilgepuan.activities.basket;

import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;
import tr.brirovex.bilgepuan.util.Splitter;

public class OnlinePayActivity extends BaseActivity {

    public static final String EXTRA_HTML = "extra.Html";
    public static final String EXTRA_SUCCESS_MESSAGE = "extra.SuccessMessage";

    @BindView(R.id.webView) WebView webView;

    private String mHtml;
    private String mSuccessMessage;

    @Override
    public void initScreen() {
        mHtml = getIntent().getStringExtra(EXTRA_HTML);
        mSuccessMessage = getIntent().getStringExtra(EXTRA_SUCCESS_MESSAGE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // With an empty or absent HTML extra nothing is loaded, but the URL handler below is still
        // installed.
        if (!TextUtils.isEmpty(mHtml)) {
            showHtmlContent();
        }

        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL is loaded in this same view by hand, and returning true below keeps
                // WebView from loading it a second time.
                view.loadUrl(url);
                Logger.L(url);
                if(url.contains("payment_done.php")) {
                    // The success screen gets the first element that Splitter.splitLineObject
                    // returns for the success message passed in by PaymentType.
                    SuccessPayActivity.start(getContext(), Splitter.splitLineObject(mSuccessMessage).get(0));
                } else {
                    Uri uri = Uri.parse(url);
                    // getQueryParameter returns null when msg is absent, so such URLs just load
                    // with no dialog.
                    String message = uri.getQueryParameter("msg");
                    if (message != null) {
                        showErrorAlert(message);
                    }
                }
                return true;
            }
        });
    }

    private void showHtmlContent() {
        // The payment page arrives Base64-encoded five times
        mHtml = Base64.decode(mHtml);
        mHtml = Base64.decode(mHtml);
        mHtml = Base64.decode(mHtml);
        mHtml = Base64.decode(mHtml);
        mHtml = Base64.decode(mHtml);
        Logger.L("HTML " + mHtml);

        // Wraps the decoded fragment in a minimal document with grey text on white; with a null
        // base URL the page loads as about:blank, so relative references in it resolve against no
        // server.
        String webViewStyle = "<html><head><style type=\"text/css\">body{color: #8e8b89; background-color: #fff;}</style></head>";
        String styledHtml = webViewStyle + "<body>" + mHtml + "</body></html>";
        webView.loadDataWithBaseURL(null, styledHtml, "text/html", "utf-8", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_pay;
    }

    private void showErrorAlert(final String msg) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        // The dialog can't be dismissed by back or outside taps, so its button, which clears back
        // to MainActivity, is the only way out.
        alert.setCancelable(false);
        alert.setTitle("Hata!");
        alert.setMessage(msg);
        alert.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.startAndClear(getContext());
            }
        });
        alert.show();
    }

}
