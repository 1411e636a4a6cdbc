/*
 * Assigns FillDetail's close button, date text and WebView from the activity's window decor view
 * or a given root, throwing if any id is absent or of another type. unbind clears the three
 * fields.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class FillDetail_ViewBinding implements Unbinder {
  private FillDetail target;

  @UiThread
  public FillDetail_ViewBinding(FillDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillDetail_ViewBinding(FillDetail target, View source) {
    this.target = target;

    target.layClose = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layClose'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  /**
   * The target is nulled before the fields, so a repeated call hits the IllegalStateException
   * instead of touching the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    FillDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layClose = null;
    target.tvDate = null;
    target.web = null;
  }
}
