/*
 * Binds the six StoreBook view fields to their layout views and releases them. The decor-view
 * constructor delegates to the constructor that takes a root view. There, each lookup fails with
 * the field name if the id is absent or the view is not of the expected type. unbind clears target
 * before setting the fields to null, so it works once and a second call throws
 * IllegalStateException.
 */
package tr.brirovex.bilgepuan.activities.eBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import tr.brirovex.bilgepuan.R;

public class StoreBook_ViewBinding implements Unbinder {
  private StoreBook target;

  @UiThread
  public StoreBook_ViewBinding(StoreBook target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreBook_ViewBinding(StoreBook target, View source) {
    this.target = target;

    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.layMenu = Utils.findRequiredViewAsType(source, R.id.layMenu, "field 'layMenu'", LinearLayout.class);
    // The field rvBook is filled from the id rvBooks, so renaming either side must keep this
    // pairing.
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvBooks, "field 'rvBook'", RecyclerView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreBook target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.layMenu = null;
    target.rvBook = null;
    target.rvTitle = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
