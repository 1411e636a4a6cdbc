/*
 * Finds Contact's six view fields in a view tree by layout id, checks each against its expected
 * type, and clears them all again on unbind.
 */
package tr.brirovex.bilgepuan.activities.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class Contact_ViewBinding implements Unbinder {
    private Contact target;

    @UiThread
    public Contact_ViewBinding(Contact target) {
        // Without an explicit root, the activity window's decor view is searched, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Contact_ViewBinding(Contact target, View source) {
        this.target = target;

        target.layClose = Utils.findRequiredViewAsType(source, R.id.layClose, "field 'layClose'", MyTextView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", MyTextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", MyTextView.class);
        target.layPhone = Utils.findRequiredViewAsType(source, R.id.layPhone, "field 'layPhone'", LinearLayout.class);
        target.layMail = Utils.findRequiredViewAsType(source, R.id.layMail, "field 'layMail'", LinearLayout.class);
        target.layMap = Utils.findRequiredViewAsType(source, R.id.layMap, "field 'layMap'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Contact target = this.target;
        // target is nulled before the fields, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layClose = null;
        target.text1 = null;
        target.text2 = null;
        target.layPhone = null;
        target.layMail = null;
        target.layMap = null;
    }
}
