/*
 * Assigns the tvName and row views of a GamesSubTitleAdapter.CertificateHolder from its row view,
 * and clears both on unbind.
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

public class GamesSubTitleAdapter$CertificateHolder_ViewBinding implements Unbinder {
  private GamesSubTitleAdapter.CertificateHolder target;

  @UiThread
  public GamesSubTitleAdapter$CertificateHolder_ViewBinding(
      GamesSubTitleAdapter.CertificateHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from item_games_sub_title or belongs to another view
    // type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamesSubTitleAdapter.CertificateHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.row = null;
  }
}
