/*
 * Connects the friend settings sheet to its layout. The constructor looks up each view by id and
 * stores it in the dialog's fields. It also sends clicks on the close button and the remove row to
 * onViewClicked, through listeners that collapse rapid repeat taps. unbind reverses this by
 * clearing the fields and both listeners, and it may be called only once.
 */
package tr.brirovex.bilgepuan.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;

public class FriendSettingsBottomDialog_ViewBinding implements Unbinder {
  private FriendSettingsBottomDialog target;

  /**
   * Kept so that unbind can detach the close button's listener.
   */
  private View view7f090051;

  /**
   * Kept so that unbind can detach the remove row's listener, since the row has no field on the
   * dialog.
   */
  private View view7f09019d;

  @UiThread
  public FriendSettingsBottomDialog_ViewBinding(FriendSettingsBottomDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id or holds a view of another
    // type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.switchBlock = Utils.findRequiredViewAsType(source, R.id.switchBlock, "field 'switchBlock'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
    view7f090051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRemoveButton, "method 'onViewClicked'");
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendSettingsBottomDialog target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.switchBlock = null;
    target.btnClose = null;
    target.tvCity = null;
    target.tvName = null;
    target.text1 = null;
    target.text2 = null;

    view7f090051.setOnClickListener(null);
    view7f090051 = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
  }
}
