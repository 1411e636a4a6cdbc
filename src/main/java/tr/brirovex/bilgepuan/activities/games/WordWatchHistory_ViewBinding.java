/*
 * Binds four views of WordWatchHistory by id into its fields and nulls them on unbind.
 * Construction must precede unbind, which may run once.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class WordWatchHistory_ViewBinding implements Unbinder {
  private WordWatchHistory target;

  @UiThread
  public WordWatchHistory_ViewBinding(WordWatchHistory target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordWatchHistory_ViewBinding(WordWatchHistory target, View source) {
    this.target = target;

    // Field names differ from ids here, such as layBack for layClose, rvBook for rvResult and
    // layTrue for latTrue. The quoted string names the field in the exception thrown when the id
    // is missing or has the wrong type.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layBack'", LinearLayout.class);
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvResult, "field 'rvBook'", RecyclerView.class);
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.latTrue, "field 'layTrue'", LinearLayout.class);
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordWatchHistory target = this.target;
    // Reached on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.rvBook = null;
    target.layTrue = null;
    target.layFalse = null;
  }
}
