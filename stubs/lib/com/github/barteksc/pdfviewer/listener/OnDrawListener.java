/*
 * Plain stand-in for the AndroidPdfViewer library (com.github.barteksc.pdfviewer; only an AndroidX
 * fork with Android-only native pdfium is served, which cannot run here): a listener for drawing
 * over a page. The app implements it; the stand-in gives it nothing to draw on.
 */
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
