/*
 * Shows a bottom sheet of settings for one friend: avatar, name and city, a block switch, a remove
 * row and a close button. The caller sets the friend and the callback before the screen is built.
 * initScreen then fills the bound views from the friend and wires the switch, while onViewClicked
 * handles the remove row and the close button. Each action is reported through the callback and
 * then closes the sheet.
 */
package tr.brirovex.bilgepuan.dialog;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.Friend;

public class FriendSettingsBottomDialog extends BaseBottomDialog {

    @BindView(R.id.ivAvatar) CircleImageView ivAvatar;
    @BindView(R.id.text1) TextView text1;
    @BindView(R.id.text2) TextView text2;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvCity) TextView tvCity;
    @BindView(R.id.switchBlock) Switch switchBlock;
    @BindView(R.id.btnClose) Button btnClose;

    private Callback mCallback;
    private Friend mFriend;

    private PicassoHelper mPicasso;

    @Override public int getLayoutId() {
        return R.layout.bottom_dialog_friend_settings;
    }

    /**
     * Uses the bound views, so it must run after binding. A friend set after this call is not
     * shown.
     */
    @Override public void initScreen() {

        Typeface bold = Typeface.createFromAsset(getContext().getAssets(), "Comfortaa-Bold.ttf");
        btnClose.setTypeface(bold);
        text1.setTypeface(bold);
        text2.setTypeface(bold);

        mPicasso = new PicassoHelper(getContext());

        // With no friend, only the fonts and the switch listener are applied, and the avatar, name
        // and city keep what the layout defines.
        if (mFriend != null) {
            mPicasso.load(ivAvatar, mFriend.getmPhoto(), R.drawable.profile);
            tvName.setText(mFriend.getmUsername());
            tvName.setTypeface(bold);
            tvCity.setText(mFriend.getmCity());
            tvCity.setTypeface(bold);
        }

        switchBlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Fires on any change of the checked state and passes the new value, then closes the
            // sheet. With no callback the switch still flips, but the sheet stays open.
            @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (mCallback != null) {
                    mCallback.onBlockFriend(mFriend, b);
                    dismiss();
                }
            }
        });
    }

    @OnClick({ R.id.llRemoveButton, R.id.btnClose }) public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes the sheet even when there is no callback. It passes a null friend if none was
            // set.
            case R.id.llRemoveButton:
                if (mCallback != null) {
                    mCallback.onRemoveFriendClicked(mFriend);
                }
                dismiss();
                break;
            case R.id.btnClose:
                dismiss();
                break;
        }
    }

    public void setFriend(Friend mFriend) {
        this.mFriend = mFriend;
    }

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    public interface Callback {
        void onBlockFriend(Friend mFriend, boolean isBlock);

        void onRemoveFriendClicked(Friend mFriend);
    }
}
