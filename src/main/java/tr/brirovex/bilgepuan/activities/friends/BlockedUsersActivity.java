/*
 * Shows the current user's blocked users and lets each one be switched on or off. Loading the list
 * and each switch change are server calls, and every change, whether it succeeds or fails, is
 * followed by a fresh load. The rows therefore come from the server rather than from the switch
 * state. A progress dialog is shown before each call and hidden by the list reply's callbacks, and
 * that reply decides which of layTrue and layFalse is visible.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.BlockedUserListAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.BlockedUser;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetBlockedUserListResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.SendBlockUserResponse;
import tr.brirovex.bilgepuan.util.Base64;

public class BlockedUsersActivity extends BaseActivity {

    @BindView(R.id.rvBlockedUsers)  RecyclerView rvBlockedUsers;
    @BindView(R.id.layBack)  LinearLayout layBack;
    @BindView(R.id.latTrue)  LinearLayout layTrue;
    @BindView(R.id.layFalse)  LinearLayout layFalse;
    private BlockedUserListAdapter mBlockedUserListAdapter;
    private List<BlockedUser> mBlockedUserList;
    private User mUser;

    public static void start(Context context) {
        Intent starter = new Intent(context, BlockedUsersActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initScreen() {
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(),getString(R.string.font));
        mUser=getPreferences().getUser();
        mBlockedUserList=new ArrayList<>();
        mBlockedUserListAdapter=new BlockedUserListAdapter(getContext(),mBlockedUserList);
        mBlockedUserListAdapter.setCallback(mCallback);
        rvBlockedUsers.setAdapter(mBlockedUserListAdapter);
        showProgressDialog();
        sendGetBlockedUserRequest();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blocked_users;
    }

    @OnClick(R.id.layBack)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layBack) {
            finish();
        }
    }
    private BlockedUserListAdapter.Callback mCallback = new BlockedUserListAdapter.Callback() {
        @Override
        public void onSwitchChanged(BlockedUser blockedUser, boolean status) {
            // The switch position maps to "1" for true and "0" for false and is sent with the
            // row's user id. The dialog stays up until the reload that follows has finished.
            showProgressDialog();
            sendBlockUserRequest(blockedUser.getId(),status?"1":"0");
        }
    };

    private void sendGetBlockedUserRequest() {
        // Two fixed values are sent along with the user id.
        final String p1 = Base64.encode(SplashScreenActivity.DEFAULT);
        final String p2 = Base64.encode("A");
        getApp().getApiEndpoint().createGetBlockedFriendListRequest(mUser.getIdInBase64(),p1,p2).enqueue(new Callback<GetBlockedUserListResponse>() {
            @Override
            public void onResponse(Call<GetBlockedUserListResponse> call, Response<GetBlockedUserListResponse> response) {
                // A reply without a body is handled as a failure. onFailure never reads the
                // throwable, so passing null is not dereferenced.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                hideProgressDialog();
                // An empty part1 shows layFalse and leaves any old rows behind the hidden layTrue.
                // Any other value refills the list from getBlockedUserList.
                if (response.body().getPart1().contentEquals("")){
                    layFalse.setVisibility(View.VISIBLE);
                    layTrue.setVisibility(View.GONE);
                }else{
                    layFalse.setVisibility(View.GONE);
                    layTrue.setVisibility(View.VISIBLE);
                    mBlockedUserList.clear();
                    mBlockedUserList.addAll(response.body().getBlockedUserList());
                    mBlockedUserListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<GetBlockedUserListResponse> call, Throwable throwable) {
                // A failure still shows layTrue, but with no rows.
                layFalse.setVisibility(View.GONE);
                layTrue.setVisibility(View.VISIBLE);
                mBlockedUserList.clear();
                mBlockedUserListAdapter.notifyDataSetChanged();
                hideProgressDialog();
            }
        });
    }

    private void sendBlockUserRequest(int id, String status) {
        // The numeric id is sent as its decimal text, so 42 is encoded from "42".
        final String p1 =Base64.encode(""+id);
        final String p2 =Base64.encode(status);
        final String p3 =Base64.encode(SplashScreenActivity.DEFAULT);
        final String p4 =Base64.encode("A");
        getApp().getApiEndpoint().createSendBlockUserRequest(mUser.getIdInBase64(),p1,p2,p3,p4).enqueue(new Callback<SendBlockUserResponse>() {
            @Override
            public void onResponse(Call<SendBlockUserResponse> call, Response<SendBlockUserResponse> response) {
                // The reply body is not read. The dialog is hidden and shown again, and the
                // reload's callbacks then hide it.
                hideProgressDialog();
                showProgressDialog();
                sendGetBlockedUserRequest();
            }

            @Override
            public void onFailure(Call<SendBlockUserResponse> call, Throwable throwable) {
                // On failure the list is reloaded so the switches show the saved state.
                sendGetBlockedUserRequest();
            }
        });
    }
}
