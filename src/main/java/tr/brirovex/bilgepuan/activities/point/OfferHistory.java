/*
 * Lists a student's offer history in a RecyclerView. initScreen reads the stored user, builds the
 * adapter on an empty list and sends createOfferHistoryDetailRequest with the Base64 student id
 * and the Base64-encoded category and "A". The response either shows layTrue with the refilled
 * list or, when part1 is empty, shows layFalse; a null body or a failed call shows a network error
 * toast instead.
 */
package tr.brirovex.bilgepuan.activities.point;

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
import tr.brirovex.bilgepuan.adapter.GridOfferHistoryAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.OfferHistoryData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.OfferHistoryResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class OfferHistory extends BaseActivity {
    @BindView(R.id.layClose)
    LinearLayout layClose;

    @BindView(R.id.rvPoint)
    RecyclerView rvPoint;

    @BindView(R.id.layFalse)
    LinearLayout layFalse;
    @BindView(R.id.layTrue)
    LinearLayout layTrue;


    /**
     * Key under which start stores its point argument as an intent extra.
     */
    private static final String EXTRA_POINT = "extra.Point";
    String point;
    /**
     * Handed to the adapter once and cleared and refilled in place on each successful response.
     */
    private List<OfferHistoryData> pointHistoryData;
    private GridOfferHistoryAdapter pointHistoryAdapter;
    private User mUser;


    public static void start(Context context,String point) {
        Intent starter = new Intent(context, OfferHistory.class);

        starter.putExtra(EXTRA_POINT, point);
        context.startActivity(starter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_offer_history;
    }

    @Override
    public void initScreen() {
        // Read before GetPointRequest, which sends nothing when the user is null.
        mUser = getPreferences().getUser();

        FontHelper.applyFont(OfferHistory.this, getWindow().getDecorView().getRootView(), getString(R.string.font));

        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pointHistoryData = new ArrayList<>();
        pointHistoryAdapter = new GridOfferHistoryAdapter(getContext(),pointHistoryData);
         rvPoint.setAdapter(pointHistoryAdapter);

        showProgressDialog();
        GetPointRequest();
    }

    private void GetPointRequest() {
        if (mUser != null) {
            final String StudentId = mUser.getIdInBase64();
            final String Cat = Base64.encode(SplashScreenActivity.DEFAULT);
            final String Online = Base64.encode("A");

            if (getApp() != null) {
                getApp().getApiEndpoint().createOfferHistoryDetailRequest
                        (
                                StudentId,
                                Cat,
                                Online
                        ).enqueue(new retrofit2.Callback<OfferHistoryResponse>() {
                    @Override
                    public void onResponse(Call<OfferHistoryResponse> call, Response<OfferHistoryResponse> response) {
                        hideProgressDialog();

                        // A null body still hides the dialog, then shows the network_error toast
                        // without changing either panel.
                        if (response.body() == null) {
                            Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                            return;
                        }

                        // An empty part1 selects the no-history panel and leaves the list as it
                        // was; otherwise the offer history replaces the old rows.
                        if (response.body().getPart1().contentEquals("")) {
                            layFalse.setVisibility(View.VISIBLE);
                            layTrue.setVisibility(View.GONE);
                        } else {
                            layTrue.setVisibility(View.VISIBLE);
                            layFalse.setVisibility(View.GONE);
                            pointHistoryData.clear();
                            pointHistoryData.addAll(response.body().getOfferHistory());
                            pointHistoryAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<OfferHistoryResponse> call, Throwable t) {
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                        Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                    }
                });


            }
        }
    }
}
