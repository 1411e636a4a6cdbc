/*
 * Renders a string handed over in the launching intent as an HTML page and returns to MainActivity
 * with a cleared stack when the user leaves. start stores the string under EXTRA_URL and
 * initScreen reads it back, so the screen shows content only when it is opened through start.
 */
package tr.brirovex.bilgepuan.activities.exam;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.extras.BaseActivity;

public class GetExamDetail extends BaseActivity {
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.btnClose)
    Button btnClose;
    String url;
    private static final String EXTRA_URL = "extra.Url";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, GetExamDetail.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_get_exam_detail;
    }

    @Override
    public void initScreen() {
        url = getIntent().getStringExtra(EXTRA_URL);
        // The extra goes in as page data, not as an address to load. It is rendered as UTF-8 HTML
        // with a null base URL.
        web.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.startAndClear(getContext());
            }
        });

    }

    /**
     * Leaving by the back key restarts MainActivity with a cleared stack, the same
     * as the close button does.
     */
    @Override
    public void onBackPressed() {
        MainActivity.startAndClear(getContext());
    }
}
