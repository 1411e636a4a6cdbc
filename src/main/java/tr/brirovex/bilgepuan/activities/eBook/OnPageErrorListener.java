/*
 * Callback that reports a page's failure with its number and cause.
 */
package tr.brirovex.bilgepuan.activities.eBook;

interface OnPageErrorListener {

    void onPageError(int page, Throwable t);
}
