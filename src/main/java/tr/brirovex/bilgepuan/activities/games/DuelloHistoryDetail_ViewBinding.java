/*
 * Binds the nine views of DuelloHistoryDetail into its package-visible fields and clears them in
 * unbind(). The two separator lines are bound as plain Views, and the others are checked against
 * their concrete classes. As with the other bindings, unbind() works once and then throws.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class DuelloHistoryDetail_ViewBinding implements Unbinder {
  private DuelloHistoryDetail target;

  @UiThread
  public DuelloHistoryDetail_ViewBinding(DuelloHistoryDetail target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuelloHistoryDetail_ViewBinding(DuelloHistoryDetail target, View source) {
    this.target = target;

    // Throws at construction if the layout lacks the id or the view has another type, naming the
    // field in the message.
    target.layClose = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layClose'", LinearLayout.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
    target.tvDueolloSubject = Utils.findRequiredViewAsType(source, R.id.tvDueolloSubject, "field 'tvDueolloSubject'", MyTextView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", MyTextView.class);
    target.imgPlayer1 = Utils.findRequiredViewAsType(source, R.id.imgPlayer1, "field 'imgPlayer1'", CircleImageView.class);
    target.imgPlayer2 = Utils.findRequiredViewAsType(source, R.id.imgPlayer2, "field 'imgPlayer2'", CircleImageView.class);
    // Plain findRequiredView, since line1 and line2 are declared as View and need no cast check.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvDuelloResult = Utils.findRequiredViewAsType(source, R.id.tvDuelloResult, "field 'tvDuelloResult'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuelloHistoryDetail target = this.target;
    // Reached on a second unbind(), after the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layClose = null;
    target.rvDetail = null;
    target.tvDueolloSubject = null;
    target.tvPlayerName = null;
    target.imgPlayer1 = null;
    target.imgPlayer2 = null;
    target.line1 = null;
    target.line2 = null;
    target.tvDuelloResult = null;
  }
}
