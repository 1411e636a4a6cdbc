/*
 * Shows the duel history list for the signed-in user, or for a child account when an id is passed
 * in. initScreen reads the stored user and the optional child id, hands the shared list to the
 * adapter, shows a progress dialog and sends one asynchronous request. The Retrofit callback hides
 * the dialog and then either shows the empty-state layout or refills the list. Row taps go through
 * mCallback to DuelloHistoryDetail, which opens in parent mode whenever childId is set. childId
 * must therefore be read before the request is built or any row can be tapped.
 */
package tr.brirovex.bilgepuan.activities.menu;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.activities.games.DuelloHistoryDetail;
import tr.brirovex.bilgepuan.adapter.DuelloHistoryAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.DuelloHistoryData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.DuelloHistoryResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class DuelloHistoryMenu extends BaseActivity {
    /**
     * Intent key shared by startParent and initScreen; when the extra is missing, childId stays
     * null, and that selects the own-user path everywhere below.
     */
    private static final String EXTRA_CHILD_ID = "extra.ChildId";

    @BindView(R.id.layClose)
    LinearLayout layClose;
    @BindView(R.id.rvDuelloHistory)
    RecyclerView rvDuelloHistory;
    @BindView(R.id.layTrue)
    LinearLayout layTrue;
    @BindView(R.id.layFalse)
    LinearLayout layFalse;

    /**
     * Null unless the screen was launched via startParent; it decides both whose id the request
     * carries and which detail screen a row opens.
     */
    String childId;
    private User mUser;
    /**
     * Same list instance the adapter holds, so the response handler changes it in place instead of
     * replacing it.
     */
    private List<DuelloHistoryData> duelloHistoryData;
    private DuelloHistoryAdapter duelloHistoryAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, DuelloHistoryMenu.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for another account; GetCallDuelloRequest encodes the raw child id later.
     */
    public static void startParent(Context context, String childId) {
        Intent intent = new Intent(context, DuelloHistoryMenu.class);
        intent.putExtra(EXTRA_CHILD_ID, childId);
        context.startActivity(intent);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_duello_history2;
    }

    @Override public void initScreen() {
        mUser = getPreferences().getUser();
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read before the request is sent, because GetCallDuelloRequest and the row callback both
        // branch on it.
        childId = getIntent().getStringExtra(EXTRA_CHILD_ID);
        duelloHistoryData = new ArrayList<>();
        // The adapter starts on the empty list; rows appear only after a response is copied into
        // it.
        duelloHistoryAdapter = new DuelloHistoryAdapter(getContext(), duelloHistoryData);
        duelloHistoryAdapter.setCallback(mCallback);
        rvDuelloHistory.setAdapter(duelloHistoryAdapter);
        showProgressDialog();
        GetCallDuelloRequest();

    }

    /**
     * Field initializer, so it already exists when initScreen hands it to the adapter.
     */
    private DuelloHistoryAdapter.Callback mCallback = new DuelloHistoryAdapter.Callback() {

        @Override public void onRowSelected(DuelloHistoryData historyUser) {
            // With a child id, the same row fields are forwarded plus childId, so the detail
            // screen also opens in parent mode.
            if (childId != null){
                DuelloHistoryDetail.startParent(getContext(),historyUser.getDuelloId(),historyUser.getDuelloTitle(),historyUser.getSenderId(),historyUser.getSenderName(),
                        historyUser.getSenderPhoto(),historyUser.getReceiverId(),historyUser.getReceiverName(),historyUser.getReceiverPhoto(),historyUser.getBackgroundColor(),childId);
            }else {
                DuelloHistoryDetail.start(getContext(),historyUser.getDuelloId(),historyUser.getDuelloTitle(),historyUser.getSenderId(),historyUser.getSenderName(),
                        historyUser.getSenderPhoto(),historyUser.getReceiverId(),historyUser.getReceiverName(),historyUser.getReceiverPhoto(),historyUser.getBackgroundColor());
            }
        }
    };

    /**
     * Sends nothing when there is no stored user or no app instance.
     */
    private void GetCallDuelloRequest() {
        if (mUser != null) {
            String userId = "";
            // Example: if the screen was launched via startParent with id "42", userId becomes
            // Base64.encode("42"); otherwise it is the stored user's getIdInBase64 value.
            if (childId != null) {
                userId = Base64.encode(childId);
            } else {
                userId = mUser.getIdInBase64();
            }
            // The other two arguments are constant encoded values and are the same on every call.
            String activedControl = Base64.encode(SplashScreenActivity.DEFAULT);
            String levelControl = Base64.encode("A");
            if (getApp() != null) {
                getApp().getApiEndpoint().createDuelloHistoryRequest(userId, activedControl, levelControl)
                        .enqueue(new retrofit2.Callback<DuelloHistoryResponse>() {
                            @Override public void onResponse(Call<DuelloHistoryResponse> call, Response<DuelloHistoryResponse> response) {
                                hideProgressDialog();
                                // Retrofit gives a null body for non-2xx responses as well as for
                                // empty ones, and both are treated like a network failure.
                                if (response.body() == null) {
                                    Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                                    return;
                                }
                                // An empty part1 string is taken as no history and shows the
                                // empty-state layout; the rows themselves come from getMyBookList,
                                // not from part1.
                                if (response.body().getPart1().contentEquals("")) {
                                    layFalse.setVisibility(View.VISIBLE);
                                    layTrue.setVisibility(View.GONE);
                                } else {
                                    layFalse.setVisibility(View.GONE);
                                    layTrue.setVisibility(View.VISIBLE);
                                    // Clearing before addAll means a repeated response replaces
                                    // the rows instead of appending duplicates.
                                    duelloHistoryData.clear();
                                    duelloHistoryData.addAll(response.body().getMyBookList());
                                    duelloHistoryAdapter.notifyDataSetChanged();
                                }
                            }

                            // Transport errors log the message and show the same toast as a null
                            // body.
                            @Override public void onFailure(Call<DuelloHistoryResponse> call, Throwable t) {
                                hideProgressDialog();
                                Logger.L("Fail: " + t.getMessage());
                                Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                            }
                        });
            }
        }
    }
}
