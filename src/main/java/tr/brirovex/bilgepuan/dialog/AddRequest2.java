/*
 * Bottom sheet that shows a NewChatFriend's avatar, name and city. A tap on the confirm row hands
 * the friend to the callback and closes the sheet, while the close button only closes it.
 * AddRequest2_ViewBinding fills the view fields before initScreen reads them.
 */
package tr.brirovex.bilgepuan.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.NewChatFriend;

public class AddRequest2 extends BaseBottomDialog {

    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCity)
    TextView tvCity;

    private NewChatFriend mFriend;
    private PicassoHelper mPicasso;
    private Callback mCallback;

    @Override
    public void initScreen() {
        mPicasso = new PicassoHelper(getContext());
        // Without a friend, the views keep their layout defaults.
        if (mFriend != null) {
            mPicasso.load(ivAvatar, mFriend.getPhoto(), R.drawable.profile);
            tvName.setText(mFriend.getName());
            tvCity.setText(mFriend.getCity());
        }
    }


    @OnClick({R.id.llRemoveButton, R.id.btnClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llRemoveButton:
                if (mCallback != null) {
                    // Unlike AddRequest, the friend is passed without a null check, so the
                    // callback receives null if setFriend was never called.
                    mCallback.onAddFriendClicked(mFriend);
                }
                dismiss();
                break;
            case R.id.btnClose:
                dismiss();
                break;
        }
    }

    public void setFriend(NewChatFriend mFriend) {
        this.mFriend = mFriend;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottom_send_friends;
    }

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    public interface Callback {

        void onAddFriendClicked(NewChatFriend mFriend);

    }

}
