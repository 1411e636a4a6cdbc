/*
 * Connects a PromotionAdapter.CertificateHolder's tvName, tvTitle, tvDate and tvDetail MyTextView
 * fields and its row LinearLayout to the views with the same ids in its item view. On unbind it
 * sets them back to null. Each lookup fails through Utils.findRequiredViewAsType if a view is
 * missing or has another type.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class PromotionAdapter$CertificateHolder_ViewBinding implements Unbinder {
  private PromotionAdapter.CertificateHolder target;

  @UiThread
  public PromotionAdapter$CertificateHolder_ViewBinding(PromotionAdapter.CertificateHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", MyTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionAdapter.CertificateHolder target = this.target;
    // target is nulled just below, so calling unbind a second time throws here instead of clearing
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvDetail = null;
    target.row = null;
  }
}
