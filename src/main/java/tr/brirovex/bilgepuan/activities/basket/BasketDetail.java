/*
 * Shows the user's cart. GetBookRequest fetches the cart, switches between the empty and the
 * filled layout, refills the product list shared with the adapter, and stores part2 as totolPrice
 * and part5 as values. The adapter's remove callback sends a removal request and then reloads the
 * cart. The confirm button passes totolPrice, values and the incoming count extra to PaymentType,
 * and the promotion button passes totolPrice to MyPromotions, so both use whatever the last
 * non-empty reply stored. The delete button only toggles the adapter's edit mode.
 */
package tr.brirovex.bilgepuan.activities.basket;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.BasketProductAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.BasketPaymentDetail;
import tr.brirovex.bilgepuan.manager.api.model.BasketProductDetail;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetCartResponse;
import tr.brirovex.bilgepuan.manager.api.response.RemoveProduct;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class BasketDetail extends BaseActivity {
    /**
     * Intent key for the count string given to start; the count is passed on unchanged to
     * PaymentType.
     */
    private static final String EXTRA_TOTOL_COUNT = "extra.Total.Count";

    private BasketProductAdapter mMainBookListAdapter;
    private List<BasketProductDetail> basketProductDetailList;
    private List<BasketPaymentDetail> basketPaymentDetailList;
    private User mUser;

    /**
     * totolPrice and values stay null until a non-empty cart reply arrives, and the buttons pass
     * them as they are at click time.
     */
    String totolPrice;
    String totolCount;
    String values;

    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.rvBasket)
    RecyclerView rvBasket;
    @BindView(R.id.layFalse)
    LinearLayout layFalse;
    @BindView(R.id.layTrue)
    LinearLayout layTrue;
    @BindView(R.id.tvTotol)
    TextView tvTotol;
    @BindView(R.id.layDelete)
    LinearLayout layDelete;
    @BindView(R.id.btnOnay)
    TextView btnOnay;
    @BindView(R.id.proCode)
    LinearLayout proCode;

    String message;
    private BasketProductAdapter.Callback mCallback = new BasketProductAdapter.Callback() {


        // Row taps are ignored; only the remove action sends a request.
        @Override
        public void onRowSelected(BasketProductDetail data) {

        }

        @Override
        public void onRemoveClicked(BasketProductDetail data) {
            removeProduct(data.getId());
        }
    };

    public static void start(Context context, String totol) {
        Intent starter = new Intent(context, BasketDetail.class);
        starter.putExtra(EXTRA_TOTOL_COUNT, totol);

        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_basket_detail;
    }

    @Override
    public void initScreen() {

        // The count comes from start's extra and is not recalculated from the cart contents.
        totolCount = getIntent().getStringExtra(EXTRA_TOTOL_COUNT);
        mUser = getPreferences().getUser();
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips edit mode and redraws all rows so they match the new mode.
                if (mMainBookListAdapter.isEditMode()) {
                    mMainBookListAdapter.enableEditMode(false);
                    mMainBookListAdapter.notifyDataSetChanged();
                } else {
                    mMainBookListAdapter.enableEditMode(true);
                    mMainBookListAdapter.notifyDataSetChanged();
                }
            }
        });
        btnOnay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentType.start(getContext(),totolPrice,values,totolCount);
            }
        });
        proCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPromotions.start(getContext(),totolPrice);
            }
        });
        basketProductDetailList = new ArrayList<>();
        mMainBookListAdapter = new BasketProductAdapter(getContext(),basketProductDetailList);
        mMainBookListAdapter.setCallback(mCallback);
        rvBasket.setAdapter(mMainBookListAdapter);
        // onPostResume below also shows the dialog and reloads, so the cart is refreshed on each
        // return, for example after MyPromotions applies a code and finishes.
        showProgressDialog();
        GetBookRequest();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        showProgressDialog();
        GetBookRequest();
    }

    /**
     * Builds the same encoded user, firm and language ids as the other screens. Nothing is sent
     * when there is no user or app.
     */
    private void GetBookRequest() {
        if (mUser != null) {

            String userId = mUser.getIdInBase64();
            String firmId = Base64.encode(SplashScreenActivity.DEFAULT);
            String languageId = Base64.encode("A");

            if (getApp() != null) {

            getApp().getApiEndpoint().createCartRequest(userId, firmId, languageId).enqueue(new retrofit2.Callback<GetCartResponse>() {

                @Override
                public void onResponse(Call<GetCartResponse> call, Response<GetCartResponse> response) {
                    hideProgressDialog();
                    // A null body shows the network error toast and keeps the current layout and
                    // rows.
                    if (response.body() == null) {
                        Toastfy.m(getContext(),getString(R.string.network_error));
                        return;
                    }
                    // An empty part1 shows only the empty-state layout. The previous rows, price
                    // and values stay in memory but are hidden.
                    if (response.body().getPart1().contentEquals("")){
                        layFalse.setVisibility(View.VISIBLE);
                        layTrue.setVisibility(View.GONE);
                    }else {
                        layTrue.setVisibility(View.VISIBLE);
                        layFalse.setVisibility(View.GONE);
                        response.body().getPart1();
                        // part2 is both stored and displayed. With part2 "120" and part5 "X",
                        // tvTotol reads "120 X".
                        totolPrice = response.body().getPart2();
                        response.body().getPart3();
                        response.body().getPart4();
                        values = response.body().getPart5();
                        // Clearing and refilling the same list instance means a removed product
                        // disappears once this reload arrives.
                        basketProductDetailList.clear();
                        basketProductDetailList.addAll(response.body().getMyBookList());
                        mMainBookListAdapter.notifyDataSetChanged();
                        tvTotol.setText(response.body().getPart2()+" "+ response.body().getPart5());
                    }
                }

                @Override
                public void onFailure(Call<GetCartResponse> call, Throwable t) {

                    // On failure the layout that was already showing stays unchanged.
                    Logger.L("Fail: " + t.getMessage());
                    hideProgressDialog();

                    Toastfy.m(getContext(),getString(R.string.network_error));
                }
            });
        }
    }}


    /**
     * Base64-encodes the product id, the fixed value 49 and the usual firm and language ids. No
     * progress dialog is shown for this request.
     */
    private void removeProduct(String exid2) {
        if (mUser != null) {

            String userId = mUser.getIdInBase64();
            String mediaId = Base64.encode(exid2);
            String photographerId = Base64.encode(49);
            String firmId = Base64.encode(SplashScreenActivity.DEFAULT);
            String lanId = Base64.encode("A");

            if (getApp() != null) {

                getApp().getApiEndpoint().createRemoveCartRequest(userId, mediaId, photographerId, firmId, lanId).enqueue(new retrofit2.Callback<RemoveProduct>() {

                    @Override
                    public void onResponse(Call<RemoveProduct> call, Response<RemoveProduct> response) {
                        // message keeps part2 of the latest removal reply.
                        if (response.body() != null) {
                            message = response.body().getPart2();
                        }

                        // Reloads whether or not the body was present, so the screen shows the
                        // server's cart after each removal attempt.
                        GetBookRequest();
                    }

                    @Override
                    public void onFailure(Call<RemoveProduct> call, Throwable t) {
                        // On failure there is no reload, so the product row stays.
                        Logger.L("Fail: " + t.getMessage());
                        Toastfy.m(getContext(),getString(R.string.network_error));
                    }
                });
            }
        }
    }

}
