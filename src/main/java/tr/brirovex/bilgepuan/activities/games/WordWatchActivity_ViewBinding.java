/*
 * Looks up five views of a WordWatchActivity by resource id and stores them in its fields, then
 * sets those fields back to null on unbind. The one-argument constructor searches the activity's
 * window and the two-argument one searches any root it is given. Construction must come before
 * unbind, and unbind may run only once.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class WordWatchActivity_ViewBinding implements Unbinder {
  private WordWatchActivity target;

  @UiThread
  public WordWatchActivity_ViewBinding(WordWatchActivity target) {
    // Passes the activity's whole window tree as the search root, so this works only after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordWatchActivity_ViewBinding(WordWatchActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another class, so a layout change fails here at bind time rather than later on use.
    target.layClose = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layClose'", LinearLayout.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rvOption, "field 'rvOption'", RecyclerView.class);
    target.rvOption1 = Utils.findRequiredViewAsType(source, R.id.rvOption1, "field 'rvOption1'", RecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", MyTextView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordWatchActivity target = this.target;
    // The first unbind sets target to null, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layClose = null;
    target.rvOption = null;
    target.rvOption1 = null;
    target.tvInfo = null;
    target.btnSend = null;
  }
}
