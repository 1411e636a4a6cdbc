/*
 * Runs a one-to-one chat screen for the friend passed in the start intent: it shows the friend's
 * avatar and name, fills a RecyclerView with the server's message list and sends typed messages.
 * Every request parameter is Base64-encoded through the app's util class. Messages are reloaded by
 * a Handler loop, by a broadcast receiver active between onResume and onPause, and after each
 * successful send. The Handler loop starts refreshing about five seconds after initScreen and then
 * refreshes every 500 ms. A separate chat-status request re-issues itself after every reply or
 * failure until onStop clears mIsGettingChat, and onDestroy stops the Handler loop.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.Constants;
import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.ConversationListAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.ChatFriend;
import tr.brirovex.bilgepuan.manager.api.model.ChatMessage;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetChatMessagesResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetChatStatusResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.SendChatMessageResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class ConversationsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which start() stores the serialized ChatFriend that initScreen reads
     * back.
     */
    public static String EXTRA_FRIEND = "extra.Friend";
    /**
     * Static, so it is shared by every instance; both back-key paths set it to false before
     * finishing.
     */
    public static boolean visible = false;
    /**
     * Encoded parameters for the message-list call, computed once in initScreen;
     * sendGetChatStatusRequest and sendChatMessageRequest encode their own local copies.
     */
    String encodedSenderId;
    String encodedReceiverId;
    String encodedLanguageId;
    String encodedDeviceType;
    /**
     * Remaining 500 ms ticks before polling starts; it counts down from 10 and then stays at 0, so
     * every later tick refreshes.
     */
    int zaman;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    MyTextView tvName;
    @BindView(R.id.rvConversations)
    RecyclerView rvConversations;
    @BindView(R.id.bSend)
    ImageView bSend;
    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.etMessage)
    EditText etMessage;
    private PicassoHelper mPicasso;
    private ChatFriend mFriend;
    private ConversationListAdapter mConversationListAdapter;
    private List<ChatMessage> mChatMessages;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Template call built once with fixed parameters; a Retrofit Call can be executed only once,
     * so each refresh enqueues a clone of it.
     */
    private Call<GetChatMessagesResponse> mGetChatMessages;
    /**
     * Gates the self-repeating status request chain; onStop sets it to false, which ends the chain
     * after its next reply or failure.
     */
    private boolean mIsGettingChat = true;

    Thread thread;
    Handler handler;

    /**
     * Launch helper; the ChatFriend travels as a Serializable extra, and initScreen dereferences
     * it at once, so this extra must be present.
     */
    public static void start(Context context, ChatFriend chatFriend) {
        Intent starter = new Intent(context, ConversationsActivity.class);
        starter.putExtra(EXTRA_FRIEND, chatFriend);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conservations;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        visible = false;
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key here so the static flag is cleared and the activity finishes,
        // returning true to consume the event.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            visible = false;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initScreen() {
        mPicasso = new PicassoHelper(getContext());
        // No null check: a missing extra makes the following getId call throw.
        mFriend = (ChatFriend) getIntent().getSerializableExtra(EXTRA_FRIEND);
        MainActivity.sSelectedChatId = "" + mFriend.getId();
        mPicasso.load(ivAvatar, mFriend.getPhoto(), R.drawable.profile);
        tvName.setText(mFriend.getName());

        mChatMessages = new ArrayList<>();
        mConversationListAdapter = new ConversationListAdapter(mChatMessages);
        // Vertical and not reversed, so the newest message sits at the bottom, which is why
        // responses scroll to the last index.
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvConversations.setAdapter(mConversationListAdapter);
        rvConversations.setLayoutManager(mLinearLayoutManager);
        bindEvents();


        encodedSenderId = Base64.encode("" + getPreferences().getUser().getId());
        encodedReceiverId = Base64.encode("" + mFriend.getId());
        encodedLanguageId = Base64.encode(SplashScreenActivity.DEFAULT);
        encodedDeviceType = Base64.encode("A");

        mGetChatMessages = getApp().getApiEndpoint().getChatMessages(encodedSenderId, encodedReceiverId, encodedLanguageId, encodedDeviceType);

        // The first status and message requests go out immediately; the Handler loop below only
        // takes over after its countdown.
        sendGetChatStatusRequest();
        sendGetMessagesRequest();
        // Example: ten decrements at 500 ms spacing, starting with the direct run below, bring
        // zaman to 0 after about 4.5 s, so the first polled refresh happens on the eleventh tick,
        // about 5 s in, and then on every tick.
        zaman = 10;
        handle = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Counts down ticks, then refreshes on every tick once zaman reaches 0
                if (zaman != 0) {

                    zaman--;
                } else {
                    // Clears any other queued copy of the runnable so the post below leaves
                    // exactly one pending.
                    handle.removeCallbacks(runnable);

                    sendGetChatStatusRequest();
                    sendGetMessagesRequest();
                }
                // Re-posted on both branches, so the loop never ends by itself; only onDestroy
                // removes it.
                handle.postDelayed(runnable, 500);
            }
        };
        // Calling run directly performs the first tick synchronously and schedules all later ones.
        runnable.run();
    }

    Handler handle = null;
    Runnable runnable = null;

    @Override
    public void bindEvents() {
        bSend.setOnClickListener(this);
        layBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (bSend == view) {
            String text = etMessage.getText().toString();
            // Only empty text is rejected; whitespace-only text is still sent. The field is
            // cleared right away, before the server answers, so a failed send loses the typed
            // text.
            if (!TextUtils.isEmpty(text)) {
                sendChatMessageRequest(text);
                etMessage.setText("");
            }
        }
        // The back arrow finishes without touching the static visible flag, unlike the two
        // back-key paths.
        if (layBack==view){
            finish();
        }
    }

    /**
     * Any broadcast with the action registered in onResume triggers a full reload of the message
     * list; the extra it carries does not change what is reloaded.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("message");
            sendGetMessagesRequest();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Published only while the screen is in the foreground; onPause blanks it again.
        Constants.SELECTED_CHAT_ID = "" + mFriend.getId();

        // Registration is paired with the unregister in onPause, so broadcasts are handled only
        // while this screen is resumed.
        registerReceiver(mMessageReceiver, new IntentFilter("bilgepuan_conversation"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constants.SELECTED_CHAT_ID = "";

        unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsGettingChat = false;
        mGetChatMessages.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling Handler loop; without it the runnable would keep firing requests after
        // the activity is gone.
        handle.removeCallbacks(runnable);
    }

    private void sendGetMessagesRequest() {
        // Each clone repeats the same request with the parameters fixed in initScreen.
        mGetChatMessages.clone().enqueue(new retrofit2.Callback<GetChatMessagesResponse>() {
            @Override
            public void onResponse(Call<GetChatMessagesResponse> call, Response<GetChatMessagesResponse> response) {
                // The list is replaced only when a body came back with a non-empty part1;
                // otherwise the previous messages stay on screen and the progress dialog is left
                // as it is.
                if (response.body() != null && response.body().getEncodedPart1() != null && !response.body().getPart1().equals("")) {
                    List<ChatMessage> messageArray = response.body().getMessages();
                    hideProgressDialog();
                    // Refills the same list object that was handed to the adapter's constructor,
                    // then notifies the adapter so the rows redraw.
                    mChatMessages.clear();
                    mChatMessages.addAll(messageArray);
                    mConversationListAdapter.notifyDataSetChanged();
                    int last = mChatMessages.size() - 1;
                    rvConversations.scrollToPosition(last);

                    for (ChatMessage message : messageArray) {
                        Logger.L(message.getType() + " " + message.getText());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetChatMessagesResponse> call, Throwable t) {
                Logger.L("Fail " + t.getMessage());
                hideProgressDialog();
            }
        });
    }

    /**
     * Each call starts a chain: the callback calls this method again after every response and
     * after every failure while mIsGettingChat is true, and initScreen and each polling tick also
     * call it. The response body is never read.
     */
    private void sendGetChatStatusRequest() {

        String encodedSenderId = Base64.encode("" + getPreferences().getUser().getId());
        String encodedReceiverId = Base64.encode("" + mFriend.getId());
        String encodedLanguageId = Base64.encode(SplashScreenActivity.DEFAULT);
        String encodedDeviceType = Base64.encode("A");

        // The receiver id is passed first and the sender id second here, the reverse of the
        // getChatMessages call.
        getApp().getApiEndpoint().getChatStatus(encodedReceiverId, encodedSenderId, encodedLanguageId, encodedDeviceType).enqueue(new retrofit2.Callback<GetChatStatusResponse>() {
            @Override
            public void onResponse(Call<GetChatStatusResponse> call, Response<GetChatStatusResponse> response) {
                hideProgressDialog();
                if (mIsGettingChat) {
                    sendGetChatStatusRequest();
                }
            }

            @Override
            public void onFailure(Call<GetChatStatusResponse> call, Throwable t) {
                if (mIsGettingChat) {
                    hideProgressDialog();
                    sendGetChatStatusRequest();
                }
            }
        });
    }

    private void sendChatMessageRequest(String text) {

        Logger.L("SenderId: " + getPreferences().getUser().getId());
        Logger.L("Receiver: " + mFriend.getId());

        String encodedSenderId = Base64.encode("" + getPreferences().getUser().getId());
        String encodedReceiverId = Base64.encode("" + mFriend.getId());
        // The message text is Base64-encoded twice, unlike every other parameter, which is encoded
        // once.
        String encodedMessage = Base64.encode(Base64.encode(text));
        String encodedLanguageId = Base64.encode(SplashScreenActivity.DEFAULT);
        String encodedDeviceType = Base64.encode("A");

        getApp().getApiEndpoint().sendChatMessage(encodedSenderId, encodedReceiverId, encodedMessage, encodedLanguageId, encodedDeviceType).enqueue(new retrofit2.Callback<SendChatMessageResponse>() {
            @Override
            public void onResponse(Call<SendChatMessageResponse> call, Response<SendChatMessageResponse> response) {
                // A successful send reloads the whole list so the new message appears as the
                // server returns it.
                if (response.isSuccessful()) {
                    sendGetMessagesRequest();
                } else {
                    // Unsuccessful responses carry no parsed body
                    String message = response.body() != null ? response.body().getMessage()
                            : "Mesaj gönderilirken bir hata oluştu. Tekrar deneyin.";
                    Toast.makeText(ConversationsActivity.this, message, Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<SendChatMessageResponse> call, Throwable t) {
                Toast.makeText(ConversationsActivity.this, "Mesaj gönderilirken bir hata oluştu. Tekrar deneyin.", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
