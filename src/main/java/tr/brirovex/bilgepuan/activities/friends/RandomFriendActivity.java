/*
 * Shows a list of suggested people beside the user's avatar and a running pulse animation, fetched
 * from the API and filtered by a gender code. initScreen sets up the adapter over mFriendList,
 * loads the stored user, builds the filter menu data and sends the first fetch with gender "0".
 * Each later fetch replaces the list contents in place and notifies the adapter. The settings
 * button opens a popup whose row position picks the gender code and fetches again. Tapping a
 * person opens an AddRequest2 dialog, and confirming it sends a friend request; a successful send
 * starts a fresh fetch, and that fetch's reply hides the progress dialog shown before the send.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.serkancay.toastfy.Toastfy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.RandomListAdapter;
import tr.brirovex.bilgepuan.dialog.AddRequest2;
import tr.brirovex.bilgepuan.dialog.TextListDialog;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.NewChatFriend;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetRandomPeopleListResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.SendFriendRequestResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class RandomFriendActivity extends BaseActivity {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.pulsator)
    PulsatorLayout pulsator;
    @BindView(R.id.rvFriends)
    RecyclerView rvFriends;
    /**
     * Rows for the filter popup; each map holds a TITLE string and an ICON drawable id, which
     * showListMenu maps onto the row layout's text view and image view.
     */
    List<HashMap<String, Object>> mFilterData;
    @BindView(R.id.laySetting)
    LinearLayout laySetting;
    private RandomListAdapter mRandomListAdapter;
    /**
     * Backing list shared with the adapter; each fetch clears and refills this same instance, so
     * the adapter keeps seeing it.
     */
    private List<NewChatFriend> mFriendList;
    /**
     * mSelectedGender is the gender code sent with every fetch, kept as a digit string and
     * Base64-encoded at request time; initScreen sets it to "0".
     */
    private String mSelectedGender, mSelectedCity;
    private String mSearchText;
    private PicassoHelper mPicasso;
    private User mUser;
    private ListPopupWindow listPopupWindow;
    private TextListDialog dialogCityList;

    /**
     * Launches the screen with no extras; it gets everything it needs from stored preferences and
     * the API.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RandomFriendActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initScreen() {

        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));

        dialogCityList = new TextListDialog();

        mFriendList = new ArrayList<>();

        // The adapter gets the list before any data arrives, so it starts empty until the first
        // response fills it.
        mRandomListAdapter = new RandomListAdapter(getContext(), mFriendList);
        mRandomListAdapter.setCallback(mCallback);
        rvFriends.setAdapter(mRandomListAdapter);


        mPicasso = new PicassoHelper(getContext());

        // The user is read before the first fetch; sendGetRandomPeopleRequest returns without
        // sending a request when this is null.
        mUser = getPreferences().getUser();
        mPicasso.load(ivAvatar, mUser.getPhoto(), R.drawable.profile);

        pulsator.start();

        // The filter rows must exist before the settings popup opens, because showListMenu builds
        // its adapter directly from mFilterData.
        generateFilterList();
        mSelectedGender = "0";

        // When a request is sent, the dialog is hidden in that request's onResponse or onFailure.
        showProgressDialog();
        sendGetRandomPeopleRequest();

    }

    @OnClick({R.id.layBack, R.id.laySetting})
    public void onViewClicked(View view) {
        // Two separate switches route the two bound views to their actions: laySetting opens the
        // filter menu and layBack closes the screen.
        switch (view.getId()) {
            case R.id.laySetting:
                showListMenu(laySetting);
                break;


        }
        switch (view.getId()) {
            case R.id.layBack:
                finish();
                break;
        }
    }

    private void showListMenu(View anchor) {
        // A new popup is built each time the menu opens, so it always shows the current
        // mFilterData.
        listPopupWindow = new ListPopupWindow(this);
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, mFilterData, R.layout.popup_friend_filter,
                new String[]{"TITLE", "ICON"},
                new int[]{R.id.textView, R.id.imageView});

        listPopupWindow.setAnchorView(anchor);
        listPopupWindow.setAdapter(simpleAdapter);
        // The width is a fixed pixel value passed straight to the popup.
        listPopupWindow.setWidth(400);

        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position becomes the gender code. For example, tapping the third row
                // (position 2) sets "2" and fetches again; generateFilterList orders the rows as
                // all, female, male.
                switch (position) {
                    case 0:
                        mSelectedGender = "0";
                        sendGetRandomPeopleRequest();
                        break;
                    case 1:
                        mSelectedGender = "1";
                        sendGetRandomPeopleRequest();
                        break;
                    case 2:
                        mSelectedGender = "2";
                        sendGetRandomPeopleRequest();
                        break;
                    case 3:
                        showDialog(dialogCityList);
                        break;
                }
                // The popup closes after every row tap, whether or not a fetch was started.
                listPopupWindow.dismiss();
            }
        });

        listPopupWindow.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_random_friend;
    }

    /**
     * Builds four Base64-encoded parameters and enqueues the fetch. Retrofit on Android delivers
     * the callback on the main thread, so the list and adapter can be updated directly.
     */
    private void sendGetRandomPeopleRequest() {
        if (mUser == null) return;

        String userId = mUser.getIdInBase64();
        String gender = Base64.encode(mSelectedGender);
        String country = Base64.encode(SplashScreenActivity.DEFAULT);
        String deviceType = Base64.encode("A");

        if (getApp() == null) return;
        getApp().getApiEndpoint().createGetRandomPeopleListRequest(userId, gender, country, deviceType)
                .enqueue(new Callback<GetRandomPeopleListResponse>() {
                    @Override
                    public void onResponse(Call<GetRandomPeopleListResponse> call, Response<GetRandomPeopleListResponse> response) {
                        hideProgressDialog();
                        if (!response.isSuccessful() || response.body() == null) return;
                        // An empty Part1 leaves the current list as it is; any other value
                        // replaces the whole list rather than merging into it.
                        if (!response.body().getPart1().contentEquals("")) {
                            mFriendList.clear();
                            mFriendList.addAll(response.body().getChatFriendList());
                            mRandomListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetRandomPeopleListResponse> call, Throwable t) {
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                    }
                });
    }

    /**
     * An adapter tap opens a fresh AddRequest2 for the tapped friend, wired to
     * mFriendSettingsCallback so that confirming it reaches sendFriendRequest.
     */
    private RandomListAdapter.Callback mCallback = new RandomListAdapter.Callback() {
        @Override
        public void onFriendClicked(NewChatFriend friend) {
            AddRequest2 dialog = new AddRequest2();
            dialog.setFriend(friend);
            dialog.setCallback(mFriendSettingsCallback);
            showDialog(dialog);
        }
    };

    /**
     * Reads mUser without a null check, so it expects initScreen to have loaded the user. A
     * successful reply shows the server message and fetches the list again, which keeps the
     * progress dialog up until that fetch answers. An error response or a failure hides the dialog
     * directly.
     */
    private void sendFriendRequest(String friendId) {

        String userId = mUser.getIdInBase64();
        String senderId = Base64.encode(friendId);
        String country = Base64.encode(SplashScreenActivity.DEFAULT);
        String deviceType = Base64.encode("A");

        getApp().getApiEndpoint().createSendFriendRequest(userId, senderId, country, deviceType)
                .enqueue(new Callback<SendFriendRequestResponse>() {
                    @Override
                    public void onResponse(Call<SendFriendRequestResponse> call, Response<SendFriendRequestResponse> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            hideProgressDialog();
                            return;
                        }
                        Toastfy.m(RandomFriendActivity.this, response.body().getMessage());
                        sendGetRandomPeopleRequest();
                    }

                    @Override
                    public void onFailure(Call<SendFriendRequestResponse> call, Throwable t) {
                        hideProgressDialog();
                    }
                });

    }

    /**
     * Shows the progress dialog before sending; the friend id becomes a string through + "" before
     * it is encoded.
     */
    private AddRequest2.Callback mFriendSettingsCallback = new AddRequest2.Callback() {
        @Override
        public void onAddFriendClicked(NewChatFriend friend) {
            showProgressDialog();
            sendFriendRequest(friend.getId() + "");
        }
    };

    /**
     * Builds exactly three rows, and their order fixes the position-to-gender mapping in
     * showListMenu.
     */
    private void generateFilterList() {
        mFilterData = new ArrayList<>();

        HashMap<String, Object> all = new HashMap<>();
        all.put("TITLE", getResources().getString(R.string.gender11));
        all.put("ICON", R.drawable.ic_all_gender);
        mFilterData.add(all);

        HashMap<String, Object> female = new HashMap<>();
        female.put("TITLE", getResources().getString(R.string.gender12));
        female.put("ICON", R.drawable.ic_female);
        mFilterData.add(female);

        HashMap<String, Object> male = new HashMap<>();
        male.put("TITLE", getResources().getString(R.string.gender13));
        male.put("ICON", R.drawable.ic_male);
        mFilterData.add(male);


    }
}
