/*
 * Connects AddRequest2 to its inflated layout. The constructor looks up the three display views by
 * id and assigns them straight into the dialog's fields. It also routes taps on the confirm row
 * and the close button to onViewClicked, which tells them apart by id. unbind reverses this once,
 * clearing the fields and detaching both listeners.
 */
package tr.brirovex.bilgepuan.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;

public class AddRequest2_ViewBinding implements Unbinder {
    private AddRequest2 target;

    /**
     * These click sources are kept so unbind can detach their listeners later.
     */
    private View llRemoveButtonView;
    private View btnCloseView;

    @UiThread
    public AddRequest2_ViewBinding(final AddRequest2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch fails at bind time rather than at first use.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        llRemoveButtonView = Utils.findRequiredView(source, R.id.llRemoveButton, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not reach
        // onViewClicked twice.
        llRemoveButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        btnCloseView=Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
        btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddRequest2 target = this.target;
        // target is cleared first, so a second unbind throws here instead of touching views that
        // are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvCity = null;
        target.tvName = null;

        llRemoveButtonView.setOnClickListener(null);
        llRemoveButtonView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
