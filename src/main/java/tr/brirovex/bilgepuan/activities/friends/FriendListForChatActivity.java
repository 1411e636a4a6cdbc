/*
 * Lets the user pick a friend to start a chat with. initScreen creates an empty list and an
 * adapter that shares it, then requests the friends from the API. A successful response replaces
 * the list's contents in place and refreshes the adapter. Typing in etSearch runs the adapter's
 * filter on the text. Tapping a friend turns its NewChatFriend data into a ChatFriend and opens
 * ConversationsActivity. The search watcher uses the adapter, so it relies on initScreen having
 * run before any text change arrives.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.NewChatFriendListAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.manager.api.model.ChatFriend;
import tr.brirovex.bilgepuan.manager.api.model.NewChatFriend;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetFriendsListForNewChatResponse;
import tr.brirovex.bilgepuan.util.Base64;

public class FriendListForChatActivity extends BaseActivity {

  @BindView(R.id.rvFriends) RecyclerView rvFriends;
  @BindView(R.id.etSearch) EditText etSearch;

  private User mUser;
  private List<NewChatFriend> mNewChatFriendList;
  private NewChatFriendListAdapter mNewChatFriendListAdapter;

  /**
   * Copies the name, id and photo from NewChatFriend. Fields that NewChatFriend does not supply
   * are set to a badge count of 0 and an empty last message before the conversation screen opens.
   */
  private NewChatFriendListAdapter.Callback mCallback = new NewChatFriendListAdapter.Callback() {
    @Override public void onFriendClicked(NewChatFriend newChatFriend) {
      ChatFriend chatFriend = new ChatFriend();
      chatFriend.setName(newChatFriend.getName());
      chatFriend.setId(newChatFriend.getId());
      chatFriend.setBadgeCount(0);
      chatFriend.setPhoto(newChatFriend.getPhoto());
      chatFriend.setLastMessage("");

      ConversationsActivity.start(getContext(), chatFriend);
    }
  };

  private TextWatcher mSearchWatcher = new TextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      mNewChatFriendListAdapter.getFilter().filter(s);
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

  public static void start(Context context) {
    Intent intent = new Intent(context, FriendListForChatActivity.class);
    context.startActivity(intent);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_friend_list_for_chat;
  }

  @Override public void initScreen() {
    mUser = getPreferences().getUser();

    // The response fills this list object in place because the adapter holds the same reference.
    // Assigning a new list here would leave the adapter showing the old one.
    mNewChatFriendList = new ArrayList<>();

    mNewChatFriendListAdapter = new NewChatFriendListAdapter(getContext(), mNewChatFriendList);
    mNewChatFriendListAdapter.setCallback(mCallback);

    rvFriends.setAdapter(mNewChatFriendListAdapter);

    sendGetChatFriendRequest();
  }

  @Override public void bindEvents() {
    etSearch.addTextChangedListener(mSearchWatcher);
  }

  private void sendGetChatFriendRequest() {
    // Both query values are sent Base64-encoded, the same way as the user id passed next to them.
    String def = Base64.encode(SplashScreenActivity.DEFAULT);
    String a = Base64.encode("A");

    getApp().getApiEndpoint()
        .createGetFriendListForNewChatRequest(mUser.getIdInBase64(), def, a)
        .enqueue(new retrofit2.Callback<GetFriendsListForNewChatResponse>() {
          @Override
          public void onResponse(Call<GetFriendsListForNewChatResponse> call,
              Response<GetFriendsListForNewChatResponse> response) {

            // A failed status or an empty body leaves the current list untouched, and a network
            // failure in onFailure is ignored too, so the screen then shows no error.
            if (!response.isSuccessful() || response.body() == null) {
              return;
            }

            // Clearing first makes the response replace the earlier contents instead of adding to
            // them. notifyDataSetChanged then redraws every row.
            mNewChatFriendList.clear();
            mNewChatFriendList.addAll(response.body().getChatFriendList());
            mNewChatFriendListAdapter.notifyDataSetChanged();
          }

          @Override
          public void onFailure(Call<GetFriendsListForNewChatResponse> call, Throwable t) {

          }
        });
  }
}
