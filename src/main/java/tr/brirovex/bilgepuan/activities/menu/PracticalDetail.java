/*
 * Displays one help entry: the title goes into txtTitle and the HTML detail into a transparent
 * WebView. Both are read from intent extras that PracticalSolutionsActivity puts in before
 * starting this screen. The bSend button only closes the screen.
 */
package tr.brirovex.bilgepuan.activities.menu;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.BaseActivity;

public class PracticalDetail extends BaseActivity {

    /**
     * These keys must match the ones the list screen puts; a missing extra gives null title text
     * and null HTML.
     */
    public static final String EXTRA_TITLE = "extra.Title";
    public static final String EXTRA_DETAIL = "extra.Detail";

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.myWeb)
    WebView myWeb;
    @BindView(R.id.bSend)
    Button ibBack;

    private String mTitle;
    private String mDetail;

    @Override public int getLayoutId() {
        return R.layout.activity_practical_detail;
    }

    @Override public void initScreen() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra(EXTRA_TITLE);
        mDetail = intent.getStringExtra(EXTRA_DETAIL);

        txtTitle.setText(mTitle);

        myWeb.getSettings().setJavaScriptEnabled(true);
        myWeb.setBackgroundColor(Color.TRANSPARENT);
        myWeb.loadDataWithBaseURL("", mDetail, "text/html", "UTF-8", "");
    }

    @OnClick(R.id.bSend)
    public void onViewClicked(View view) {
        // Only the bSend id finishes the screen; any other view passed here is ignored.
        if (view.getId() == R.id.bSend){
            finish();
        }
    }
}
