/*
 * Binds the major-info WebView and close button into MajorInfo when constructed and nulls both on
 * unbind; construction throws if either id is absent or has another type.
 */
package tr.brirovex.bilgepuan.activities.major;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class MajorInfo_ViewBinding implements Unbinder {
  private MajorInfo target;

  @UiThread
  public MajorInfo_ViewBinding(MajorInfo target) {
    // The decor view is the search root, so call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorInfo_ViewBinding(MajorInfo target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means unbind works once; later calls throw.
    this.target = null;

    target.web = null;
    target.btnClose = null;
  }
}
