/*
 * Opens a screen that streams a PDF from a fixed remote address into a PDFView and shows it as
 * vertically scrolled pages, starting at the first page. The activity implements five viewer
 * listener interfaces, but only the load-complete and page-change listeners are registered on the
 * builder. Every callback body is empty, so none of them changes the display.
 */
package tr.brirovex.bilgepuan.activities;

import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import tr.brirovex.bilgepuan.R;

public class PdfReader extends AppCompatActivity implements OnDrawListener,
        OnLoadCompleteListener, OnPageChangeListener, OnPageScrollListener, OnErrorListener {
    PDFView mypdfview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_reader);
        Uri uri = Uri.parse("http://www.pdf995.com/samples/pdf.pdf");
        mypdfview=findViewById(R.id.pdfView);
        // The builder settings take effect only when load() is called; swipeHorizontal(false)
        // makes the pages scroll vertically.
        mypdfview.fromUri(Uri.parse("http://www.anweitong.com/upload/document/standard/national_standards/138793918364316200.pdf")).enableSwipe(true).defaultPage(0).onLoad(this).onPageChange(this).swipeHorizontal(false).load();
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onPageScrolled(int page, float positionOffset) {

    }
}
