/*
 * Binds the views of MainBStore to its fields and clears them again. The constructor looks up each
 * view id in the source view, casts it to the field's type and stores it in the target. unbind
 * nulls the same fields and releases the target.
 */
package tr.brirovex.bilgepuan.activities.bStore;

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

public class MainBStore_ViewBinding implements Unbinder {
    private MainBStore target;

    @UiThread
    public MainBStore_ViewBinding(MainBStore target) {
        // Without an explicit source, views are looked up in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainBStore_ViewBinding(MainBStore target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change fails here, at binding time.
        target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
        target.layMenu = Utils.findRequiredViewAsType(source, R.id.layMenu, "field 'layMenu'", LinearLayout.class);
        target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvBooks, "field 'rvBook'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
        target.layNULL = Utils.findRequiredViewAsType(source, R.id.layNull, "field 'layNULL'", LinearLayout.class);
        target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
        target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainBStore target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layBack = null;
        target.layMenu = null;
        target.rvBook = null;
        target.viewPager = null;
        target.indicator = null;
        target.layNULL = null;
        target.layTrue = null;
        target.rvTitle = null;

    }
}
