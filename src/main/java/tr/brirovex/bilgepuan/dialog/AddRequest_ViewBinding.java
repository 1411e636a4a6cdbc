/*
 * Binds AddRequest to its layout by putting the avatar, name, city and close button into the
 * dialog's fields. Taps on both the close button and the confirm row call onViewClicked, which
 * chooses the action by view id. unbind clears the fields and detaches both listeners, and it may
 * run only once.
 */
package tr.brirovex.bilgepuan.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class AddRequest_ViewBinding implements Unbinder {
    private AddRequest target;

    private View btnCloseView;
    private View llRemoveButtonView;

    @UiThread
    public AddRequest_ViewBinding(final AddRequest target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
        // Name and city must be MyTextView in the layout; a plain TextView there fails this
        // lookup.
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", MyTextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);


        // btnClose is both a field and a click source. It is looked up once, cast to Button for
        // the field and kept as a plain View so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");

        target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


       llRemoveButtonView =Utils.findRequiredView(source,R.id.llRemoveButton,"method 'onViewClicked'");
       llRemoveButtonView.setOnClickListener(new DebouncingOnClickListener() {
           @Override
           public void doClick(View p0) {
                target.onViewClicked(p0);
           }
       });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddRequest target = this.target;
        // Because target is cleared on the first call, any repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvCity = null;
        target.tvName = null;
        target.btnClose = null;

        btnCloseView.setOnClickListener(null);
        btnCloseView = null;

        llRemoveButtonView.setOnClickListener(null);
        llRemoveButtonView=null;
    }
}
