package tr.brirovex.bilgepuan.activities.eBook;

import android.webkit.WebViewClient;

/**
 * The WebViewClient that ShowReport sets first on its document view: with a client set, pages
 * and the links in them open inside the WebView instead of an outside browser.
 */
public class AppWebViewClients extends WebViewClient {
}
