/*
 * Bottom sheet that shows a person's avatar, name and city and reports a confirm tap to a
 * callback. Before the sheet builds its view, the caller sets a Friend, a MajorData or both, plus
 * a Callback. initScreen fills the views from whichever source is set. onViewClicked forwards that
 * source to the callback and closes the sheet.
 */
package tr.brirovex.bilgepuan.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.Friend;
import tr.brirovex.bilgepuan.manager.api.model.MajorData;

public class AddRequest extends BaseBottomDialog {

    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvName)
    MyTextView tvName;
    @BindView(R.id.tvCity)
    MyTextView tvCity;
    @BindView(R.id.btnClose)
    Button btnClose;

    private Friend mFriend;

    /**
     * Second data source. When both this and mFriend are set, initScreen writes this one last, so
     * its avatar, name and city are the ones shown.
     */
    private MajorData mFriend1;

    private PicassoHelper mPicasso;
    private Callback mCallback;

    @Override
    public void initScreen() {
        mPicasso = new PicassoHelper(getContext());

        // When neither source is set, nothing is loaded and the views keep their layout defaults.
        if (mFriend != null) {
            mPicasso.load(ivAvatar, mFriend.getmPhoto(), R.drawable.profile);
            tvName.setText(mFriend.getmUsername());
            tvCity.setText(mFriend.getmCity());
        }
        if (mFriend1 != null) {
            mPicasso.load(ivAvatar, mFriend1.getPhoto(), R.drawable.profile);
            tvName.setText(mFriend1.getName());
            tvCity.setText(mFriend1.getCity());
        }
    }

    @OnClick({R.id.llRemoveButton, R.id.btnClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two checks run independently. With both sources set, the callback gets two
            // calls, onAddFriendClicked first, before the sheet closes.
            case R.id.llRemoveButton:
                if (mFriend != null) {
                    if (mCallback != null) {
                        mCallback.onAddFriendClicked(mFriend);

                    }
                }
                if (mFriend1 != null) {
                    if (mCallback != null) {
                        mCallback.onAddMajorClicked(mFriend1);

                    }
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

    public void setFriend1(MajorData mFriend1) {
        this.mFriend1 = mFriend1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottom_send_friends;
    }

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    public interface Callback {
        void onAddFriendClicked(Friend mFriend);

        void onAddMajorClicked(MajorData mFriend1);
    }

}
