/*
 * Binds a SendHelpRequest's back layout and note field, and routes clicks on the back layout and
 * the continue button to its onViewClicked, which tells them apart by view id. The clickable views
 * are kept so unbind can remove their listeners as well as clear the fields.
 */
package tr.brirovex.bilgepuan.activities.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class SendHelpRequest_ViewBinding implements Unbinder {
  private SendHelpRequest target;

  private View layBackView;

  private View continueView;

  @UiThread
  public SendHelpRequest_ViewBinding(SendHelpRequest target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendHelpRequest_ViewBinding(final SendHelpRequest target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layBack, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.layBack, "field 'ibBack'", LinearLayout.class);
    layBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNote = Utils.findRequiredViewAsType(source, R.id.editNote, "field 'editNote'", EditText.class);
    // The continue button has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.bContinue, "method 'onViewClicked'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendHelpRequest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.editNote = null;

    // Removing the listeners stops later clicks from reaching the unbound activity.
    layBackView.setOnClickListener(null);
    layBackView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
