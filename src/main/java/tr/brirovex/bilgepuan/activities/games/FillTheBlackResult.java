/*
 * Lists the user's history entries from the server and opens FillDetail for the one the user taps.
 * initScreen builds the adapter over MyBookData and calls GetBookRequest once; there is no reload
 * on resume. The response either fills the list or, if getPart1() is empty, swaps in the
 * empty-state layout. Unsuccessful responses and network failures are reported with a toast.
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
import tr.brirovex.bilgepuan.adapter.FillHistoryAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.manager.api.model.FillHistoryData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.FillHistoryResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class FillTheBlackResult extends BaseActivity {

    /**
     * Field names differ from the layout ids they are bound to: layBack is the layClose view,
     * rvBook is rvResult and layTrue is latTrue.
     */
    @BindView(R.id.layClose)
    LinearLayout layBack;
    @BindView(R.id.rvResult)
    RecyclerView rvBook;
    @BindView(R.id.latTrue)
    LinearLayout layTrue;
    @BindView(R.id.layFalse)
    LinearLayout layFalse;
    private FillHistoryAdapter mMainBookListAdapter;
    private User mUser;
    /**
     * Shared with the adapter and refilled in place on each successful load.
     */
    private List<FillHistoryData> MyBookData;

    public static void start(Context context) {
        Intent starter = new Intent(context, FillTheBlackResult.class);
        context.startActivity(starter);
    }

    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        MyBookData = new ArrayList<>();
        mMainBookListAdapter = new FillHistoryAdapter(getContext(), MyBookData);
        mMainBookListAdapter.setCallback(mCallback);
        rvBook.setAdapter(mMainBookListAdapter);
        showProgressDialog();
        GetBookRequest();
    }

    /**
     * Nothing is requested when mUser or getApp() is null; the parameters are the user id, DEFAULT
     * and "A", Base64-encoded.
     */
    private void GetBookRequest() {
        if (mUser != null) {
            String id = mUser.getIdInBase64();
            String def = Base64.encode(SplashScreenActivity.DEFAULT);
            String type = Base64.encode("A");
            if (getApp() != null) {
                getApp().getApiEndpoint().createSendFillHistoryRequest(id, def, type).enqueue(new Callback<FillHistoryResponse>() {
                    @Override
                    public void onResponse(Call<FillHistoryResponse> call, Response<FillHistoryResponse> response) {
                        hideProgressDialog();
                        // Non-2xx statuses and empty bodies are treated like a network error, and
                        // the list is left untouched.
                        if (!response.isSuccessful() || response.body() == null) {
                            Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                            return;
                        }
                        // An empty getPart1() selects the empty-state layout; otherwise the list
                        // is replaced, not appended to.
                        if (response.body().getPart1().contentEquals("")) {
                            layFalse.setVisibility(View.VISIBLE);
                            layTrue.setVisibility(View.GONE);
                        } else {
                            layFalse.setVisibility(View.GONE);
                            layTrue.setVisibility(View.VISIBLE);
                            MyBookData.clear();
                            MyBookData.addAll(response.body().getFillList());
                            mMainBookListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<FillHistoryResponse> call, Throwable t) {
                        // The dialog is hidden on failure as well as on response, so it never
                        // stays up after the call ends.
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                        Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                    }
                });
            }
        }
    }

    /**
     * Tapping a row opens FillDetail with that row's date, and with its text as the HTML message.
     */
    private FillHistoryAdapter.Callback mCallback = new FillHistoryAdapter.Callback() {
        @Override
        public void onRowSelected(FillHistoryData data) {
            FillDetail.start(getContext(), data.getDate(), data.getText());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_the_black_result;
    }
}
