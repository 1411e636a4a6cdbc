/*
 * Shows one document chosen by URL: PDFs are downloaded and rendered in a PDFView, and any other
 * type is loaded into a WebView through an online viewer URL. start packs url, image, name, type
 * and id into the Intent, and initScreen reads them back and picks the branch from type. For PDFs,
 * a database row for id is created with page "0" when none exists, PdfStream fetches the file off
 * the main thread, and onPostExecute opens it at the page questionDetail returns. pageNumber
 * follows the page on screen; the share button passes it to questionEdit and downloads the file
 * again, so the view reopens at the page then read back.
 */
package tr.brirovex.bilgepuan.activities.eBook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.DatabaseHelper;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class ShowReport extends BaseActivity implements View.OnClickListener, OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    /**
     * Intent extra keys: start writes each value and initScreen reads it back under the same key,
     * so both sides must change together.
     */
    private static final String EXTRA_URL = "extra.Url";
    private static final String EXTRA_IMAGE = "extra.Image";
    private static final String EXTRA_NAME = "extra.Name";
    private static final String EXTRA_TYPE = "extra.Type";
    private static final String EXTRA_ID = "extra.ID";
    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.layShare)
    LinearLayout layShare;
    @BindView(R.id.layPdf)
    LinearLayout layPdf;
    @BindView(R.id.layDoc)
    LinearLayout layDoc;
    @BindView(R.id.pdf)
    PDFView pdf;
    @BindView(R.id.tvName)
    MyTextView tvName;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.imgStatus)
    ImageView imgStatus;
    @BindView(R.id.imgStatus1)
    ImageView imgStatus1;
    String loadUrl;
    String image;
    String type;
    String id;
    String name;
    /**
     * Page currently shown in the PDF view; it stays null until the first PdfStream result is
     * handled, so the share button does nothing before then.
     */
    Integer pageNumber;
    /**
     * Page the PDF was opened at; onPageChanged compares it with the new page to choose which
     * status image is visible.
     */
    Integer myPage;

    /**
     * For the PDF branch, id must be a decimal integer string, because initScreen, the share
     * button and onPostExecute parse it with Integer.valueOf or parseInt. type must not be null,
     * because initScreen calls contentEquals on it.
     */
    public static void start(Context context, String url, String image, String name, String type, String id) {
        Intent starter = new Intent(context, ShowReport.class);
        starter.putExtra(EXTRA_URL, url);
        starter.putExtra(EXTRA_IMAGE, image);
        starter.putExtra(EXTRA_NAME, name);
        starter.putExtra(EXTRA_TYPE, type);
        starter.putExtra(EXTRA_ID, id);
        context.startActivity(starter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_report;
    }

    @Override
    public void initScreen() {
        // The dialog is hidden by loadComplete, by a failed PdfStream, by the first PDF page
        // change, or when the WebView finishes or fails a page.
        showProgressDialog();
        loadUrl = getIntent().getStringExtra(EXTRA_URL);
        image = getIntent().getStringExtra(EXTRA_IMAGE);
        type = getIntent().getStringExtra(EXTRA_TYPE);
        id = getIntent().getStringExtra(EXTRA_ID);
        name = getIntent().getStringExtra(EXTRA_NAME);
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        layBack.setOnClickListener(this);
        layShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageNumber is set only in onPostExecute, so this also stops the button in the
                // web-viewer branch, where it is never set.
                if (pageNumber == null) {
                    return;
                }
                DatabaseHelper db = new DatabaseHelper(getContext());
                // Stores the current page as a string under the numeric id, then downloads again,
                // so onPostExecute takes its start page from questionDetail once more.
                db.questionEdit(id, name, String.valueOf(pageNumber), Integer.parseInt(id));
                db.close();
                new PdfStream().execute(loadUrl);
            }
        });
        tvName.setText(name);
        // contentEquals is case-sensitive, so only exactly "pdf" takes this branch; "PDF" or any
        // other value goes to the web viewer.
        if (type.contentEquals("pdf")) {
            layPdf.setVisibility(View.VISIBLE);
            layDoc.setVisibility(View.GONE);
            DatabaseHelper db = new DatabaseHelper(getContext());
            // When getRowControl reports 0 for this id, a row starting at page "0" is added before
            // PdfStream later reads the page back.
            if (db.getRowControl(Integer.valueOf(id)) == 0) {
                db.addQuestion(id, name, "0");
            }
            new PdfStream().execute(loadUrl);
        } else {
            layPdf.setVisibility(View.GONE);
            layDoc.setVisibility(View.VISIBLE);
            webView.setWebViewClient(new AppWebViewClients());
            webView.getSettings().setAppCacheEnabled(false);
            webView.clearCache(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setBuiltInZoomControls(true);
            // Scale 1, together with overview mode and the wide viewport, starts the page zoomed
            // out to fit the view width.
            webView.setInitialScale(1);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.setBackgroundColor(0x00000000);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setAllowFileAccess(true);
            // Non-PDF documents are shown through the Office online viewer
            String viewerUrl = "https://view.officeapps.live.com/op/embed.aspx?src=" + loadUrl;
            webView.loadUrl(viewerUrl);
            // This client replaces the AppWebViewClients set above and ties the progress dialog to
            // page loads: it is shown when a page starts and hidden when the page finishes or
            // fails.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    showProgressDialog();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    hideProgressDialog();
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    hideProgressDialog();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back layout is routed here; the share layout has its own listener.
        if (layBack == v) {
            finish();
        }
    }




    /**
     * Draws the view's background, or transparent when it has none, then the view itself into a
     * new ARGB_8888 bitmap of the view's current size. A view that has not been laid out has width
     * or height 0, and createBitmap throws for that.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public void loadComplete(int nbPages) {
        hideProgressDialog();
    }

    /**
     * Downloads the URL given as the single execute argument on a background thread and returns a
     * buffered stream of the body. It returns null when the response code is not 200 or an
     * IOException occurs. onPostExecute runs on the main thread and either reports a network error
     * or hands the stream to the PDF view.
     */
    class PdfStream extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // Only exactly 200 counts as success; any other code, including other 2xx codes,
                // disconnects and leaves inputStream null.
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            if (inputStream == null) {
                hideProgressDialog();
                Toast.makeText(ShowReport.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                return;
            }
            DatabaseHelper db = new DatabaseHelper(getContext());
            HashMap<String, String> stringStringHashMap = db.questionDetail(Integer.valueOf(id));
            // The stored page is parsed as a decimal string. For example, a stored "12" opens page
            // index 12 and also becomes myPage, so imgStatus1 stays visible until the reader
            // leaves that page.
            pageNumber = Integer.parseInt(stringStringHashMap.get("book_current_pages").toString());
            myPage = pageNumber;
            // The reader starts on the stored page, so the second status image is shown first.
            imgStatus.setVisibility(View.GONE);
            imgStatus1.setVisibility(View.VISIBLE);
            pdf.fromStream(inputStream)
                    .defaultPage(pageNumber)
                    .onPageChange(ShowReport.this)
                    .enableAnnotationRendering(true)
                    .onLoad(ShowReport.this)
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            hideProgressDialog();
                            pageNumber = page;
                            if (myPage == page) {
                                imgStatus.setVisibility(View.GONE);
                                imgStatus1.setVisibility(View.VISIBLE);
                            } else {
                                imgStatus1.setVisibility(View.GONE);
                                imgStatus.setVisibility(View.VISIBLE);
                            }

                        }
                    })
                    .scrollHandle(new DefaultScrollHandle(ShowReport.this))

                    .load();


        }
    }

}
