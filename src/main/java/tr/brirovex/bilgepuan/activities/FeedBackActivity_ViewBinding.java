/*
 * Binds FeedBackActivity's view fields: the constructor looks up each id under a root view and
 * stores it in the matching field, and unbind clears those fields and the target reference.
 */
package tr.brirovex.bilgepuan.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // When only the activity is given, the window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.imgSendImage = Utils.findRequiredViewAsType(source, R.id.imgSendImage, "field 'imgSendImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
    target.yorum = Utils.findRequiredViewAsType(source, R.id.yorum, "field 'yorum'", EditText.class);
    target.lyFrom = Utils.findRequiredViewAsType(source, R.id.lyFrom, "field 'lyFrom'", LinearLayout.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches repeat calls.
    this.target = null;

    target.layBack = null;
    target.imgSendImage = null;
    target.tvTitle = null;
    target.yorum = null;
    target.lyFrom = null;
    target.send = null;
  }
}
