/*
 * Displays one order's detail, passed in as an HTML string through the launch intent, in a web
 * view, with a back layout that closes the screen.
 */
package tr.brirovex.bilgepuan.activities.menu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.BaseActivity;

public class ShoppingHistoryData extends BaseActivity
{
    private static final String EXTRA_HTML = "extra.Html";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.layBack)
    LinearLayout layBack;

    @Override
    public void initScreen() {

        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setVisibilityHomeButton(true);
        setStatusBarToLight();

        String data = getIntent().getStringExtra(EXTRA_HTML);

        // With a null base URL the page loads as about:blank, so relative links in the markup have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    /**
     * sc must be the HTML markup itself, not a URL.
     */
    public static void start(Context context, String sc)
    {
        Intent intent = new Intent(context, ShoppingHistoryData.class);
        intent.putExtra(EXTRA_HTML,sc);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_history_data;
    }
}
