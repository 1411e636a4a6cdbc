/*
 * Binds a certificate holder's tvName and row views by id and clears them in unbind. The lookups
 * throw if either id is missing or has another view type.
 */
package tr.brirovex.bilgepuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class Option1Adapter$CertificateHolder_ViewBinding implements Unbinder {
  private Option1Adapter.CertificateHolder target;

  @UiThread
  public Option1Adapter$CertificateHolder_ViewBinding(Option1Adapter.CertificateHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Option1Adapter.CertificateHolder target = this.target;
    // The null check makes unbind single-use: after the first call target is null, so a second
    // call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.row = null;
  }
}
