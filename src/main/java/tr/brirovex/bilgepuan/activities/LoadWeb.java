/*
 * Shows a page in a WebView with JavaScript on: the link extra is the address, the name extra is
 * the title, and the back layout closes the screen.
 */
package tr.brirovex.bilgepuan.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import tr.brirovex.bilgepuan.R;

public class LoadWeb extends AppCompatActivity {


    WebView mWebView;
    TextView mText;
    LinearLayout layBack;
    String url;
    String  name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_web);

        Intent intent = getIntent();
        // Both extras are null when the starting intent omits them.
        url = intent.getStringExtra("link");
        name = intent.getStringExtra("name");

        mWebView = findViewById(R.id.Web);
        mText = findViewById(R.id.txtTitle);

        layBack = findViewById(R.id.layBack);
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });


        mText.setText(name);


        // Links followed from the page are loaded in this same WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWebView.loadUrl(url);
                return false;
            }
        });


        // Enable Javascript
        WebSettings webSettings = mWebView.getSettings();
        // Settings are applied before the first load, so the initial page runs with JavaScript.
        webSettings.setJavaScriptEnabled(true);

        // Load the initial URL
        mWebView.loadUrl(url);



    }
}
