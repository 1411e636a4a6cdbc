/*
 * Displays one history entry: a date in a text view and an HTML message in a WebView, both passed
 * in through the intent that start builds.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class FillDetail extends BaseActivity {

    @BindView(R.id.layClose)
    LinearLayout layClose;
    @BindView(R.id.tvDate)
    MyTextView tvDate;
    @BindView(R.id.web)
    WebView web;
    /**
     * start and initScreen must use the same keys, or the values read back are null.
     */
    private static final String EXTRA_DATE = "extra.Date";
    private static final String EXTRA_MESSAGE = "extra.Message";
    String date, message;

    /**
     * FillTheBlackResult calls this with a row's date and text.
     */
    public static void start(Context context, String date, String message) {
        Intent starter = new Intent(context, FillDetail.class);
        starter.putExtra(EXTRA_DATE, date);
        starter.putExtra(EXTRA_MESSAGE, message);
        context.startActivity(starter);
    }

    @Override
    public void initScreen() {
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        // Read each time the screen is set up; a missing extra yields null, which is handed
        // straight to the views.
        date = getIntent().getStringExtra(EXTRA_DATE);
        message = getIntent().getStringExtra(EXTRA_MESSAGE);

        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvDate.setText(date);
        // message is loaded as raw HTML with a null base URL, so relative links
        // in it do not resolve.
        web.loadDataWithBaseURL(null, message, "text/html", "utf-8", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_detail;
    }
}
