/*
 * Holds the name, book image, description and row container lookups for one duel-subject row of
 * CallDuealloSubjectAdapter.CertificateHolder. Construction fills the holder's fields from the row
 * view. unbind sets them back to null and marks this binding spent, so calling it again throws
 * IllegalStateException.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class CallDuealloSubjectAdapter$CertificateHolder_ViewBinding implements Unbinder {
  private CallDuealloSubjectAdapter.CertificateHolder target;

  @UiThread
  public CallDuealloSubjectAdapter$CertificateHolder_ViewBinding(CallDuealloSubjectAdapter.CertificateHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name when the id is missing or the view
    // has a different class. The layout must therefore contain all four ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.imgBook = Utils.findRequiredViewAsType(source, R.id.imgBook, "field 'imgBook'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", MyTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallDuealloSubjectAdapter.CertificateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgBook = null;
    target.tvDescription = null;
    target.row = null;
  }
}
