/*
 * Binds the name text, row container and plain marker view of one book-title item into a
 * BookTitleAdapter.ProductHolder, and nulls them again on unbind. A repeated unbind throws.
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

public class BookTitleAdapter$ProductHolder_ViewBinding implements Unbinder {
  private BookTitleAdapter.ProductHolder target;

  @UiThread
  public BookTitleAdapter$ProductHolder_ViewBinding(BookTitleAdapter.ProductHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
    // findRequiredView does no type cast, since the holder field is a plain View. It still fails
    // if the id is absent.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookTitleAdapter.ProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.row = null;
    target.view = null;
  }
}
