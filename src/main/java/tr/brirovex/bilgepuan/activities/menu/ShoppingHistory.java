/*
 * Shows a list of past orders for the signed-in user, or for a child whose id was passed in at
 * launch. initScreen builds the adapter over mOrderList, reads the optional child id and fires
 * sendGetOrdersDataListRequest; the reply either reveals layFalse or fills the list and reveals
 * layTrue. Tapping a row opens ShoppingHistoryData with that order's detail text rendered as HTML.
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
import tr.brirovex.bilgepuan.adapter.OrderHistoryAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.manager.api.model.OrderHistoryData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetOrderHistoru;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class ShoppingHistory extends BaseActivity
{
    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.layFalse)
    LinearLayout layFalse;
    @BindView(R.id.layTrue)
    LinearLayout layTrue;
    @BindView(R.id.rvOrders)
    RecyclerView rvOrders;

    /**
     * Intent extra key shared by startParent, which writes it, and initScreen, which reads it.
     */
    private static final String EXTRA_CHILD_ID = "extra.ChildId";

    private OrderHistoryAdapter mOrderHistoryListAdapter;
    private List<OrderHistoryData> mOrderList;
    private User mUser;

    String childId;

    /**
     * Passes the selected order's detail string to ShoppingHistoryData, which loads it into a web
     * view as HTML.
     */
    private OrderHistoryAdapter.Callback mCallback = new OrderHistoryAdapter.Callback()
    {
        @Override
        public void onRowSelected(OrderHistoryData classItem)
        {
            ShoppingHistoryData.start(getContext(),classItem.getOrderDetail());
        }
    };

    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();

        mOrderList = new ArrayList<>();
        mOrderHistoryListAdapter = new OrderHistoryAdapter(getContext(), mOrderList);
        mOrderHistoryListAdapter.setCallback(mCallback);
        rvOrders.setAdapter(mOrderHistoryListAdapter);

        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Null when the screen was opened through start, which leaves the request on the user's
        // own id.
        childId = getIntent().getStringExtra(EXTRA_CHILD_ID);

        // The dialog is shown under the same non-null user check the request method uses, so no
        // dialog appears when no request will be made for a missing user.
        if (mUser != null) showProgressDialog();
        sendGetOrdersDataListRequest();
    }

    public static void start(Context context)
    {
        Intent intent = new Intent(context, ShoppingHistory.class);
        context.startActivity(intent);
    }

    /**
     * Opens the history for the given child id instead of the signed-in user.
     */
    public static void startParent(Context context, String childId)
    {
        Intent intent = new Intent(context, ShoppingHistory.class);
        intent.putExtra(EXTRA_CHILD_ID,childId);
        context.startActivity(intent);
    }

    private void sendGetOrdersDataListRequest()
    {
        if(mUser != null)
        {
            // The request id is the child id encoded here, or the user's id already in Base64 from
            // getIdInBase64 when no child id was given.
            String part0 = "";
            if (childId != null)
            {
                part0 = Base64.encode(childId);
            } else
            {
                part0 = mUser.getIdInBase64();
            }
            String part1 = Base64.encode(SplashScreenActivity.DEFAULT);
            String part2 = Base64.encode("A");

            if(getApp() != null)
            {
                getApp().getApiEndpoint().createOrderHistoryDataRequest(part0, part1, part2).enqueue(new retrofit2.Callback<GetOrderHistoru>() {
                    @Override
                    public void onResponse(Call<GetOrderHistoru> call, Response<GetOrderHistoru> response) {
                        String status = "";

                        hideProgressDialog();

                        if(response.body() == null)
                        {
                            Toastfy.m(getContext(), getString(R.string.network_error));
                            return;
                        }

                        // When the reply's part1 equals status, layFalse is shown and the list is
                        // left as it was; any other value shows layTrue with the returned rows.
                        if(response.body().getPart1().contentEquals(status))
                        {
                            layFalse.setVisibility(View.VISIBLE);
                            layTrue.setVisibility(View.GONE);
                        }
                        else
                        {
                            layTrue.setVisibility(View.VISIBLE);
                            layFalse.setVisibility(View.GONE);

                            // The list is cleared and refilled in place, the same instance handed
                            // to the adapter in initScreen, so a repeated reply replaces rows
                            // instead of appending to them.
                            mOrderList.clear();
                            mOrderList.addAll(response.body().getPointHistoryDataList());
                            mOrderHistoryListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetOrderHistoru> call, Throwable t) {
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                        Toastfy.m(getContext(), getString(R.string.network_error));
                    }
                });
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_history;
    }
}
