/*
 * Lists the user's friends, shows the count text from the server, and lets the user remove, block
 * or message a friend or move to other friend screens. initScreen builds the list and adapter
 * once. sendGetFriendsDataListRequest fills them, and it runs again on every onPostResume and
 * after each remove or block call returns. One row action opens FriendSettingsBottomDialog, whose
 * callback shows a progress dialog and sends a remove or block request; the other row action opens
 * a conversation. Every request reads mUser, which is set in initScreen.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.serkancay.toastfy.Toastfy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.dialog.FriendSettingsBottomDialog;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.manager.api.model.ChatFriend;
import tr.brirovex.bilgepuan.manager.api.model.Friend;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.SendRemoveFriends;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetFriendsDataListResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.SendBlockUserResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class MainFriends extends BaseActivity {

    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.tvCountRequest)
    MyTextView tvCount;
    @BindView(R.id.laySetting)
    LinearLayout laySetting;
    @BindView(R.id.layFalse)
    LinearLayout layFalse;
    @BindView(R.id.latTrue)
    LinearLayout layTrue;
    @BindView(R.id.rvFriends)
    RecyclerView rvFriends;

    private User mUser;
    private List<Friend> mFriendList;
    private FriendListAdapter mFriendListAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainFriends.class);
        context.startActivity(intent);
    }


    @Override
    public void initScreen() {
        getWindow().getDecorView().getRootView();
        // mUser supplies the uuid for every request here, so it must be set before the first one
        // is sent.
        mUser = getPreferences().getUser();

        mFriendList = new ArrayList<>();
        // The adapter gets two callbacks: mCallback for the settings action and mCallback1 for
        // opening a chat.
        mFriendListAdapter = new FriendListAdapter(getContext(), mFriendList);
        mFriendListAdapter.setCallback(mCallback);
        mFriendListAdapter.setCallback1(mCallback1);
        rvFriends.setAdapter(mFriendListAdapter);

        showProgressDialog();
        sendGetFriendsDataListRequest();
    }

    /**
     * Reloads each time the activity comes back to the front, so the list and the count are
     * refreshed after returning from the screens opened here.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();


        showProgressDialog();
        sendGetFriendsDataListRequest();


    }

    @Override
    public void bindEvents() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_friends;
    }

    /**
     * All four views share this handler, which tells them apart by id.
     */
    @OnClick({R.id.laySetting, R.id.llSelectListButton, R.id.layBack, R.id.llSearchFriendButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSelectListButton:
                RandomFriendActivity.start(getContext());
                break;
            case R.id.laySetting:
                FriendSettingsActivity.start(getContext());
                break;
            case R.id.layBack:
                finish();
                break;
            case R.id.llSearchFriendButton:
                FindFriendsActivity.start(getContext());
                break;
        }
    }


    /**
     * Uses the same parameter scheme as the other requests: uuid from mUser, then
     * SplashScreenActivity.DEFAULT and "A", each encoded with the Base64 helper.
     */
    private void sendGetFriendsDataListRequest() {
        String uuid = mUser.getIdInBase64();
        String p1 = Base64.encode(SplashScreenActivity.DEFAULT);
        String p2 = Base64.encode("A");
        Call<GetFriendsDataListResponse> call = getApp().getApiEndpoint()
                .createGetFriendsDataListRequest(uuid, p1, p2);
        call.enqueue(new retrofit2.Callback<GetFriendsDataListResponse>() {
            @Override
            public void onResponse(Call<GetFriendsDataListResponse> call, Response<GetFriendsDataListResponse> response) {
                hideProgressDialog();
                // An unsuccessful status or a missing body leaves the list, both layouts and the
                // count as they were, with no message.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                // An empty part1 switches to layFalse and hides layTrue; in that branch the old
                // list is not cleared.
                if (response.body().getPart1().contentEquals("")) {
                    layFalse.setVisibility(View.VISIBLE);
                    layTrue.setVisibility(View.GONE);
                } else {
                    layFalse.setVisibility(View.GONE);
                    layTrue.setVisibility(View.VISIBLE);
                    mFriendList.clear();
                    mFriendList.addAll(response.body().getFriendList());
                    mFriendListAdapter.notifyDataSetChanged();
                }

                // part2 is shown as-is in tvCount. "" or "0" hides it, while a value such as "3"
                // makes it visible with the text 3.
                if (response.body().getPart2().contentEquals("") || response.body().getPart2().contentEquals("0")) {
                    tvCount.setVisibility(View.GONE);
                } else {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(response.body().getPart2());
                }

            }

            @Override
            public void onFailure(Call<GetFriendsDataListResponse> call, Throwable t) {
                Logger.L("FAIL " + t.getMessage());
                hideProgressDialog();
                Toastfy.m(getContext(), "JHFDJHFJS");
            }
        });
    }

    /**
     * value is "1" when onBlockFriend gets status true and "0" otherwise. The friend's user id is
     * turned into a string before encoding.
     */
    private void sendBlockUserRequest(Friend user, String value) {
        String uuid = mUser.getIdInBase64();
        String p1 = Base64.encode(user.getmUserId() + "");
        String p2 = Base64.encode(value);
        String p3 = Base64.encode(SplashScreenActivity.DEFAULT);
        String p4 = Base64.encode("A");
        Call<SendBlockUserResponse> call = getApp().getApiEndpoint()
                .createSendBlockUserRequest(uuid, p1, p2, p3, p4);
        call.enqueue(new retrofit2.Callback<SendBlockUserResponse>() {
            @Override
            public void onResponse(Call<SendBlockUserResponse> call, Response<SendBlockUserResponse> response) {
                // Any response, even an error status, triggers a reload, and the reload's own
                // response hides the progress dialog the caller showed.
                sendGetFriendsDataListRequest();
            }

            @Override
            public void onFailure(Call<SendBlockUserResponse> call, Throwable t) {
                // On failure the list is not reloaded; only the caller's progress dialog is
                // closed.
                hideProgressDialog();
            }
        });
    }

    private void sendRemoveUserRequest(Friend user) {
        String uuid = mUser.getIdInBase64();
        String p1 = Base64.encode(user.getmUserId() + "");
        String p2 = Base64.encode(SplashScreenActivity.DEFAULT);
        String p3 = Base64.encode("A");
        Call<SendRemoveFriends> call = getApp().getApiEndpoint()
                .createSendRemoveUserRequest(uuid, p1, p2, p3);
        call.enqueue(new retrofit2.Callback<SendRemoveFriends>() {
            @Override
            public void onResponse(Call<SendRemoveFriends> call, Response<SendRemoveFriends> response) {
                // As with blocking, the reload that follows hides the progress dialog shown before
                // the request.
                sendGetFriendsDataListRequest();
            }

            @Override
            public void onFailure(Call<SendRemoveFriends> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    private FriendListAdapter.Callback mCallback = new FriendListAdapter.Callback() {
        @Override
        public void onActionClicked(Friend user) {
            FriendSettingsBottomDialog dialog = new FriendSettingsBottomDialog();
            dialog.setFriend(user);
            dialog.setCallback(mFriendSettingsCallback);
            showDialog(dialog);
        }
    };

    private FriendListAdapter.Callback1 mCallback1 = new FriendListAdapter.Callback1() {
        @Override
        public void onActionClicked1(Friend user) {
            // Builds a ChatFriend from the row's data with a badge count of 0 and an empty last
            // message. getmUserId must hold a decimal integer, because Integer.parseInt throws
            // NumberFormatException otherwise.
            ChatFriend chatFriend = new ChatFriend();
            chatFriend.setName(user.getmUsername());
            chatFriend.setId(Integer.parseInt(user.getmUserId()));
            chatFriend.setBadgeCount(0);
            chatFriend.setPhoto(user.getmPhoto());
            chatFriend.setLastMessage("");

            ConversationsActivity.start(getContext(), chatFriend);
        }
    };

    private FriendSettingsBottomDialog.Callback mFriendSettingsCallback = new FriendSettingsBottomDialog.Callback() {
        @Override
        public void onRemoveFriendClicked(Friend user) {
            // The dialog shown here is closed by the reload after the request succeeds, or by
            // onFailure.
            showProgressDialog();
            sendRemoveUserRequest(user);
        }

        @Override
        public void onBlockFriend(Friend user, boolean status) {
            showProgressDialog();
            String value = status ? "1" : "0";
            sendBlockUserRequest(user, value);
        }
    };

    private TextWatcher mSearchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filtering starts only at three characters; shorter text leaves the current filter as
            // it was.
            if (s.length() > 2) {
                mFriendListAdapter.getFilter().filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
