/*
 * Connects each view field of MainPoint to the view with the matching id, and releases them later.
 * The one-argument constructor searches the activity's decor view, and the two-argument one
 * searches any root it is given. unbind may run only once, and afterwards every bound field is
 * null.
 */
package tr.brirovex.bilgepuan.activities.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class MainPoint_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings were already cleared.
   */
  private MainPoint target;

  @UiThread
  public MainPoint_ViewBinding(MainPoint target) {
    // Uses the window's decor view as the search root, so the ids are found only once the
    // activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainPoint_ViewBinding(MainPoint target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the view to the given class. A
    // missing view or a view of the wrong type throws IllegalStateException, with the quoted field
    // description in the message. Each MyTextView field needs a view of that class in the layout.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", MyTextView.class);
    target.layOne = Utils.findRequiredViewAsType(source, R.id.layOne, "field 'layOne'", LinearLayout.class);
    target.layTwo = Utils.findRequiredViewAsType(source, R.id.layTwo, "field 'layTwo'", LinearLayout.class);
    target.tvTarget1 = Utils.findRequiredViewAsType(source, R.id.tvTarget1, "field 'tvTarget1'", MyTextView.class);
    target.tvTarget2 = Utils.findRequiredViewAsType(source, R.id.tvTarget2, "field 'tvTarget2'", MyTextView.class);
    target.tvTarget3 = Utils.findRequiredViewAsType(source, R.id.tvTarget3, "field 'tvTarget3'", MyTextView.class);
    target.tvTarget4 = Utils.findRequiredViewAsType(source, R.id.tvTarget4, "field 'tvTarget4'", MyTextView.class);
    target.tvTarget5 = Utils.findRequiredViewAsType(source, R.id.tvTarget5, "field 'tvTarget5'", MyTextView.class);
    target.tvTarget6 = Utils.findRequiredViewAsType(source, R.id.tvTarget6, "field 'tvTarget6'", MyTextView.class);
    target.tvTarget7 = Utils.findRequiredViewAsType(source, R.id.tvTarget7, "field 'tvTarget7'", MyTextView.class);
    target.imgTarget1 = Utils.findRequiredViewAsType(source, R.id.imgTarget1, "field 'imgTarget1'", ImageView.class);
    target.imgTarget2 = Utils.findRequiredViewAsType(source, R.id.imgTarget2, "field 'imgTarget2'", ImageView.class);
    target.layThirt = Utils.findRequiredViewAsType(source, R.id.layThirt, "field 'layThirt'", LinearLayout.class);
    target.tvSertifikaTitle = Utils.findRequiredViewAsType(source, R.id.tvSertifikaTitle, "field 'tvSertifikaTitle'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.layFour = Utils.findRequiredViewAsType(source, R.id.layFour, "field 'layFour'", LinearLayout.class);
    target.layNull = Utils.findRequiredViewAsType(source, R.id.layNull, "field 'layNull'", LinearLayout.class);
    target.tvOneri = Utils.findRequiredViewAsType(source, R.id.tvOneri, "field 'tvOneri'", MyTextView.class);
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvBook, "field 'rvBook'", RecyclerView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
    target.layHis1 = Utils.findRequiredViewAsType(source, R.id.layHis1, "field 'layHis1'", LinearLayout.class);
    target.layHis2 = Utils.findRequiredViewAsType(source, R.id.layHis2, "field 'layHis2'", LinearLayout.class);
    target.layHis4 = Utils.findRequiredViewAsType(source, R.id.layHis4, "field 'layHis4'", LinearLayout.class);
    target.imgHistory2 = Utils.findRequiredViewAsType(source, R.id.imgHistory2, "field 'imgHistory2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and clearing this.target first makes a second call fail with
    // IllegalStateException instead of nulling the fields again.
    MainPoint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so using any of them
    // afterwards gives a NullPointerException.
    target.layBack = null;
    target.tvTitle = null;
    target.tvPoint = null;
    target.layOne = null;
    target.layTwo = null;
    target.tvTarget1 = null;
    target.tvTarget2 = null;
    target.tvTarget3 = null;
    target.tvTarget4 = null;
    target.tvTarget5 = null;
    target.tvTarget6 = null;
    target.tvTarget7 = null;
    target.imgTarget1 = null;
    target.imgTarget2 = null;
    target.layThirt = null;
    target.tvSertifikaTitle = null;
    target.web = null;
    target.layFour = null;
    target.layNull = null;
    target.tvOneri = null;
    target.rvBook = null;
    target.rvTitle = null;
    target.layHis1 = null;
    target.layHis2 = null;
    target.layHis4 = null;
    target.imgHistory2 = null;
  }
}
