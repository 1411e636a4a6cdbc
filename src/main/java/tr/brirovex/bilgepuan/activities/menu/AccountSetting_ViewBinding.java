/*
 * Finds each view field of AccountSetting in a view tree by its layout id, assigns it with the
 * expected type, and clears all of them again on unbind. The layout ids and field types must
 * therefore match the layout, or lookup fails for the first mismatched field.
 */
package tr.brirovex.bilgepuan.activities.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;

public class AccountSetting_ViewBinding implements Unbinder {
    private AccountSetting target;

    @UiThread
    public AccountSetting_ViewBinding(AccountSetting target) {
        // Without an explicit root, the activity window's decor view is searched, so this must run
        // after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSetting_ViewBinding(AccountSetting target, View source) {
        this.target = target;

        // The quoted field name appears in the error message when the id is missing or has another
        // view type.
        target.bSave = Utils.findRequiredViewAsType(source, R.id.laySave, "field 'bSave'", LinearLayout.class);
        target.layFinish = Utils.findRequiredViewAsType(source, R.id.layFinish, "field 'layFinish'", LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
        target.changeImg = Utils.findRequiredViewAsType(source, R.id.changeImg, "field 'changeImg'", ImageView.class);
        target.etMail = Utils.findRequiredViewAsType(source, R.id.editMail, "field 'etMail'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'etName'", EditText.class);
        target.etSurname = Utils.findRequiredViewAsType(source, R.id.editSurname, "field 'etSurname'", EditText.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'etPhoneNumber'", EditText.class);
        target.layPassChange = Utils.findRequiredViewAsType(source, R.id.layPassChange, "field 'layPassChange'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSetting target = this.target;
        // target is nulled before the fields, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bSave = null;
        target.layFinish = null;
        target.ivAvatar = null;
        target.changeImg = null;
        target.etMail = null;
        target.etName = null;
        target.etSurname = null;
        target.etPhoneNumber = null;
        target.layPassChange = null;
    }
}
