/*
 * Plain stand-in for the AndroidPdfViewer library (com.github.barteksc.pdfviewer; only an AndroidX
 * fork with Android-only native pdfium is served, which cannot run here), with only the members
 * the app calls. load() reads the given document (a stream, or a Uri through the ContentResolver)
 * on a worker thread and counts its pages: with android.graphics.pdf.PdfRenderer where it works
 * (it also draws the shown page), else by counting the "/Type /Page" objects of the file, also
 * inside its deflated streams. Then, on the main thread, it reports the page count to the
 * OnLoadCompleteListener and the default page to the OnPageChangeListener. A fling (up/down, or
 * left/right with swipeHorizontal) moves to the next or previous page and reports it the same
 * way. A document that cannot be read is logged. Annotation rendering is accepted; PdfRenderer
 * draws what it draws.
 */
package com.github.barteksc.pdfviewer;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Loads a PDF on a worker thread, counts its pages, reports the count and the shown page, and
 * changes page one step per fling. Unlike AndroidPdfViewer, which renders with pdfium and lets the
 * user drag and zoom through the pages, this stub shows a single page at a time as one bitmap from
 * android.graphics.pdf.PdfRenderer. Dragging and zooming do nothing. Where PdfRenderer cannot open
 * the file, the page count still comes from a text scan of the file, but no page is drawn.
 */
public class PDFView extends FrameLayout {

    private static final String TAG = "PDFView";
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern PAGE_COUNT = Pattern.compile("/Count\\s+(\\d{1,9})");
    private static final Pattern STREAM_START = Pattern.compile("(?<!end)stream\\r?\\n");
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");

    private final ImageView mPageImage;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector mGestures;

