/*
 * Shows a point history list for the logged-in user, or for a child when launched with a child id,
 * filtered by a type of "0" or "1" that two tabs switch between. initScreen builds the list and
 * its adapter, wires the close button and tabs, and sends the first request. Each call to
 * GetPointRequest cancels the previous call and keeps the new one in pointCall. Both callbacks
 * ignore any call that is not the latest, so only the newest tab's result reaches the screen. On a
 * non-null body, part 1 always goes to tvMyPoint, and part 2 decides between the empty layout and
 * the refilled list.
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
import tr.brirovex.bilgepuan.adapter.PointHistoryAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.manager.api.model.PointHistoryData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetPointHistoryRespons;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class PointHistory extends BaseActivity {

    private PointHistoryAdapter pointHistoryAdapter;
    /**
     * The adapter holds this same list object, so responses refill it in place with clear and
     * addAll. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<PointHistoryData> pointHistoryData;

    @BindView(R.id.layClose)
    LinearLayout layClose;

    @BindView(R.id.layFalse)
    LinearLayout layFalse;

    @BindView(R.id.layTrue)
    LinearLayout layTrue;

    @BindView(R.id.rvPoint)
    RecyclerView rvPoint;

    @BindView(R.id.lay1)
    LinearLayout lay1;

    @BindView(R.id.tv1)
    MyTextView tv1;

    @BindView(R.id.lay2)
    LinearLayout lay2;

    @BindView(R.id.tv2)
    MyTextView tv2;

    @BindView(R.id.tvMyPoint)
    MyTextView tvMyPoint;

    private static final String EXTRA_POINT = "extra.Point";
    String point;
    /**
     * Holds "0" or "1", set by the lay1 and lay2 tabs. GetPointRequest reads it when the request
     * is built, so it must be set before that call.
     */
    String selectedType;

    private User mUser;
    private static final String EXTRA_CHILD_ID = "extra.ChildId";
    /**
     * Stays null unless the screen was opened through startParent. A null value makes requests use
     * the logged-in user's own id.
     */
    String childId;
    /**
     * The most recent request, used both to cancel it when a new one starts and to tell stale
     * callbacks apart from current ones.
     */
    private Call<GetPointHistoryRespons> pointCall;

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_history;
    }

    /**
     * Sets no child id, so requests from this screen use the logged-in user's id.
     */
    public static void start(Context context, String point) {
        Intent intent = new Intent(context, PointHistory.class);
        intent.putExtra(EXTRA_POINT, point);
        context.startActivity(intent);
    }

    /**
     * The child id it puts in the intent makes every request use that id instead of the user's.
     */
    public static void startParent(Context context, String childId) {
        Intent intent = new Intent(context, PointHistory.class);
        intent.putExtra(EXTRA_CHILD_ID, childId);
        context.startActivity(intent);
    }

    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();
        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starts with the same type that tapping lay1 selects.
        selectedType = "0";
        pointHistoryData = new ArrayList<PointHistoryData>();
        pointHistoryAdapter = new PointHistoryAdapter(getContext(), pointHistoryData);
        // Read before the first GetPointRequest below, which depends on it to choose whose history
        // to load.
        childId = getIntent().getStringExtra(EXTRA_CHILD_ID);
        rvPoint.setAdapter(pointHistoryAdapter);
        showProgressDialog();

        lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlights lay1 and resets lay2. It sets type "0" before the request so the
                // request carries the new type.
                lay1.setBackground(getResources().getDrawable(R.drawable.row_blues));
                lay2.setBackground(null);
                tv1.setTextColor(getResources().getColor(R.color.colorWhite));
                tv2.setTextColor(getResources().getColor(R.color.colorBlack));
                selectedType = "0";
                showProgressDialog();
                GetPointRequest();
            }
        });

        lay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the lay1 handler for type "1".
                lay2.setBackground(getResources().getDrawable(R.drawable.row_blues));
                lay1.setBackground(null);
                tv2.setTextColor(getResources().getColor(R.color.colorWhite));
                tv1.setTextColor(getResources().getColor(R.color.colorBlack));
                selectedType = "1";
                showProgressDialog();
                GetPointRequest();
            }
        });
        GetPointRequest();
    }

    /**
     * Builds four Base64 arguments: the id, the type, SplashScreenActivity.DEFAULT and "A". For
     * the id, childId is encoded here, while the user's id comes already encoded from
     * getIdInBase64. Nothing is sent when mUser or getApp() is null.
     */
    private void GetPointRequest() {
        if (mUser != null) {
            String id;
            if (childId != null) {
                id = Base64.encode(childId);
            } else {
                id = mUser.getIdInBase64();
            }
            String type = Base64.encode(selectedType);
            String tip = Base64.encode(SplashScreenActivity.DEFAULT);
            String aa = Base64.encode("A");
            if (getApp() != null) {
                // Cancels a still-running request so fast tab switches do not leave two in flight.
                // Retrofit reports the cancelled call through onFailure, where the identity check
                // below drops it.
                if (pointCall != null) {
                    pointCall.cancel();
                }
                pointCall = getApp().getApiEndpoint().createPointHistoryDetailRequest(id, type, tip, aa);
                pointCall.enqueue(new Callback<GetPointHistoryRespons>() {
                    @Override
                    public void onResponse(Call<GetPointHistoryRespons> call, Response<GetPointHistoryRespons> response) {
                        // A response for a call that is no longer pointCall belongs to an older
                        // tab choice. It is dropped so it cannot overwrite the newer result or
                        // hide the dialog the newer request showed.
                        if (call != pointCall) {
                            return;
                        }
                        hideProgressDialog();
                        if (response.body() == null) {
                            Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                            return;
                        }
                        // An empty part 2 means there is nothing to list, so only the empty layout
                        // is shown and the old list contents are left as they were.
                        if (response.body().getPart2().contentEquals("")) {
                            layFalse.setVisibility(View.VISIBLE);
                            layTrue.setVisibility(View.GONE);
                        } else {
                            layTrue.setVisibility(View.VISIBLE);
                            layFalse.setVisibility(View.GONE);
                            pointHistoryData.clear();
                            pointHistoryData.addAll(response.body().getPointHistoryDataList());
                            pointHistoryAdapter.notifyDataSetChanged();
                        }
                        // Runs on both branches, so the point total is shown even when the list is
                        // empty.
                        tvMyPoint.setText(response.body().getPart1());
                    }

                    @Override
                    public void onFailure(Call<GetPointHistoryRespons> call, Throwable t) {
                        // Same staleness check as in onResponse, which also keeps a cancelled call
                        // from showing a network error toast.
                        if (call != pointCall) {
                            return;
                        }
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                        Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                    }
                });
            }
        }
    }
}
