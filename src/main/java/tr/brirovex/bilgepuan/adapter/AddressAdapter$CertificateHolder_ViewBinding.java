/*
 * Binds the four views of an address row holder by looking up each layout id in the row view and
 * casting it to the field's type, then clears them on unbind. The holder's constructor starts the
 * binding, and unbind may run only once.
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

public class AddressAdapter$CertificateHolder_ViewBinding implements Unbinder {
  private AddressAdapter.CertificateHolder target;

  @UiThread
  public AddressAdapter$CertificateHolder_ViewBinding(AddressAdapter.CertificateHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tvAdress, "field 'tvAdress'", MyTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
    target.layDelete = Utils.findRequiredViewAsType(source, R.id.layDelete, "field 'layDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.CertificateHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAdress = null;
    target.row = null;
    target.layDelete = null;
  }
}
