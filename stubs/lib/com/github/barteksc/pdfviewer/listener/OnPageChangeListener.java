/*
 * Plain stand-in for the AndroidPdfViewer library (com.github.barteksc.pdfviewer; only an AndroidX
 * fork with Android-only native pdfium is served, which cannot run here): called by PDFView when
 * the shown page changes (also for the first page after loading); page counts from 0.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
