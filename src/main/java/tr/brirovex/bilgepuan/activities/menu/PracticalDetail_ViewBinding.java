/*
 * Wires PracticalDetail's title, WebView and bSend button, and routes bSend clicks to
 * onViewClicked through a debouncing listener. The button view is kept in bSendView, so unbind can
 * both detach that listener and null the fields.
 */
package tr.brirovex.bilgepuan.activities.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class PracticalDetail_ViewBinding implements Unbinder {
  private PracticalDetail target;

  private View bSendView;

  @UiThread
  public PracticalDetail_ViewBinding(PracticalDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticalDetail_ViewBinding(final PracticalDetail target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.myWeb = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'myWeb'", WebView.class);
    View view;
    // The error message names both the field and the handler, because this one id feeds both.
    view = Utils.findRequiredView(source, R.id.bSend, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.bSend, "field 'ibBack'", Button.class);
    bSendView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // reaches onViewClicked only once.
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
    PracticalDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.myWeb = null;
    target.ibBack = null;

    // Removing the listener drops the anonymous listener's reference to target.
    bSendView.setOnClickListener(null);
    bSendView = null;
  }
}
