/*
 * Binds the answer option row's text view and row container by id and type when the holder is
 * built, and clears both on unbind. Binding fails at once if either view is missing or has another
 * type, and a second unbind throws.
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

public class AnswerOptionAdapter$CertificateHolder_ViewBinding implements Unbinder {
  private AnswerOptionAdapter.CertificateHolder target;

  @UiThread
  public AnswerOptionAdapter$CertificateHolder_ViewBinding(AnswerOptionAdapter.CertificateHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerOptionAdapter.CertificateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    target.tvName = null;
    target.row = null;
  }
}
