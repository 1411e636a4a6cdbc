/*
 * Looks up AlertDialog's two buttons, two text views and image by id into its fields, and clears
 * them on unbind. No click listeners are set here, because AlertDialog attaches itself to both
 * buttons in bindEvents.
 */
package tr.brirovex.bilgepuan.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class AlertDialog_ViewBinding implements Unbinder {
    private AlertDialog target;

    @UiThread
    public AlertDialog_ViewBinding(final AlertDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.bPositive = Utils.findRequiredViewAsType(source, R.id.bPositive, "field 'bPositive'", Button.class);
        target.bNegative = Utils.findRequiredViewAsType(source, R.id.bNegative, "field 'bNegative'", Button.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        AlertDialog target = this.target;
        // unbind works once; clearing target makes any repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to views of a layout that is going
        // away.
        target.bPositive = null;
        target.bNegative = null;
        target.tvDescription = null;
        target.tvTitle = null;
        target.imageView = null;


    }
}
