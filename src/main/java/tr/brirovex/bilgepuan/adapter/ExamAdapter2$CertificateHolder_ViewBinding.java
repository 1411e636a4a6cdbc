/*
 * Connects the five view fields of an ExamAdapter2.CertificateHolder to children of an inflated
 * row, and clears them again in unbind. Every lookup happens in the constructor. Unbind may run
 * once; a second call throws.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class ExamAdapter2$CertificateHolder_ViewBinding implements Unbinder {
  private ExamAdapter2.CertificateHolder target;

  @UiThread
  public ExamAdapter2$CertificateHolder_ViewBinding(ExamAdapter2.CertificateHolder target,
      View source) {
    this.target = target;

    // ButterKnife throws IllegalStateException naming the quoted field when an id is missing or
    // its view has another type, so the row layout must hold all five ids.
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tvInfo1, "field 'tvInfo1'", MyTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", MyTextView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btnStart, "field 'btnStart'", Button.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAdapter2.CertificateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind trips the null check above.
    this.target = null;

    // Dropping these references lets the row's views be collected while the holder object remains.
    target.tvInfo1 = null;
    target.tvDate = null;
    target.tvInfo2 = null;
    target.btnStart = null;
    target.row = null;
  }
}
