package tr.brirovex.bilgepuan.activities.friends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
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
import tr.brirovex.bilgepuan.adapter.FriendRequestListAdapter;
import tr.brirovex.bilgepuan.adapter.FriendRequestListAdapter1;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.FriendRequest;
import tr.brirovex.bilgepuan.manager.api.model.FriendRequestSend;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.friend.GetFriendRequestsResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.RemoveFriendResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.SendAcceptRejectFriendResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

/**
 * Has two tabs. Option "1" fills rvRequests, whose rows can be accepted or declined. Option "2"
 * fills rvRequests1, whose rows can be cancelled. Both tabs load through the same request.
 */
public class FriendRequestsActivity extends BaseActivity {

  @BindView(R.id.tabLayout) TabLayout tabLayout;
  @BindView(R.id.rvRequests) RecyclerView rvRequests;
  @BindView(R.id.rvRequests1) RecyclerView rvRequests1;
  @BindView(R.id.layBack) LinearLayout layBack;
  @BindView(R.id.layFalse) LinearLayout layFalse;
  @BindView(R.id.latTrue) LinearLayout layTrue;

  /**
   * Tab 0 maps to "1" and tab 1 maps to "2". After an accept, decline or cancel, the list reloads
   * for the option stored here.
   */
  private String mCurrentOption = "1";
  private User mUser;
  private FriendRequestListAdapter mFriendRequestListAdapter;
  private List<FriendRequest> mFriendRequestList;
  private FriendRequestListAdapter1 mFriendRequestListAdapter1;
  private List<FriendRequest> mFriendRequestList1;
  private List<FriendRequestSend> mFriendRequestListSend;

  public static void start(Context context) {
    Intent intent = new Intent(context, FriendRequestsActivity.class);
    context.startActivity(intent);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_friend_requests;
  }

  @Override public void initScreen() {
    FontHelper.applyFont(this, this.getWindow().getDecorView().getRootView(),
        getString(R.string.font));

    mUser = getPreferences().getUser();
    mFriendRequestList = new ArrayList<>();
    mFriendRequestList1 = new ArrayList<>();

    mFriendRequestListAdapter = new FriendRequestListAdapter(getContext(), mFriendRequestList);
    mFriendRequestListAdapter.setCallback(mCallback);

    rvRequests.setAdapter(mFriendRequestListAdapter);

    // Reassigned before the adapter is built, so the adapter and the response handler share this
    // second instance.
    mFriendRequestList1 = new ArrayList<>();

    mFriendRequestListAdapter1 = new FriendRequestListAdapter1(getContext(), mFriendRequestList1);
    mFriendRequestListAdapter1.setCallback(mCallback1);

    rvRequests1.setAdapter(mFriendRequestListAdapter1);

    // bindEvents sets the tab text colours again.
    tabLayout.setTabTextColors(getResources().getColor(R.color.colorBlack),
        getResources().getColor(R.color.colorBlack));

    // Every list request is preceded by showProgressDialog. The list response and failure handlers
    // hide the dialog.
    showProgressDialog();

    sendFriendRequestListRequest(mCurrentOption);
  }

  @OnClick({
      R.id.layBack
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layBack:
        finish();
        break;
    }
  }

  private FriendRequestListAdapter.Callback mCallback = new FriendRequestListAdapter.Callback() {
    @Override public void onAccepted(FriendRequest request) {
      showProgressDialog();
      // Type "1" accepts and "2" declines. The dialog shown here is hidden by the list reload that
      // follows the server's answer.
      sendAcceptRejectRequest(request, "1");
    }

    @Override public void onDeclined(FriendRequest request) {
      showProgressDialog();
      sendAcceptRejectRequest(request, "2");
    }
  };

  private FriendRequestListAdapter1.Callback mCallback1 = new FriendRequestListAdapter1.Callback() {
    @Override public void onCanceled(FriendRequest request) {
      showProgressDialog();
      // The dialog is hidden by the list reload after a success, else by the reply handler.
      sendRemoveFriendRequestRequest(request);
    }
  };

  @Override public void bindEvents() {
    tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
    tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#0DBBBE"));
    tabLayout.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#000000"));
  }

