/*
 * Lets the user pick a person for a duel on one subject and send the challenge. start passes the
 * subject id and name as extras. initScreen reads them, sets up the grid adapter over MyBookData
 * and fetches the people list; that reply also fills a header with name, point and photo, then
 * turns on search filtering. Tapping a person fills the shared DialogDuello and stores that
 * person's id in senderId. Accepting the dialog sends the duel request with the typed message and,
 * when the reply has a body, returns to MainActivity.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.GridPersonData;
import tr.brirovex.bilgepuan.dialog.DialogDuello;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.ClearableEditText;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.CallDuelloPersonData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.CallDuelloPersonResponse;
import tr.brirovex.bilgepuan.manager.api.response.SendDuelloResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class CallDuelloPerson extends BaseActivity {

    private static final String EXTRA_NAME = "extra.Name";
    private static final String EXTRA_ID = "extra.Id";
    /**
     * Id of the person last tapped in the grid; onMenuSelect sets it and onAccept reads it.
     */
    String senderId;
    @BindView(R.id.rvTitle)
    RecyclerView rvBook;
    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.etSearch)
    ClearableEditText etSearch;
    @BindView(R.id.userImage)
    CircleImageView userImage;
    @BindView(R.id.tvName)
    MyTextView tvName;
    @BindView(R.id.tvPoint)
    MyTextView tvPoint;
    private List<CallDuelloPersonData> MyBookData;
    private GridPersonData mMainBookListAdapter;
    private User mUser;
    /**
     * Subject id and name taken from the intent extras; both are sent with the list fetch and with
     * the duel request.
     */
    String id;
    String name;
    private boolean flag;
    private PicassoHelper mPicasso;
    /**
     * initScreen creates one dialog instance that every tap reuses, so each tap overwrites the
     * dialog's fields before showing it.
     */
    DialogDuello ans = null;

    /**
     * The Id goes under EXTRA_ID and the name under EXTRA_NAME, and initScreen reads both back.
     */
    public static void start(Context context, String name, String Id) {
        Intent starter = new Intent(context, CallDuelloPerson.class);
        starter.putExtra(EXTRA_ID, Id);
        starter.putExtra(EXTRA_NAME, name);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_duello_person;
    }

    @Override
    public void initScreen() {
        mPicasso = new PicassoHelper(getContext());
        // The dialog callback must be set before any grid tap can show the dialog.
        ans = new DialogDuello(getContext());
        ans.setCallback(callAns);
        mUser = getPreferences().getUser();

        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The extras must be read before GetBookRequest, which encodes both of them.
        id = getIntent().getStringExtra(EXTRA_ID);
        name = getIntent().getStringExtra(EXTRA_NAME);

        MyBookData = new ArrayList<>();

        mMainBookListAdapter = new GridPersonData(getContext(), MyBookData);
        mMainBookListAdapter.setCallback(mCallback);
        rvBook.setAdapter(mMainBookListAdapter);

        showProgressDialog();
        GetBookRequest();
    }

    private GridPersonData.Callback mCallback = new GridPersonData.Callback() {
        @Override
        public void onMenuSelect(CallDuelloPersonData data) {
            // senderId is stored here because onAccept receives only the message and still needs
            // to know which person to send the request for.
            ans.setName(data.getName());
            senderId = data.getId();
            ans.setName(data.getName());
            ans.setPoint(data.getPoint());
            ans.setColor(data.getColor());
            ans.setImage(data.getPhoto());
            // For example, for person X on subject Y, the description reads "X - Y" followed by
            // the duello2 string.
            ans.setDescription(data.getName() + " - " + name + " " + getResources().getString(R.string.duello2));
            ans.show();
        }
    };

    private DialogDuello.Callback callAns = new DialogDuello.Callback() {
        @Override
        public void onAccept(String Message) {
            sendFriendRequest(senderId, Message);
        }
    };

    /**
     * Returns without sending a request when no user is stored or getApp() is null. The logged-in
     * user's id is sent as senderId and the subject id as receiverId.
     */
    private void GetBookRequest() {
        if (mUser == null) {
            return;
        }
        String senderId = mUser.getIdInBase64();
        String receiverId = Base64.encode(id);
        String subject = Base64.encode(name);
        String title = Base64.encode("");
        String ForcePlus = Base64.encode(SplashScreenActivity.DEFAULT);
        String DeviceType = Base64.encode("A");

        if (getApp() != null) {
            getApp().getApiEndpoint().createDuelloPersonListRequest(senderId, receiverId, subject, title, ForcePlus, DeviceType).enqueue(new Callback<CallDuelloPersonResponse>() {
                @Override
                public void onResponse(Call<CallDuelloPersonResponse> call, Response<CallDuelloPersonResponse> response) {

                    hideProgressDialog();
                    // Only a body with a non-empty Part1 updates the screen; any other reply
                    // leaves the previous list and header as they were.
                    if (response.body() != null && !response.body().getPart1().contentEquals("")) {

                        MyBookData.clear();
                        MyBookData.addAll(response.body().getMyBookList());
                        mMainBookListAdapter.notifyDataSetChanged();

                        // Part2 holds name, point and photo separated by [#]
                        String[] Returnparts = response.body().getPart2().split("\\[#]");

                        // Part2 must split into at least three pieces. For example,
                        // "N[#]25[#]p.jpg" gives name "N", point "25" and photo "p.jpg". The
                        // pattern escapes the opening bracket, so [#] is matched literally.
                        tvName.setText(Returnparts[0]);
                        tvPoint.setText(Returnparts[1]);
                        mPicasso.load(userImage, Returnparts[2]);
                        flag = true;
                        // Search is wired only after the first successful load, so typing before
                        // then filters nothing.
                        getInsertData();
                    }
                }

                @Override
                public void onFailure(Call<CallDuelloPersonResponse> call, Throwable t) {
                    Logger.L("Fail: " + t.getMessage());
                    hideProgressDialog();
                    Toastfy.m(getContext(), getString(R.string.network_error));
                }
            });
        }
    }

    /**
     * Reads mUser and getApp() without null checks, so it relies on initScreen having loaded the
     * user. The current user's id goes first, in the variable named receiverId; the tapped
     * person's id goes in senderId1 and the subject id in receiverId1. Chat id and turn number are
     * both fixed to "0".
     */
    private void sendFriendRequest(String senderId, String Message) {

        String receiverId = mUser.getIdInBase64();
        String senderId1 = Base64.encode(senderId + "");
        String receiverId1 = Base64.encode(id);
        String subject = Base64.encode(name);
        String message1 = Base64.encode(Message);
        String chatId = Base64.encode("0");
        String turNo = Base64.encode("0");
        String country = Base64.encode(SplashScreenActivity.DEFAULT);
        String deviceType = Base64.encode("A");

        getApp().getApiEndpoint().createSendDuelloRequest(receiverId, senderId1, receiverId1, subject, message1, chatId, turNo, country, deviceType)
                .enqueue(new Callback<SendDuelloResponse>() {
                    @Override
                    public void onResponse(Call<SendDuelloResponse> call, Response<SendDuelloResponse> response) {
                        if (response.body() == null) {
                            Toastfy.m(getContext(), getString(R.string.network_error));
                            return;
                        }
                        Toastfy.m(CallDuelloPerson.this, response.body().getPart2());
                        // A response with a body shows Part2 as a toast and leaves via
                        // MainActivity.startAndClear. A failure shows a network error, so the
                        // screen stays open.
                        MainActivity.startAndClear(getContext());
                    }

                    @Override
                    public void onFailure(Call<SendDuelloResponse> call, Throwable t) {
                        Logger.L("Fail: " + t.getMessage());
                        Toastfy.m(getContext(), getString(R.string.network_error));
                    }
                });

    }

    /**
     * Sets the keyboard action to Done and filters the adapter on every edit.
     */
    private void getInsertData() {
        etSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = etSearch.getText().toString();
                mMainBookListAdapter.getFilter().filter(text);
                mMainBookListAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String text = etSearch.getText().toString();
                mMainBookListAdapter.getFilter().filter(text);
                mMainBookListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs last for each edit, so the final filter uses the full text
                // lowercased with the device locale; for example, "ABC" becomes "abc".
                String text = etSearch.getText().toString().toLowerCase(Locale.getDefault());
                mMainBookListAdapter.getFilter().filter(text);
                mMainBookListAdapter.notifyDataSetChanged();
            }
        });
    }
}
