/*
 * Connects the PaymentType screen's layout views to its fields and disconnects them again, under
 * ButterKnife's Unbinder contract. A constructor looks up each required view by resource id inside
 * a source view and stores it, cast to the field's type, in the target activity. unbind later
 * nulls those same fields so the activity no longer holds its views. Construction must happen
 * after the layout is inflated, and unbind may run only once after that.
 */
package tr.brirovex.bilgepuan.activities.basket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devmarvel.creditcardentry.library.CreditCardForm;
import com.dpizarro.uipicker.library.picker.PickerUI;

import tr.brirovex.bilgepuan.R;

public class PaymentType_ViewBinding implements Unbinder {
  private PaymentType target;

  @UiThread
  public PaymentType_ViewBinding(PaymentType target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentType_ViewBinding(PaymentType target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from the
    // source view or its view is not of the given class, so a layout change fails here rather than
    // as a later null.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.layEdit = Utils.findRequiredViewAsType(source, R.id.layEdit, "field 'layEdit'", LinearLayout.class);
    target.tvContractButton = Utils.findRequiredViewAsType(source, R.id.tvContractButton, "field 'tvContractButton'", TextView.class);
    target.layCredi = Utils.findRequiredViewAsType(source, R.id.layCredi, "field 'layCredi'", LinearLayout.class);
    // The rvBook field is filled from the rvBasket id, so the field name and the id name differ
    // here.
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvBasket, "field 'rvBook'", RecyclerView.class);
    target.btnOnay = Utils.findRequiredViewAsType(source, R.id.btnOnay, "field 'btnOnay'", Button.class);
    target.mPickerUI = Utils.findRequiredViewAsType(source, R.id.picker_ui_view, "field 'mPickerUI'", PickerUI.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tvAdress, "field 'tvAdress'", TextView.class);
    target.tvTotol = Utils.findRequiredViewAsType(source, R.id.tvTotol, "field 'tvTotol'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tvUse, "field 'tvUse'", TextView.class);
    target.laySec = Utils.findRequiredViewAsType(source, R.id.laySec, "field 'laySec'", LinearLayout.class);
    target.creditCardForm = Utils.findRequiredViewAsType(source, R.id.creditCardForm, "field 'creditCardForm'", CreditCardForm.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentType target = this.target;
    // target is read and then cleared before the fields are nulled, so a repeated unbind finds
    // null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.layEdit = null;
    target.tvContractButton = null;
    target.layCredi = null;
    target.rvBook = null;
    target.btnOnay = null;
    target.mPickerUI = null;
    target.tvAdress = null;
    target.tvTotol = null;
    target.tvTitle = null;
    target.tvUse = null;
    target.laySec = null;
    target.creditCardForm = null;
    target.checkbox = null;
  }
}
