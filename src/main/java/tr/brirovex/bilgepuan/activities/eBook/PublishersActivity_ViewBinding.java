/*
 * Connects PublishersActivity's four view fields to views looked up by id, and sets them back to
 * null on unbind. The one-argument constructor searches the activity window's decor view, while
 * the other searches the root it is given. A missing id or a view of the wrong type makes
 * findRequiredViewAsType fail, so the layout must provide layBack, rvMajor, layTrue and layFalse.
 */
package tr.brirovex.bilgepuan.activities.eBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class PublishersActivity_ViewBinding implements Unbinder {
  private PublishersActivity target;

  @UiThread
  public PublishersActivity_ViewBinding(PublishersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishersActivity_ViewBinding(PublishersActivity target, View source) {
    this.target = target;

    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvMajor, "field 'rvBook'", RecyclerView.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishersActivity target = this.target;
    // unbind nulls target the first time, so any repeated call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.rvBook = null;
    target.layTrue = null;
    target.layFalse = null;
  }
}
