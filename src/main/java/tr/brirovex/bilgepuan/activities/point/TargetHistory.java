/*
 * Shows the logged-in user's target history in a list, with an empty-state layout when there is
 * none. initScreen reads the stored user, applies the app font, binds the adapter to a list it
 * owns and shows a progress dialog. It then sends a single request whose callbacks hide the dialog
 * and, on a usable body, refill the list. There are no tabs, no child id and no tracking of the
 * call.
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
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.TargetHistoryAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.TargetHistoryData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.TargetHistoryResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class TargetHistory extends BaseActivity {

    /**
     * The names say point, but these hold target history rows. The adapter shares the list object,
     * so it is refilled in place rather than replaced.
     */
    private TargetHistoryAdapter pointHistoryAdapter;
    private List<TargetHistoryData> pointHistoryData;

    @BindView(R.id.layClose)
    LinearLayout layClose;

    @BindView(R.id.layFalse)
    LinearLayout layFalse;

    @BindView(R.id.layTrue)
    LinearLayout layTrue;

    @BindView(R.id.rvPoint)
    RecyclerView rvPoint;

    private static final String EXTRA_POINT = "extra.Point";
    String point;

    private User mUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_target_history;
    }

    public static void start(Context context, String point) {
        Intent intent = new Intent(context, TargetHistory.class);
        intent.putExtra(EXTRA_POINT, point);
        context.startActivity(intent);
    }

    @Override
    public void initScreen() {
        // Must be set before GetPointRequest runs, because no request is sent when the user is
        // null.
        mUser = getPreferences().getUser();

        // Passes the window's root view and the font name from the string resources to FontHelper,
        // starting from the top of the view tree.
        FontHelper.applyFont(this, this.getWindow().getDecorView().getRootView(), getString(R.string.font));
        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pointHistoryData = new ArrayList<TargetHistoryData>();
        pointHistoryAdapter = new TargetHistoryAdapter(getContext(), pointHistoryData);
        rvPoint.setAdapter(pointHistoryAdapter);
        showProgressDialog();
        GetPointRequest();
    }

    /**
     * Always uses the logged-in user's id, with DEFAULT and "A" Base64-encoded as in PointHistory
     * but without a type argument. It is called only from initScreen, so one request is sent per
     * screen setup.
     */
    private void GetPointRequest() {
        if (mUser != null) {
            String id = mUser.getIdInBase64();
            String tip = Base64.encode(SplashScreenActivity.DEFAULT);
            String aa = Base64.encode("A");
            if (getApp() != null) {
                getApp().getApiEndpoint().createTargetHistoryDetailRequest(id, tip, aa).enqueue(new Callback<TargetHistoryResponse>() {
                    @Override
                    public void onResponse(Call<TargetHistoryResponse> call, Response<TargetHistoryResponse> response) {
                        // Hidden before the body is checked, so the dialog closes on every
                        // response, usable or not.
                        hideProgressDialog();
                        if (response.body() == null) {
                            Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                            return;
                        }
                        // In this response part 1 alone decides the empty state; an empty string
                        // shows layFalse and keeps the previous list contents.
                        if (response.body().getPart1().contentEquals("")) {
                            layFalse.setVisibility(View.VISIBLE);
                            layTrue.setVisibility(View.GONE);
                        } else {
                            layTrue.setVisibility(View.VISIBLE);
                            layFalse.setVisibility(View.GONE);
                            pointHistoryData.clear();
                            pointHistoryData.addAll(response.body().getTarget());
                            pointHistoryAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<TargetHistoryResponse> call, Throwable t) {
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                        Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                    }
                });
            }
        }
    }
}