    /** Counts loads, so that the result of an earlier load that finishes late is dropped. */
    private int mLoadNumber;
    private Configurator mConfig;
    private int mPageCount;
    private int mCurrentPage;
    private Document mDocument;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPageImage = new ImageView(context);
        mPageImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mPageImage.setBackgroundColor(Color.WHITE);
        addView(mPageImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mConfig == null || !mConfig.enableSwipe || mPageCount == 0) {
                    return false;
                }
                float velocity = mConfig.swipeHorizontal ? velocityX : velocityY;
                float across = mConfig.swipeHorizontal ? velocityY : velocityX;
                if (Math.abs(velocity) <= Math.abs(across)) {
                    return false;
                }
                // Swiping up (or left) brings the next page.
                showPage(mCurrentPage + (velocity < 0 ? 1 : -1));
                return true;
            }
        });
    }

    /** Reads the document from the stream (which is closed afterwards). */
    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream, null);
    }

    /** Reads the document from a content, file or resource Uri. */
    public Configurator fromUri(Uri uri) {
        return new Configurator(null, uri);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        closeDocument();
    }

    public class Configurator {
        private final InputStream stream;
        private final Uri uri;
        private int defaultPage;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private DefaultScrollHandle scrollHandle;

        private Configurator(InputStream stream, Uri uri) {
            this.stream = stream;
            this.uri = uri;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            swipeHorizontal = horizontal;
            return this;
        }

        /**
         * The flag is ignored in this stub. In the library, true makes pages render with their
         * annotations, such as comments and forms.
         */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        public void load() {
            startLoad(this);
        }
    }

    private void startLoad(final Configurator config) {
        final int loadNumber = ++mLoadNumber;
        closeDocument();
        mConfig = config;
        mPageCount = 0;
        mCurrentPage = 0;
        mPageImage.setImageBitmap(null);
        final File cacheDir = getContext().getCacheDir();
        final ContentResolver resolver = getContext().getContentResolver();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Document document = new Document();
                try {
                    InputStream in = config.stream;
                    if (in == null && config.uri != null) {
                        in = resolver.openInputStream(config.uri);
                    }
                    document.open(in, cacheDir);
                } catch (final Exception e) {
                    document.close();
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "cannot load the document", e);
                        }
                    });
                    return;
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadNumber != mLoadNumber) {
                            document.close();
                            return;
                        }
                        loaded(config, document);
                    }
                });
            }
        }, "PDFView-load").start();
    }

    private void loaded(Configurator config, Document document) {
        mDocument = document;
        mPageCount = document.pageCount;
        if (config.scrollHandle != null && config.scrollHandle.getParent() == null) {
            addView(config.scrollHandle, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        if (config.onLoad != null) {
            config.onLoad.loadComplete(mPageCount);
        }
        mCurrentPage = -1;
        showPage(config.defaultPage);
    }

    /** Shows the page (kept within the document) and reports it when it is another page. */
    private void showPage(int page) {
        int target = Math.max(0, Math.min(page, mPageCount - 1));
        if (target == mCurrentPage) {
            return;
        }
        mCurrentPage = target;
        drawPage(target);
        if (mConfig.scrollHandle != null) {
            mConfig.scrollHandle.setText(String.valueOf(target + 1));
        }
        if (mConfig.onPageChange != null) {
            mConfig.onPageChange.onPageChanged(target, mPageCount);
        }
    }

    private void drawPage(int page) {
        // Below Lollipop, or when PdfRenderer failed on the file, this stub leaves the page blank.
        // The library draws pages with pdfium in those cases too.
        if (mDocument == null || mDocument.renderer == null
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        try {
            PdfRenderer.Page pdfPage = mDocument.renderer.openPage(page);
            try {
                int width = getWidth() > 0 ? getWidth() : pdfPage.getWidth();
                int height = Math.max(1, pdfPage.getHeight() * width / Math.max(1, pdfPage.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                mPageImage.setImageBitmap(bitmap);
            } finally {
                pdfPage.close();
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot draw page " + page, e);
        }
    }

    private void closeDocument() {
        if (mDocument != null) {
            mDocument.close();
            mDocument = null;
        }
    }

    /** A loaded document: its page count and, where PdfRenderer works, the open renderer. */
    private static class Document {
        File file;
        ParcelFileDescriptor descriptor;
        PdfRenderer renderer;
        int pageCount;

        /** Reads the document from the stream, closing it. */
        void open(InputStream in, File cacheDir) throws IOException {
            if (in == null) {
                throw new IOException("No document was given");
            }
            byte[] bytes = readAll(in);
            if (bytes.length < 5 || !new String(bytes, 0, 5, LATIN_1).equals("%PDF-")) {
                throw new IOException("Not a PDF document");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                openRenderer(bytes, cacheDir);
            }
            if (pageCount <= 0) {
                pageCount = countPages(bytes);
            }
            if (pageCount <= 0) {
                throw new IOException("The document has no pages that can be found");
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[16384];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        }

        /** Keeps a PdfRenderer open on a copy of the file when it reports pages. */
        private void openRenderer(byte[] bytes, File cacheDir) {
            try {
                file = File.createTempFile("pdfview", ".pdf", cacheDir);
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
                descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
                pageCount = renderer.getPageCount();
            } catch (Throwable e) {
                pageCount = 0;
            }
            if (pageCount <= 0) {
                close();
            }
        }

        /**
         * The number of page objects, else the largest page-tree count; looked for in the file
         * and, when it holds none, also in its deflated streams (where PDF 1.5 object streams
         * keep them).
         */
        private static int countPages(byte[] bytes) {
            String text = new String(bytes, LATIN_1);
            int pages = countPages(text);
            return pages > 0 ? pages : countPages(text + inflateStreams(bytes, text));
        }

        private static int countPages(String text) {
            int pages = 0;
            Matcher matcher = PAGE_OBJECT.matcher(text);
            while (matcher.find()) {
                pages++;
            }
            if (pages == 0) {
                Matcher counts = PAGE_COUNT.matcher(text);
                while (counts.find()) {
                    pages = Math.max(pages, Integer.parseInt(counts.group(1)));
                }
            }
            return pages;
        }

        /** The content of every stream that inflates, one after the other. */
        private static String inflateStreams(byte[] bytes, String text) {
            StringBuilder all = new StringBuilder();
            Matcher matcher = STREAM_START.matcher(text);
            byte[] buffer = new byte[16384];
            while (matcher.find()) {
                int start = matcher.end();
                int end = text.indexOf("endstream", start);
                if (end < 0) {
                    break;
                }
                Inflater inflater = new Inflater();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    inflater.setInput(bytes, start, end - start);
                    while (!inflater.finished()) {
                        int n = inflater.inflate(buffer);
                        if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                            break;
                        }
                        out.write(buffer, 0, n);
                    }
                    all.append(new String(out.toByteArray(), LATIN_1));
                } catch (DataFormatException e) {
                    // Not a deflated stream.
                } finally {
                    inflater.end();
                }
            }
            return all.toString();
        }

        void close() {
            if (renderer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    renderer.close();
                } catch (Throwable ignored) {
                    // The renderer may not have opened properly.
                }
            }
            renderer = null;
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException ignored) {
                    // Nothing more to release.
                }
            }
            descriptor = null;
            if (file != null) {
                file.delete();
            }
            file = null;
        }
    }
}
