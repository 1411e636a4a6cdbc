/*
 * Finds each of eight views by id in the given root view and assigns it to the matching
 * MainFragment field; unbind later sets those fields back to null. Utils.findRequiredViewAsType
 * throws when a view is missing or has another type, so the layout must hold all eight ids with
 * these types.
 */
package tr.brirovex.bilgepuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.layFace = Utils.findRequiredViewAsType(source, R.id.layFace, "field 'layFace'", LinearLayout.class);
    target.layTwit = Utils.findRequiredViewAsType(source, R.id.layTwit, "field 'layTwit'", LinearLayout.class);
    target.layIns = Utils.findRequiredViewAsType(source, R.id.layIns, "field 'layIns'", LinearLayout.class);
    target.layArkadas = Utils.findRequiredViewAsType(source, R.id.layArkadas, "field 'layArkadas'", LinearLayout.class);
    target.layParent = Utils.findRequiredViewAsType(source, R.id.layParent, "field 'layParent'", LinearLayout.class);
    target.layGeriBildirim = Utils.findRequiredViewAsType(source, R.id.layGeriBildirim, "field 'layGeriBildirim'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so code that still touches them gets null.
    target.rvProducts = null;
    target.viewPager = null;
    target.layFace = null;
    target.layTwit = null;
    target.layIns = null;
    target.layArkadas = null;
    target.layParent = null;
    target.layGeriBildirim = null;
  }
}
