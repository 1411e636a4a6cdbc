/*
 * Lists duel subjects fetched from the API and opens the person picker for the subject that is
 * tapped. initScreen loads the stored user, wires the back button and the adapter over MyBookData,
 * then shows the progress dialog and sends the request. The reply switches between two layouts:
 * layTrue with the refreshed list, or layFalse when there is nothing to show.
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
import tr.brirovex.bilgepuan.adapter.CallDuealloSubjectAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.manager.api.model.CallDuelloSubjectData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.CallDuelloSubjectResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class CallDuello extends BaseActivity {

    @BindView(R.id.rvTitle)
    RecyclerView rvBook;
    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.layTrue)
    LinearLayout layTrue;
    @BindView(R.id.layFalse)
    LinearLayout layFalse;
    /**
     * Backing list shared with the adapter; each reply clears and refills it in place.
     */
    private List<CallDuelloSubjectData> MyBookData;
    private CallDuealloSubjectAdapter mMainBookListAdapter;
    private User mUser;

    public static void start(Context context) {
        Intent starter = new Intent(context, CallDuello.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_duello;
    }

    @Override
    public void initScreen() {

        mUser = getPreferences().getUser();
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        MyBookData = new ArrayList<>();

        mMainBookListAdapter = new CallDuealloSubjectAdapter(getContext(), MyBookData);
        mMainBookListAdapter.setCallback(mCallback);
        rvBook.setAdapter(mMainBookListAdapter);

        showProgressDialog();
        GetCallDuelloRequest();

    }

    /**
     * A tapped row hands its name and id to CallDuelloPerson, which uses them to fetch the people
     * for that subject.
     */
    private CallDuealloSubjectAdapter.Callback mCallback = new CallDuealloSubjectAdapter.Callback() {
        @Override
        public void onRowSelected(CallDuelloSubjectData data) {
            CallDuelloPerson.start(getContext(), data.getName(), data.getId());
        }
    };

    /**
     * Returns without sending a request when no user is stored or getApp() is null. Otherwise it
     * sends the user id and two fixed values, each Base64-encoded.
     */
    private void GetCallDuelloRequest() {
        if (mUser == null) {
            return;
        }
        String UserID = mUser.getIdInBase64();
        String ForcePlus = Base64.encode(SplashScreenActivity.DEFAULT);
        String DeviceType = Base64.encode("A");

        if (getApp() != null) {
            getApp().getApiEndpoint().createDuelloSubjectListRequest(UserID, ForcePlus, DeviceType).enqueue(new Callback<CallDuelloSubjectResponse>() {
                @Override
                public void onResponse(Call<CallDuelloSubjectResponse> call, Response<CallDuelloSubjectResponse> response) {

                    hideProgressDialog();
                    // The null check comes first, so getPart1 is never called on a missing body.
                    // Retrofit returns a null body for non-2xx replies, so those also end up on
                    // the layFalse layout, as does an empty Part1.
                    if (response.body() == null || response.body().getPart1().contentEquals("")) {
                        layFalse.setVisibility(View.VISIBLE);
                        layTrue.setVisibility(View.GONE);

                    } else {
                        layFalse.setVisibility(View.GONE);
                        layTrue.setVisibility(View.VISIBLE);
                        MyBookData.clear();
                        MyBookData.addAll(response.body().getMyBookList());
                        mMainBookListAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<CallDuelloSubjectResponse> call, Throwable t) {
                    Logger.L("Fail: " + t.getMessage());
                    hideProgressDialog();
                    // Unlike an empty reply, a network failure leaves the layouts unchanged and
                    // only shows a toast.
                    Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                }
            });
        }
    }

}
