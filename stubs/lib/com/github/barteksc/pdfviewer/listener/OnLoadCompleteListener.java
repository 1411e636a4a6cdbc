/*
 * Plain stand-in for the AndroidPdfViewer library (com.github.barteksc.pdfviewer; only an AndroidX
 * fork with Android-only native pdfium is served, which cannot run here): called by PDFView once a
 * document is read, with its page count.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
