/*
 * Shows the current user's incoming duel requests in a RecyclerView and lets the user act on each
 * row. initScreen wires the adapter to the shared MyBookData list and loads it through
 * GetBookRequest, which runs again from onPostResume. Each row action arrives through mCallback
 * from GetDuelloRequestAdapter. Accept, reject and remove actions post to the server, and any
 * server reply reloads the list the same way. Every request parameter is Base64-encoded, and
 * whether layTrue or layFalse shows depends only on whether the last response's getPart1() was
 * empty.
 */
package tr.brirovex.bilgepuan.activities.games;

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
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.GetDuelloRequestAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.DuelloRequestData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetDuelloRequest;
import tr.brirovex.bilgepuan.manager.api.response.SendDuelloRemove;
import tr.brirovex.bilgepuan.manager.api.response.SendDuelloResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class DuelloRequest extends BaseActivity {

    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.rvDuelloRequest)
    RecyclerView rvDuelloRequest;
    @BindView(R.id.layTrue)
    LinearLayout layTrue;
    @BindView(R.id.layFalse)
    LinearLayout layFalse;
    private GetDuelloRequestAdapter mMainBookListAdapter;
    /**
     * Read once in initScreen; when it is null, GetBookRequest skips the network call entirely.
     */
    private User mUser;
    /**
     * Owned by this activity and handed to the adapter in initScreen; it is cleared and refilled
     * in place, never replaced, so the adapter always sees the same instance.
     */
    private List<DuelloRequestData> MyBookData;

    /**
     * Launches the screen with no extras; all data comes from stored preferences and the server.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DuelloRequest.class);
        context.startActivity(starter);
    }

    /**
     * Order matters: the list and adapter must exist before GetBookRequest runs, because its
     * response handler clears MyBookData and notifies mMainBookListAdapter.
     */
    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();
        FontHelper.applyFont(this, this.getWindow().getDecorView().getRootView(), getString(R.string.font));
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        MyBookData = new ArrayList<>();
        mMainBookListAdapter = new GetDuelloRequestAdapter(getContext(), MyBookData);
        mMainBookListAdapter.setCallback(mCallback);
        rvDuelloRequest.setAdapter(mMainBookListAdapter);
        showProgressDialog();
        GetBookRequest();

    }

    /**
     * Fetches the list again whenever the activity resumes, for example after returning from
     * StartDuello, so rows reflect changes made elsewhere.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        showProgressDialog();
        GetBookRequest();
    }

    /**
     * Sends the user id, the DEFAULT value and the type "A", each Base64-encoded; nothing is sent
     * when mUser or getApp() is null.
     */
    private void GetBookRequest() {
        if (mUser != null) {
            String id = mUser.getIdInBase64();
            String def = Base64.encode(SplashScreenActivity.DEFAULT);
            String type = Base64.encode("A");
            if (getApp() != null) {
                getApp().getApiEndpoint().createGetDuelloRequest(id, def, type).enqueue(new Callback<GetDuelloRequest>() {
                    @Override
                    public void onResponse(Call<GetDuelloRequest> call, Response<GetDuelloRequest> response) {
                        // The dialog is hidden before the body check, so it is dismissed even when
                        // the body is null and the screen is left unchanged.
                        hideProgressDialog();
                        if (response.body() == null) return;
                        // An empty getPart1() means there is nothing to list: the empty-state
                        // layout replaces the list, and MyBookData keeps whatever it held before.
                        if (response.body().getPart1().contentEquals("")) {
                            layFalse.setVisibility(View.VISIBLE);
                            layTrue.setVisibility(View.GONE);
                        } else {
                            layFalse.setVisibility(View.GONE);
                            layTrue.setVisibility(View.VISIBLE);
                            // Clearing first makes each reload replace the old rows instead of
                            // appending duplicates.
                            MyBookData.clear();
                            MyBookData.addAll(response.body().getDuelloList());
                            mMainBookListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetDuelloRequest> call, Throwable t) {
                        // A failure only hides the dialog and logs; the current list and the
                        // visible layout stay as they were.
                        hideProgressDialog();
                        Logger.L("Fail: " + t.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Asks the server to remove the duel with duelloId for the current user. Assumes mUser and
     * getApp() are non-null, since neither is checked here.
     */
    private void sendRemoveRequest(String duelloId) {
        String userId = Base64.encode(mUser.getId());
        String dId = Base64.encode(duelloId);
        String def = Base64.encode(SplashScreenActivity.DEFAULT);
        String type = Base64.encode("A");
        getApp().getApiEndpoint().createSendDuelloRemoveRequest(userId, dId, def, type).enqueue(new Callback<SendDuelloRemove>() {
            @Override
            public void onResponse(Call<SendDuelloRemove> call, Response<SendDuelloRemove> response) {
                // onResponse also fires for error status codes, so any reply, including a rejected
                // removal, triggers a reload.
                showProgressDialog();
                GetBookRequest();
            }

            @Override
            public void onFailure(Call<SendDuelloRemove> call, Throwable t) {
                Logger.L("Fail: " + t.getMessage());
                Toastfy.m(getContext(), getString(R.string.network_error));
            }
        });
    }

    /**
     * Posts a new status for a duel. The status becomes the req field, receiverId is sent as sId
     * and subjectTitle as sub_id, and an empty message, the fixed type "1" and DEFAULT are added.
     * Every value is Base64-encoded before the call.
     */
    private void sendRequestStatus(String status, String senderId, String receiverId, String duelloId, String subjectTitle) {
        String userId = Base64.encode(mUser.getId());
        String sId = Base64.encode(receiverId);
        String dId = Base64.encode(duelloId);
        String sub_id = Base64.encode(subjectTitle);
        String mes = Base64.encode("");
        String req = Base64.encode(status);
        String type = Base64.encode("1");
        String def = Base64.encode(SplashScreenActivity.DEFAULT);
        String tokId = Base64.encode("A");
        getApp().getApiEndpoint().createSendDuelloRequest(userId, sId, dId, sub_id, mes, req, type, def, tokId).enqueue(new Callback<SendDuelloResponse>() {
            @Override
            public void onResponse(Call<SendDuelloResponse> call, Response<SendDuelloResponse> response) {
                // As with removal, any reply reloads the list so the row shows the server's new
                // state.
                showProgressDialog();
                GetBookRequest();
            }

            @Override
            public void onFailure(Call<SendDuelloResponse> call, Throwable t) {
                Logger.L("Fail: " + t.getMessage());
                Toastfy.m(getContext(), getString(R.string.network_error));
            }
        });
    }

    /**
     * Maps each row action to a request: onKabuleet, onVazgec and onReddet send status "1", "4"
     * and "2" through sendRequestStatus, and onDelete removes the duel. onStart opens StartDuello
     * with the duel and subject ids and makes no call from here.
     */
    private GetDuelloRequestAdapter.Callback mCallback = new GetDuelloRequestAdapter.Callback() {
        @Override
        public void onKabuleet(DuelloRequestData data) {
            sendRequestStatus("1", data.getSenderId(), data.getReceiverId(), data.getDuelloId(), data.getSubjectTitle());
        }

        @Override
        public void onVazgec(DuelloRequestData data) {
            sendRequestStatus("4", data.getSenderId(), data.getReceiverId(), data.getDuelloId(), data.getSubjectTitle());
        }

        @Override
        public void onReddet(DuelloRequestData data) {
            sendRequestStatus("2", data.getSenderId(), data.getReceiverId(), data.getDuelloId(), data.getSubjectTitle());
        }

        @Override
        public void onDelete(DuelloRequestData data) {
            sendRemoveRequest(data.getDuelloId());
        }

        @Override
        public void onStart(DuelloRequestData data) {
            StartDuello.start(getContext(), data.getDuelloId(), data.getSubjectId());
        }
    };

    /**
     * Layout resource for this screen, returned to BaseActivity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_duello_request;
    }
}
