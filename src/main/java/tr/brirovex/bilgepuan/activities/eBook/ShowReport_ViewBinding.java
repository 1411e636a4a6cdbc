/*
 * Binds the views of a ShowReport to its annotated fields by resource id, and clears them again.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup throws if the id is missing or the view has another type,
 * naming the field in the message. unbind clears target first, so a second call throws
 * IllegalStateException, and then sets every bound field to null.
 */
package tr.brirovex.bilgepuan.activities.eBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class ShowReport_ViewBinding implements Unbinder {
  private ShowReport target;

  @UiThread
  public ShowReport_ViewBinding(ShowReport target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowReport_ViewBinding(ShowReport target, View source) {
    this.target = target;

    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.layShare = Utils.findRequiredViewAsType(source, R.id.layShare, "field 'layShare'", LinearLayout.class);
    target.layPdf = Utils.findRequiredViewAsType(source, R.id.layPdf, "field 'layPdf'", LinearLayout.class);
    target.layDoc = Utils.findRequiredViewAsType(source, R.id.layDoc, "field 'layDoc'", LinearLayout.class);
    // Both pdf and webView are looked up even though initScreen shows only one of their
    // containers, so the layout must contain both.
    target.pdf = Utils.findRequiredViewAsType(source, R.id.pdf, "field 'pdf'", PDFView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.imgStatus1 = Utils.findRequiredViewAsType(source, R.id.imgStatus1, "field 'imgStatus1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowReport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.layShare = null;
    target.layPdf = null;
    target.layDoc = null;
    target.pdf = null;
    target.tvName = null;
    target.webView = null;
    target.imgStatus = null;
    target.imgStatus1 = null;
  }
}
