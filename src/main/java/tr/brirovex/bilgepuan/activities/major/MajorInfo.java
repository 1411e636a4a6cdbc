/*
 * Shows an HTML text in a WebView with a close button that finishes the screen. The text arrives
 * as one string extra holding two parts separated by "[-]": the HTML comes first and the button
 * label second.
 */
package tr.brirovex.bilgepuan.activities.major;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;

import java.util.regex.Pattern;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.BaseActivity;

public class MajorInfo extends BaseActivity {

    @BindView(R.id.web)
    WebView web;

    @BindView(R.id.btnClose)
    Button btnClose;

    /**
     * Intent key under which start stores the text and initScreen reads it back.
     */
    private static final String EXTRA_INFO = "extra.Name";
    String info;

    public static void start(Context target, String Info) {
        Intent in = new Intent(target, MajorInfo.class);
        in.putExtra(EXTRA_INFO, Info);
        target.startActivity(in);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_major_info;
    }

    @Override
    public void initScreen() {

        // This is null when the screen is started without the extra.
        info = getIntent().getStringExtra(EXTRA_INFO);

        // HTML content and close-button label separated by "[-]"
        String[] splitInfo = info.split(Pattern.quote("[-]"));


        // The split has no limit, so trailing empty parts are dropped: "<p>x</p>[-]" yields one
        // element, and reading index 1 then throws. Both parts must be non-empty. The HTML is
        // loaded as UTF-8 text/html with no base URL.
        web.loadDataWithBaseURL(null, splitInfo[0], "text/html", "UTF-8", null);
        btnClose.setText(splitInfo[1]);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MajorInfo.this.finish();
            }
        });
    }
}
