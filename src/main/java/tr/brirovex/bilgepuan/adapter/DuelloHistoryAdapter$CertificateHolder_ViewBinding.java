/*
 * Binds the two player images, the subject and result texts and the row container of
 * DuelloHistoryAdapter.CertificateHolder to their ids in a row view, and clears those five
 * references on unbind.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class DuelloHistoryAdapter$CertificateHolder_ViewBinding implements Unbinder {
  private DuelloHistoryAdapter.CertificateHolder target;

  @UiThread
  public DuelloHistoryAdapter$CertificateHolder_ViewBinding(DuelloHistoryAdapter.CertificateHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message, so the row layout must contain all five ids.
    target.imgPlayer1 = Utils.findRequiredViewAsType(source, R.id.imgPlayer1, "field 'imgPlayer1'", CircleImageView.class);
    target.imgPlayer2 = Utils.findRequiredViewAsType(source, R.id.imgPlayer2, "field 'imgPlayer2'", CircleImageView.class);
    target.tvDuelloSubject = Utils.findRequiredViewAsType(source, R.id.tvDuelloSubject, "field 'tvDuelloSubject'", MyTextView.class);
    target.tvDuelloResult = Utils.findRequiredViewAsType(source, R.id.tvDuelloResult, "field 'tvDuelloResult'", MyTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuelloHistoryAdapter.CertificateHolder target = this.target;
    // Guards against a double unbind: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlayer1 = null;
    target.imgPlayer2 = null;
    target.tvDuelloSubject = null;
    target.tvDuelloResult = null;
    target.row = null;
  }
}