  private TabLayout.OnTabSelectedListener mOnTabSelectedListener =
      new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          // Only positions 0 and 1 load. Reselecting the current tab does not reload.
          if (tab.getPosition() == 0) {
            mCurrentOption = "1";
            showProgressDialog();
            sendFriendRequestListRequest("1");
          } else if (tab.getPosition() == 1) {
            mCurrentOption = "2";
            showProgressDialog();
            sendFriendRequestListRequest("2");
          }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
      };

  /**
   * option is sent Base64 encoded like the other parameters. The user id arrives already encoded.
   */
  private void sendFriendRequestListRequest(final String option) {
    String id = mUser.getIdInBase64();
    String optionB64 = Base64.encode(option);

    final String def = Base64.encode(SplashScreenActivity.DEFAULT);
    String a = Base64.encode("A");

    getApp().getApiEndpoint()
        .createGetFriendRequestsRequest(id, optionB64, def, a)
        .enqueue(new retrofit2.Callback<GetFriendRequestsResponse>() {
          @Override
          public void onResponse(Call<GetFriendRequestsResponse> call,
              Response<GetFriendRequestsResponse> response) {

            if (response.body() == null) {
              hideProgressDialog();
              Toastfy.m(getContext(), getResources().getString(R.string.network_error));
              return;
            }
            Logger.L("PART1 " + response.body().getPart1());

            hideProgressDialog();

            // An empty part1 switches to the empty-state layout. The lists keep their previous
            // items, hidden under layTrue.
            if (response.body().getPart1().contentEquals("")) {
              layFalse.setVisibility(View.VISIBLE);
              layTrue.setVisibility(View.GONE);
            } else {
              // Both lists are cleared, so the tab not being shown does not keep stale rows. Only
              // the list matching option is refilled below.
              mFriendRequestList.clear();
              mFriendRequestList1.clear();

              layFalse.setVisibility(View.GONE);
              layTrue.setVisibility(View.VISIBLE);

              // Visibility follows the option this request was sent with, not mCurrentOption. A
              // late response can therefore show a tab's list while the other tab is selected.
              if (option.contentEquals("1")) {
                rvRequests1.setVisibility(View.GONE);
                rvRequests.setVisibility(View.VISIBLE);

                mFriendRequestList.clear();
                mFriendRequestList.addAll(response.body().getFriendRequests());
                mFriendRequestListAdapter.notifyDataSetChanged();
              } else {
                rvRequests.setVisibility(View.GONE);
                rvRequests1.setVisibility(View.VISIBLE);

                mFriendRequestList1.clear();
                mFriendRequestList1.addAll(response.body().getFriendRequests());
                mFriendRequestListAdapter1.notifyDataSetChanged();
              }
            }
          }

          @Override
          public void onFailure(Call<GetFriendRequestsResponse> call, Throwable t) {
            hideProgressDialog();
            Toastfy.m(getContext(), getResources().getString(R.string.network_error));
          }
        });
  }

  private void sendAcceptRejectRequest(FriendRequest friendRequest, String type) {

    // Numeric ids become strings via "" + before encoding. The request's user id is sent as toId
    // and the current user as fromId.
    String id = Base64.encode("" + friendRequest.getId());
    String option = Base64.encode(type);
    String toId = Base64.encode("" + friendRequest.getUserId());
    String fromId = mUser.getIdInBase64();
    String p1 = Base64.encode(SplashScreenActivity.DEFAULT);
    String p2 = Base64.encode("A");

    getApp().getApiEndpoint()
        .createSendAcceptRejectFriendRequest(id, option, toId, fromId, p1, p2)
        .enqueue(new retrofit2.Callback<SendAcceptRejectFriendResponse>() {
          @Override
          public void onResponse(Call<SendAcceptRejectFriendResponse> call,
              Response<SendAcceptRejectFriendResponse> response) {

            // Reloads the currently selected option after both accept and decline.
            sendFriendRequestListRequest(mCurrentOption);
          }

          @Override
          public void onFailure(Call<SendAcceptRejectFriendResponse> call, Throwable t) {

          }
        });
  }

  private void sendRemoveFriendRequestRequest(FriendRequest friendRequest) {
    // Only the request id and the other user's id are sent, with no current-user id.
    String id = Base64.encode("" + friendRequest.getId());
    String toId = Base64.encode("" + friendRequest.getUserId());
    String p1 = Base64.encode(SplashScreenActivity.DEFAULT);
    String p2 = Base64.encode("A");

    getApp().getApiEndpoint()
        .createRemoveFriendRequest(id, toId, p1, p2)
        .enqueue(new retrofit2.Callback<RemoveFriendResponse>() {
          @Override
          public void onResponse(Call<RemoveFriendResponse> call,
              Response<RemoveFriendResponse> response) {

            if (response.body() == null) {
              hideProgressDialog();
              return;
            }
            Logger.L("RESPONSE " + response.body().getMessage());

            // The list reloads only when the server reports success; otherwise the dialog goes.
            if (response.body().isSuccess()) {
              sendFriendRequestListRequest(mCurrentOption);
            } else {
              hideProgressDialog();
            }
          }

          @Override
          public void onFailure(Call<RemoveFriendResponse> call, Throwable t) {
            Logger.L("FAIL " + t.getMessage());
          }
        });
  }
}
