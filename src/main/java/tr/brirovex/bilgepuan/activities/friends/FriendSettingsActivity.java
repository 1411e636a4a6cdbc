/*
 * Shows the user's friendship settings as a list, sends each toggle change to the server, and
 * opens other friend screens from menu rows. initScreen builds an empty list and adapter, attaches
 * mCallback, shows a progress dialog and requests the settings. The response then replaces the
 * list contents and refreshes the adapter. A row toggle calls sendCloseSettingRequest with the row
 * index and new state, and if that call fails or returns no body, the whole list is fetched again.
 * mUser must be set by initScreen before any request is built.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import tr.brirovex.bilgepuan.adapter.FriendshipSettingsListAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.manager.api.model.FriendshipSettings;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetFriendshipSettingsDataListResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.SendCloseSettingResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class FriendSettingsActivity extends BaseActivity {
    @BindView(R.id.rvSettings)
    RecyclerView rvSettings;
    @BindView(R.id.layBack)
    LinearLayout layBack;

    private User mUser;
    private List<FriendshipSettings> mFriendshipSettingsList;
    private FriendshipSettingsListAdapter mFriendshipSettingsListAdapter;

    /**
     * Opens the screen from any Context with no extras, since the user is read from preferences in
     * initScreen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FriendSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initScreen() {
        // Every request below takes its uuid from mUser, so this has to run before the first
        // request.
        mUser = getPreferences().getUser();

        mFriendshipSettingsList = new ArrayList<>();
        mFriendshipSettingsListAdapter = new FriendshipSettingsListAdapter(getContext(), mFriendshipSettingsList);
        mFriendshipSettingsListAdapter.setCallback(mCallback);
        rvSettings.setAdapter(mFriendshipSettingsListAdapter);

        // The dialog is hidden in both the response path and the failure path of the request.
        showProgressDialog();
        sendGetFriendshipSettingsDataListRequest();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_settings;
    }

    private void sendGetFriendshipSettingsDataListRequest() {
        // All parameters are sent encoded with the app's Base64 helper: p1 carries
        // SplashScreenActivity.DEFAULT and p2 the literal "A".
        String uuid = mUser.getIdInBase64();
        String p1 = Base64.encode(SplashScreenActivity.DEFAULT);
        String p2 = Base64.encode("A");
        Call<GetFriendshipSettingsDataListResponse> call = getApp().getApiEndpoint()
                .createGetFriendshipSettingsDataListRequest(uuid, p1, p2);
        call.enqueue(new retrofit2.Callback<GetFriendshipSettingsDataListResponse>() {
            @Override
            public void onResponse(Call<GetFriendshipSettingsDataListResponse> call, Response<GetFriendshipSettingsDataListResponse> response) {
                hideProgressDialog();
                // With no body, as Retrofit gives for an unsuccessful status or an unreadable
                // reply, the current list stays as it was and only a toast is shown.
                if (response.body() == null) {
                    Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                    return;
                }
                Logger.L("PART1 " + response.body().getPart1());

                // The list is emptied and refilled in place, not swapped for a new one, so the
                // same object handed to the adapter in initScreen is the one that changes.
                mFriendshipSettingsList.clear();
                mFriendshipSettingsList.addAll(response.body().getFriendshipSettingsList());
                mFriendshipSettingsListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<GetFriendshipSettingsDataListResponse> call, Throwable t) {
                hideProgressDialog();
                Toastfy.m(getContext(), getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * Tells the server that setting number index is now on or off. For example, index 2 turned on
     * sends p1 as encoded "2" and p2 as encoded "1", and turning it off sends encoded "0". No
     * progress dialog is shown for a toggle.
     */
    private void sendCloseSettingRequest(int index, boolean isActive) {
        String uuid = mUser.getIdInBase64();
        String p1 = Base64.encode("" + index);
        String p2 = isActive ? Base64.encode("1") : Base64.encode("0");
        String p3 = Base64.encode(SplashScreenActivity.DEFAULT);
        String p4 = Base64.encode("A");
        Call<SendCloseSettingResponse> call = getApp().getApiEndpoint()
                .createSendCloseSetttingRequest(uuid, p1, p2, p3, p4);
        call.enqueue(new retrofit2.Callback<SendCloseSettingResponse>() {
            @Override
            public void onResponse(Call<SendCloseSettingResponse> call, Response<SendCloseSettingResponse> response) {
                // A response with a body does not touch the list or the adapter; the result is only
                // logged. Without a body, the user is told and the list reloaded, as on failure.
                if (response.body() == null) {
                    Logger.L("FAIL " + response.code());
                    Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                    showProgressDialog();
                    sendGetFriendshipSettingsDataListRequest();
                    return;
                }
                Logger.L("PART1 " + response.body().getPart1());
            }

            @Override
            public void onFailure(Call<SendCloseSettingResponse> call, Throwable t) {
                Logger.L("FAIL " + t.getMessage());
                // The user is told and the list is reloaded so it shows the server's values.
                Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                showProgressDialog();
                sendGetFriendshipSettingsDataListRequest();
            }
        });
    }

    private FriendshipSettingsListAdapter.Callback mCallback = new FriendshipSettingsListAdapter.Callback() {
        @Override
        public void onToggleChanged(int index, boolean isActive) {
            sendCloseSettingRequest(index, isActive);
        }

        @Override
        public void onMenuClicked(FriendshipSettings settings) {
            // Rows are routed by their segue string; a segue that matches none of the three cases
            // does nothing.
            if (settings.getSegue().equals("SEGUEFORFRIENDSLIST")) {
                MainFriends.start(getContext());

            } else if (settings.getSegue().equals("PRESENTMODALFOREQUESTVIEW")) {
                FriendRequestsActivity.start(getContext());

            } else if (settings.getSegue().equals("PRESENTMODALFORBLOCKSVIEW")) {
                BlockedUsersActivity.start(getContext());

            }
        }
    };

    /**
     * Only layBack is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.layBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layBack:
                finish();
                break;
        }
    }
}
