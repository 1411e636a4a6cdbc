/*
 * Connects TextListDialog's lvTextList field to the view with that id when bound, and sets it back
 * to null on unbind.
 */
package tr.brirovex.bilgepuan.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.bilgepuan.R;

public class TextListDialog_ViewBinding implements Unbinder {
    private TextListDialog target;

    @UiThread
    public TextListDialog_ViewBinding(TextListDialog target, View source) {
        this.target = target;

        // Throws when the layout has no view with this id, instead of leaving the field null.
        target.lvTextList = Utils.findRequiredViewAsType(source, R.id.lvTextList, "field 'lvTextList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextListDialog target = this.target;
        // A second unbind throws, since the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvTextList = null;
    }
}
