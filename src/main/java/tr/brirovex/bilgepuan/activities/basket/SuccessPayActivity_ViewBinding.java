/*
 * Binds SuccessPayActivity's webView field and attaches the done button's click handler, then
 * undoes both in unbind. The button view is kept in bDoneView so that unbind can remove its
 * listener. Construction must follow layout inflation, and unbind may run only once.
 */
package tr.brirovex.bilgepuan.activities.basket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class SuccessPayActivity_ViewBinding implements Unbinder {
  private SuccessPayActivity target;

  private View bDoneView;

  @UiThread
  public SuccessPayActivity_ViewBinding(SuccessPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessPayActivity_ViewBinding(final SuccessPayActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bDone, "method 'onViewClicked'");
    bDoneView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a rapid double tap does not normally call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Removing the listener drops the anonymous callback's reference to the activity along with
    // the view.
    bDoneView.setOnClickListener(null);
    bDoneView = null;
  }
}
