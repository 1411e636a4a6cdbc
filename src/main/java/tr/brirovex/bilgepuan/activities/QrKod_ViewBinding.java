/*
 * Binds QrKod's seven annotated view fields by id and releases them on unbind. The single-argument
 * constructor looks the views up under the activity's decor view. Each lookup is required and
 * type-checked, so a missing id or a view of another class fails at bind time, naming the field.
 * unbind clears the stored target before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package tr.brirovex.bilgepuan.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class QrKod_ViewBinding implements Unbinder {
  private QrKod target;

  @UiThread
  public QrKod_ViewBinding(QrKod target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrKod_ViewBinding(QrKod target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", MyTextView.class);
    target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tv_exp'", MyTextView.class);
    // circle is bound as CircleProgressView and the text fields as the app's MyTextView, so the
    // layout must declare those classes or subclasses to pass the type check.
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", CircleProgressView.class);
    target.lay_dismiss = Utils.findRequiredViewAsType(source, R.id.lay_dismiss, "field 'lay_dismiss'", LinearLayout.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", MyTextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrKod target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_title = null;
    target.tv_exp = null;
    target.circle = null;
    target.lay_dismiss = null;
    target.second = null;
    target.close = null;
  }
}
