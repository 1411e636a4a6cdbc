/*
 * Binds the add-address screen's back bar, five text fields and save button into AddAddress when
 * constructed, and clears them on unbind. Each lookup uses findRequiredViewAsType, which throws at
 * once if the layout lacks the id or the view has another type. A binding serves one target only.
 */
package tr.brirovex.bilgepuan.activities.basket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class AddAddress_ViewBinding implements Unbinder {
  private AddAddress target;

  @UiThread
  public AddAddress_ViewBinding(AddAddress target) {
    // With no root given, views are searched from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddress_ViewBinding(AddAddress target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or mistyped.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editFull = Utils.findRequiredViewAsType(source, R.id.editFull, "field 'editFull'", EditText.class);
    target.editCity = Utils.findRequiredViewAsType(source, R.id.editCity, "field 'editCity'", EditText.class);
    target.editSubCity = Utils.findRequiredViewAsType(source, R.id.editSubCity, "field 'editSubCity'", EditText.class);
    target.editExp = Utils.findRequiredViewAsType(source, R.id.editExp, "field 'editExp'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so a second unbind call hits
    // the check above and throws.
    this.target = null;

    target.layBack = null;
    target.editName = null;
    target.editFull = null;
    target.editCity = null;
    target.editSubCity = null;
    target.editExp = null;
    target.btnSave = null;
  }
}
