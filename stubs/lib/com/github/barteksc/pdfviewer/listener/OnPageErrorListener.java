/*
 * Plain stand-in for the AndroidPdfViewer library (com.github.barteksc.pdfviewer; only an AndroidX
 * fork with Android-only native pdfium is served, which cannot run here): a listener for a page
 * that cannot be drawn. The app implements it; PDFView logs such errors.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
