/*
 * ButterKnife view binding for MainMajor: the constructor looks up each bound view by id in a root
 * view and assigns it to the matching field of the activity, and unbind sets those fields back to
 * null. The one-argument constructor uses the window's decor view as that root, so it must run
 * after the activity's layout has been set. Each lookup throws IllegalStateException if its id is
 * missing or the view has the wrong type, using the field description in the message.
 */
package tr.brirovex.bilgepuan.activities.major;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class MainMajor_ViewBinding implements Unbinder {
  private MainMajor target;

  @UiThread
  public MainMajor_ViewBinding(MainMajor target) {
    // The decor view is the top of the window's view tree, so the lookups search the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMajor_ViewBinding(MainMajor target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing id stops binding, and the fields after it stay
    // unassigned.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.layInfo = Utils.findRequiredViewAsType(source, R.id.layInfo, "field 'layInfo'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.rvMajor = Utils.findRequiredViewAsType(source, R.id.rvMajor, "field 'rvMajor'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.layAdd = Utils.findRequiredViewAsType(source, R.id.layAdd, "field 'layAdd'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", MyTextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", MyTextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", MyTextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", MyTextView.class);
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tvCount1, "field 'tvCount1'", MyTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", MyTextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tvCount2, "field 'tvCount2'", MyTextView.class);
    target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tvCount3, "field 'tvCount3'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields are, so a second unbind finds null and throws instead of
    // running twice.
    MainMajor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once bindings are released.
    target.layBack = null;
    target.layInfo = null;
    target.tvInfo = null;
    target.rvMajor = null;
    target.ivIcon = null;
    target.layAdd = null;
    target.tvName = null;
    target.tvCity = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvCount1 = null;
    target.tvNumber = null;
    target.tvCount2 = null;
    target.tvCount3 = null;
  }
}
