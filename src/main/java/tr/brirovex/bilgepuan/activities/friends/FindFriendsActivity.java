/*
 * Runs a people-search screen that sends the search box text, taken 100 ms after typing stops,
 * together with a gender code chosen from a popup menu, to the search endpoint. The returned
 * friends replace the RecyclerView's list. Only the reply to the latest search call is applied, so
 * older replies that arrive late are dropped. Tapping a row's request action opens an AddRequest
 * dialog, and confirming it sends a friend request, clears the search box and searches again.
 * Picking a city in the TextListDialog also reruns the search.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.serkancay.toastfy.Toastfy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.FindFriendListAdapter;
import tr.brirovex.bilgepuan.dialog.AddRequest;
import tr.brirovex.bilgepuan.dialog.TextListDialog;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.decoration.SimpleDividerItemDecoration;
import tr.brirovex.bilgepuan.manager.api.model.Friend;
import tr.brirovex.bilgepuan.manager.api.model.MajorData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetSearchingResultResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetZoneListResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.SendFriendRequestResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class FindFriendsActivity extends BaseActivity {


    /**
     * Rows for the filter popup, built by generateFilterList: each map holds a TITLE string and an
     * ICON drawable id, which the SimpleAdapter in showListMenu reads.
     */
    List<HashMap<String, Object>> mFilterData;
    @BindView(R.id.rvFriends)
    RecyclerView rvFriends;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.laySetting)
    LinearLayout laySetting;
    private FindFriendListAdapter mFriendListAdapter;
    private List<Friend> mFriendList;
    private User mUser;
    /**
     * Set only by the debounced runnable, so it holds the text as it was 100 ms after the last
     * keystroke.
     */
    private String mSearchText;
    private String mSelectedCity;
    /**
     * Gender code sent with each search: "0" at start, "0" to "2" from the popup rows, and "3"
     * after a city pick.
     */
    private String mSelectedGender;
    private Handler mHandler;
    /**
     * Most recent search call; the response callback ignores replies from any other call.
     */
    private Call<GetSearchingResultResponse> mSearchCall;
    private TextListDialog dialogCityList;
    private TextWatcher mSearchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
            // Cancels the pending search before scheduling a new one. Example: typing three
            // letters less than 100 ms apart queues three runnables, the first two are removed,
            // and one search runs with the full text.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSearchText = charSequence.toString();
                    sendGetSearchingResultRequest();
                }
            }, 100);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    private ListPopupWindow listPopupWindow;
    private TextListDialog.Callback mCityCallback = new TextListDialog.Callback() {
        @Override
        public void onTextSelected(int index, String content) {
            // Stores the city, sets the gender code to "3" and reruns the search.
            mSelectedCity = content;
            mSelectedGender = "3";
            sendGetSearchingResultRequest();
        }
    };
    private FindFriendListAdapter.Callback mFriendCallback = new FindFriendListAdapter.Callback() {
        @Override
        public void onFriendRequestClicked(Friend friend) {
            // Hands the tapped friend and the confirm callback to a new AddRequest dialog; a
            // confirm comes back through mFriendSettingsCallback into sendFriendRequest.
            AddRequest addRequest = new AddRequest();
            addRequest.setFriend(friend);
            addRequest.setCallback(mFriendSettingsCallback);
            showDialog(addRequest);
        }
    };
    private AddRequest.Callback mFriendSettingsCallback = new AddRequest.Callback() {
        @Override
        public void onAddFriendClicked(Friend friend) {
            sendFriendRequest(friend);
        }

        @Override
        public void onAddMajorClicked(MajorData majorData) {
        }
    };

    public static void start(Context context) {
        Intent starter = new Intent(context, FindFriendsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_friends;
    }

    @Override
    public void initScreen() {
        FontHelper.applyFont(this, this.getWindow().getDecorView().getRootView(),
                getString(R.string.font));
        // These window flags let this screen turn the display on, show over the lock screen and
        // keep the display on while it is visible.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        dialogCityList = new TextListDialog();
        dialogCityList.setCallback(mCityCallback);

        mHandler = new Handler();
        mUser = getPreferences().getUser();
        mFriendList = new ArrayList<>();
        mFriendListAdapter = new FindFriendListAdapter(getContext(), mFriendList);
        rvFriends.addItemDecoration(new SimpleDividerItemDecoration(this));
        mFriendListAdapter.setCallback(mFriendCallback);
        rvFriends.setAdapter(mFriendListAdapter);


        // The first search uses gender "0" behind a progress dialog, which the response or failure
        // callback hides.
        mSelectedGender = "0";
        showProgressDialog();
        sendGetSearchingResultRequest();

        // The filter rows are built here, before any tap can open the popup that reads them.
        generateFilterList();
    }

    private void sendGetZoneListRequest() {
        String encodedUserId = mUser.getIdInBase64();
        getApp().getApiEndpoint().createGetZoneListRequest(encodedUserId).enqueue(new retrofit2.Callback<GetZoneListResponse>() {
            @Override
            public void onResponse(Call<GetZoneListResponse> call, Response<GetZoneListResponse> response) {
                dialogCityList.setTextList(response.body().getCityList());
                Logger.L("PART1 " + response.body().getPart1());
            }

            @Override
            public void onFailure(Call<GetZoneListResponse> call, Throwable t) {
                Logger.L("FAIL " + t.getMessage());
            }
        });
    }

    @Override
    public void bindEvents() {
        etSearch.addTextChangedListener(mSearchWatcher);
    }

    @OnClick({R.id.laySetting, R.id.layBack})
    public void onViewClicked(View view) {
        // The settings row opens the filter popup anchored to itself; the back row finishes the
        // activity.
        switch (view.getId()) {
            case R.id.laySetting:
                showListMenu(laySetting);
        }
        if (view.getId() == R.id.layBack) {
            finish();
        }
    }

    private void generateFilterList() {
        mFilterData = new ArrayList<>();
        //generate titles
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("TITLE", getResources().getString(R.string.gender11));
        hashMap.put("ICON", R.drawable.ic_all_gender);
        mFilterData.add(hashMap);

        hashMap = new HashMap<>();
        hashMap.put("TITLE", getResources().getString(R.string.gender12));
        hashMap.put("ICON", R.drawable.ic_female);
        mFilterData.add(hashMap);

        hashMap = new HashMap<>();
        hashMap.put("TITLE", getResources().getString(R.string.gender13));
        hashMap.put("ICON", R.drawable.ic_male);
        mFilterData.add(hashMap);
    }

    private void showListMenu(View anchor) {
        listPopupWindow = new ListPopupWindow(this);
        // SimpleAdapter copies each map's TITLE into R.id.textView and sets its ICON resource on
        // R.id.imageView in every popup row.
        String[] titles = {"TITLE", "ICON"};
        int[] resources = new int[]{R.id.textView, R.id.imageView};

        //adapter
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, mFilterData, R.layout.popup_friend_filter, titles, resources);
        listPopupWindow.setAnchorView(anchor);
        listPopupWindow.setAdapter(simpleAdapter);
        // The width is given in pixels.
        listPopupWindow.setWidth(400);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row index maps straight to the gender code: row 0 (all-gender icon) becomes
                // "0", row 1 (female icon) "1" and row 2 (male icon) "2", and each choice reruns
                // the search.
                switch (i) {
                    case 0:
                        mSelectedGender = "0";
                        sendGetSearchingResultRequest();
                        break;
                    case 1:
                        mSelectedGender = "1";
                        sendGetSearchingResultRequest();
                        break;
                    case 2:
                        mSelectedGender = "2";
                        sendGetSearchingResultRequest();
                        break;
                    case 3:
                        showDialog(dialogCityList);
                        break;
                }
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.show();
    }

    private void sendGetSearchingResultRequest() {
        String encodedUserId = mUser.getIdInBase64();
        String encodedGender = Base64.encode(mSelectedGender);
        String encodeLanguage = Base64.encode(SplashScreenActivity.DEFAULT);
        String encodeDevice = Base64.encode("A");
        String encodeSearchText = Base64.encode(mSearchText);

        // Assigned before enqueue so the callback can tell whether a newer search has replaced
        // this one.
        mSearchCall = getApp().getApiEndpoint().createGetSearchingResultRequest(encodedUserId, encodeSearchText, encodedGender, encodeLanguage, encodeDevice);
        mSearchCall.enqueue(new retrofit2.Callback<GetSearchingResultResponse>() {
            @Override
            public void onResponse(Call<GetSearchingResultResponse> call, Response<GetSearchingResultResponse> response) {
                // Drops stale replies. Example: if a search for "a" is still pending when "ab" is
                // sent, mSearchCall now points at the "ab" call, so the "a" reply returns here
                // without touching the list or the dialog.
                if (call != mSearchCall) {
                    return;
                }
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                // An empty part1 leaves the current list unchanged.
                if (!response.body().getPart1().contentEquals("")) {
                    mFriendList.clear();
                    mFriendList.addAll(response.body().getFriendList());
                    mFriendListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<GetSearchingResultResponse> call, Throwable t) {
                // Failures are not checked against mSearchCall, so any failing call hides the
                // dialog.
                hideProgressDialog();
            }
        });
    }

    private void sendFriendRequest(Friend friend) {
        String encodedUserId = mUser.getIdInBase64();
        String encodeFriendId = Base64.encode("" + friend.getmUserId());
        String encodeLanguage = Base64.encode(SplashScreenActivity.DEFAULT);
        String encodeDevice = Base64.encode("A");

        getApp().getApiEndpoint().createSendFriendRequest(encodedUserId, encodeFriendId, encodeLanguage, encodeDevice).enqueue(new retrofit2.Callback<SendFriendRequestResponse>() {
            @Override
            public void onResponse(Call<SendFriendRequestResponse> call, Response<SendFriendRequestResponse> response) {
                // Null bodies and network failures end silently, with no message to the user.
                if (response.body() == null) {
                    return;
                }
                response.body().getMessage();
                // Clearing the box fires the TextWatcher, which schedules a search with empty text
                // 100 ms later. The search started just below runs first and still uses the old
                // mSearchText, and once the watcher's call replaces mSearchCall, that earlier
                // reply is ignored if it arrives later.
                etSearch.setText("");
                // Shows the server's part2 text as the confirmation.
                Toastfy.m(FindFriendsActivity.this, response.body().getPart2());
                showProgressDialog();
                sendGetSearchingResultRequest();
            }

            @Override
            public void onFailure(Call<SendFriendRequestResponse> call, Throwable t) {

            }
        });
    }

}
