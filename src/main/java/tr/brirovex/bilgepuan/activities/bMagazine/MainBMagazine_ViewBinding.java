/*
 * Binds the magazine screen's views into the fields of a MainBMagazine and clears them again. The
 * one-argument constructor looks every view up from the activity's window decor view, while the
 * two-argument one searches any given root. Each lookup fails at bind time if the id is missing or
 * the view has another type. unbind may run once per instance; afterwards the fields are null and
 * a second call throws.
 */
package tr.brirovex.bilgepuan.activities.bMagazine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class MainBMagazine_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private MainBMagazine target;

  @UiThread
  public MainBMagazine_ViewBinding(MainBMagazine target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainBMagazine_ViewBinding(MainBMagazine target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is absent or the view is
    // not the requested class, so a layout change shows up here rather than as a later
    // NullPointerException.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.viewPager1 = Utils.findRequiredViewAsType(source, R.id.viewPager1, "field 'viewPager1'", ViewPager.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MyTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.layGeri = Utils.findRequiredViewAsType(source, R.id.layGeri, "field 'layGeri'", LinearLayout.class);
    target.layIleri = Utils.findRequiredViewAsType(source, R.id.layIleri, "field 'layIleri'", LinearLayout.class);
    target.layBasket = Utils.findRequiredViewAsType(source, R.id.layBasket, "field 'layBasket'", LinearLayout.class);
    target.slay1 = Utils.findRequiredViewAsType(source, R.id.slay1, "field 'slay1'", LinearLayout.class);
    target.slay2 = Utils.findRequiredViewAsType(source, R.id.slay2, "field 'slay2'", LinearLayout.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tvPageNumber, "field 'tvPageNumber'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBMagazine target = this.target;
    // Clearing target before nulling the fields makes a second call fail fast instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.viewPager = null;
    target.viewPager1 = null;
    target.tvDate = null;
    target.tvCount = null;
    target.layGeri = null;
    target.layIleri = null;
    target.layBasket = null;
    target.slay1 = null;
    target.slay2 = null;
    target.tvPageNumber = null;
  }
}
