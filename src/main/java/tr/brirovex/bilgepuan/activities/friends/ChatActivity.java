/*
 * Shows the friends available for chat, loaded from the server with an empty search word when the
 * screen starts and again on each broadcast. A reply replaces the rows in the shared list only
 * when part1 is non-empty. A missing body, an empty part1 or a failed call leaves the rows as they
 * were. The list button opens FriendListForChatActivity.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.adapter.ChatFriendListAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.manager.api.model.ChatFriend;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetFriendsListForChatResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

/**
 * Lists friends with conversations, and tapping one opens ConversationsActivity. The list reloads
 * whenever a "bilgepuan_chat" broadcast arrives while the screen is resumed.
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.rvFriends)
    RecyclerView rvFriends;
    private List<ChatFriend> mChatFriendList;
    private ChatFriendListAdapter mChatFriendListAdapter;
    private User mUser;

    public static void start(Context context) {
        Intent starter = new Intent(context, ChatActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();
        mChatFriendList = new ArrayList<>();
        mChatFriendListAdapter = new ChatFriendListAdapter(getContext(), mChatFriendList);
        mChatFriendListAdapter.setCallback(mCallback);
        rvFriends.setAdapter(mChatFriendListAdapter);
        // Sends an empty search word, as the broadcast handler does too.
        sendGetChatFriendListRequest("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    private ChatFriendListAdapter.Callback mCallback = new ChatFriendListAdapter.Callback() {
        @Override
        public void onFriendClicked(ChatFriend friend) {
            ConversationsActivity.start(getContext(), friend);
        }
    };

    @OnClick(R.id.ibList)
    public void onViewClicked() {
        FriendListForChatActivity.start(getContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with onPause, so broadcasts sent while the screen is paused are
        // missed and the list waits for the next one. Unregistering a receiver that was never
        // registered would throw, so the two calls must stay together.
        registerReceiver(mMessageReceiver, new IntentFilter("bilgepuan_chat"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mMessageReceiver);
    }

    private void sendGetChatFriendListRequest(String word) {
        final String idInBase64 = mUser.getIdInBase64();
        // Only the word is encoded here; User already supplies the id in Base64.
        final String encodedWord = Base64.encode(word);
        getApp().getApiEndpoint().createGetFriendListForChatRequest(idInBase64, encodedWord).enqueue(new Callback<GetFriendsListForChatResponse>() {
            @Override
            public void onResponse(Call<GetFriendsListForChatResponse> call, Response<GetFriendsListForChatResponse> response) {
                if (response.body() == null) {
                    return;
                }
                Logger.L("List " + response.body().getPart1());
                if (!response.body().getPart1().contentEquals("")) {
                    mChatFriendList.clear();
                    mChatFriendList.addAll(response.body().getChatFriendList());
                    mChatFriendListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<GetFriendsListForChatResponse> call, Throwable throwable) {

            }
        });
    }

    /**
     * Any matching broadcast triggers a full reload, and its message extra does not change the
     * request.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.L("Received notification 0");
            String message = intent.getStringExtra("message");
            sendGetChatFriendListRequest("");
        }
    };
}
