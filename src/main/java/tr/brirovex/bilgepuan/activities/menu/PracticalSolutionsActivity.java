/*
 * Lists help entries from the server and opens PracticalDetail for the one tapped. initScreen
 * builds the adapter over an empty list, adds a divider, wires the back layout and sends an
 * asynchronous request. The response then replaces the list contents in place. Taps reach
 * mCallback, which passes the entry's title and HTML detail on as intent extras.
 */
package tr.brirovex.bilgepuan.activities.menu;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.PracticalSolutionsAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.decoration.SimpleDividerItemDecoration;
import tr.brirovex.bilgepuan.manager.api.model.PracticalSolutionsData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetHelpDataListResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

/**
 * The activity implements OnClickListener itself, so ibBack can be given this as its handler.
 */
public class PracticalSolutionsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.layBack)
    LinearLayout ibBack;
    @BindView(R.id.rvSettings)
    RecyclerView rvSettings;

    private PracticalSolutionsAdapter mSettingListAdapter;
    /**
     * Shared with the adapter; it is changed in place and followed by notifyDataSetChanged.
     */
    private List<PracticalSolutionsData> mSettingsDataList;
    private User mUser;

    @Override public int getLayoutId() {
        return R.layout.activity_practical_solutions;
    }

    @Override public void initScreen() {
        mSettingsDataList = new ArrayList<>();
        mSettingListAdapter = new PracticalSolutionsAdapter(this, mSettingsDataList);
        mSettingListAdapter.setCallback(mCallback);
        rvSettings.setAdapter(mSettingListAdapter);
        rvSettings.addItemDecoration(new SimpleDividerItemDecoration(this));
        ibBack.setOnClickListener(this);
        mUser = getPreferences().getUser();
        sendGetFriendsSettingsDataListRequest();
    }

    private void sendGetFriendsSettingsDataListRequest() {
        // The numeric id is turned into a string before encoding: for example, id 57 becomes "57",
        // which is then passed to Base64.encode. The stored user is read directly here, so it must
        // exist when initScreen runs.
        String userId = Base64.encode("" + getPreferences().getUser().getId());
        String activePassive = Base64.encode("A");
        String defaultValue = Base64.encode(SplashScreenActivity.DEFAULT);
        getApp().getApiEndpoint().createGetHelpDataListRequest(userId, activePassive, defaultValue)
                .enqueue(new retrofit2.Callback<GetHelpDataListResponse>() {
                    @Override public void onResponse(Call<GetHelpDataListResponse> call, Response<GetHelpDataListResponse> response) {
                        // Non-2xx responses and empty bodies are dropped without a message, and
                        // the rows already shown stay in place.
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        Logger.L("Response: " + response.body().getPart1());
                        // Clear followed by addAll replaces the rows instead of appending to them.
                        mSettingsDataList.clear();
                        mSettingsDataList.addAll(response.body().getSettingsDataList());
                        mSettingListAdapter.notifyDataSetChanged();
                    }

                    // Failures are ignored, so the list stays as it was, with no message.
                    @Override public void onFailure(Call<GetHelpDataListResponse> call, Throwable t) {
                    }
                });
    }

    private PracticalSolutionsAdapter.Callback mCallback = new PracticalSolutionsAdapter.Callback() {

        // The argument order is detail then title; both go out under PracticalDetail's own keys.
        @Override public void onMenuSelect(String detail,String title) {
            Intent intent = new Intent(PracticalSolutionsActivity.this, PracticalDetail.class);
            intent.putExtra(PracticalDetail.EXTRA_DETAIL,detail);
            intent.putExtra(PracticalDetail.EXTRA_TITLE,title);
            startActivity(intent);
        }
    };

    @Override protected void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        // Identity comparison: only the bound back layout closes the screen.
        if (ibBack == v) {
            finish();
        }
    }
}
