/*
 * Lists promotion codes for the signed-in user under two tabs and applies a tapped code against
 * the amount passed in by the caller. Each tab sets selectedType to "0" or "1", restyles both tabs
 * and calls GetPointRequest. That request encodes the current selectedType and refills the list
 * the adapter was built on. Selecting a row calls useCode, which sends the code id with the
 * amount: an "OK" reply closes the screen, and any other reply shows the server's message.
 * selectedType must be set before GetPointRequest runs, because it is read when the request is
 * built.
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
import tr.brirovex.bilgepuan.adapter.PromotionAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.PromotionItem;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.PromotionResponse;
import tr.brirovex.bilgepuan.manager.api.response.SendPromotionResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class MyPromotions extends BaseActivity {

    /**
     * Intent key for the amount string; BasketDetail fills it with its stored totolPrice.
     */
    private static final String EXTRA_TOTOL = "extra.Totol";

    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.layClose)
    LinearLayout layClose;
    @BindView(R.id.rvPoint)
    RecyclerView rvPoint;

    private PromotionAdapter pointHistoryAdapter;
    private List<PromotionItem> pointHistoryData;
    private User mUser;

    /**
     * "0" for the first tab and "1" for the second; it is sent as the type argument of every list
     * request.
     */
    String selectedType;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.layFalse)
    LinearLayout layFalse;
    @BindView(R.id.layTrue)
    LinearLayout layTrue;

    String point;
    String amount;

    /**
     * Tapping a row applies that code at once, with no confirmation step.
     */
    private PromotionAdapter.Callback mCallback = new PromotionAdapter.Callback() {

        @Override
        public void onRowSelected(PromotionItem data) {
            useCode(data.getId());
        }
    };

    public static void start(Context context, String totol) {
        Intent starter = new Intent(context, MyPromotions.class);
        starter.putExtra(EXTRA_TOTOL, totol);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_promotions;
    }

    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The amount is kept only to be forwarded, Base64-encoded, in useCode.
        amount = getIntent().getStringExtra(EXTRA_TOTOL);
        // The first load uses type "0", the same value the first tab's click handler sets.
        selectedType="0";
        pointHistoryData=new ArrayList<>();
        pointHistoryAdapter=new PromotionAdapter(getContext(),pointHistoryData);
        pointHistoryAdapter.setCallback(mCallback);
        rvPoint.setAdapter(pointHistoryAdapter);

        // This dialog is hidden by the reply to the GetPointRequest call at the end of initScreen.
        showProgressDialog();
        lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab gets the row_blues background and white text; the other tab
                // loses its background and gets black text.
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
            public void onClick(View v) {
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

    private void GetPointRequest() {
        if (mUser != null) {

            String userId = mUser.getIdInBase64();
            // Encoded from the current selectedType, so each tab click builds its request from the
            // value it has just set.
            String type = Base64.encode(selectedType);
            String firmId = Base64.encode(SplashScreenActivity.DEFAULT);
            String languageId = Base64.encode("A");

            if (getApp() != null) {

                getApp().getApiEndpoint().createPromotionDetailRequest(userId, type, firmId, languageId).enqueue(new retrofit2.Callback<PromotionResponse>() {

                    @Override
                    public void onResponse(Call<PromotionResponse> call, Response<PromotionResponse> response) {
                        hideProgressDialog();
                        if (response.body() == null) {
                            Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                            return;
                        }
                        // An empty part1 shows the empty state; the old rows stay in the list but
                        // are hidden.
                        if (response.body().getPart1().contentEquals("")){
                            layFalse.setVisibility(View.VISIBLE);
                            layTrue.setVisibility(View.GONE);
                        }else {
                            layTrue.setVisibility(View.VISIBLE);
                            layFalse.setVisibility(View.GONE);

                            // Clearing before adding means switching tabs replaces the rows
                            // instead of appending to them.
                            pointHistoryData.clear();
                            pointHistoryData.addAll(response.body().getFillList());
                            pointHistoryAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<PromotionResponse> call, Throwable t) {

                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                        Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                    }
                });
            }
        }
    }
    /**
     * Sends the promotion id and the amount, each Base64-encoded, with the firm and language ids.
     */
    private void useCode(String exid2) {
        if (mUser != null) {

            String userId = mUser.getIdInBase64();
            String id = Base64.encode(exid2);
            String amountt = Base64.encode(amount);
            String firmId = Base64.encode(SplashScreenActivity.DEFAULT);
            String lanId = Base64.encode("A");

            if (getApp() != null) {

                getApp().getApiEndpoint().createSendPromotionDetailRequest(userId, id, amountt, firmId, lanId).enqueue(new retrofit2.Callback<SendPromotionResponse>() {

                    @Override
                    public void onResponse(Call<SendPromotionResponse> call, Response<SendPromotionResponse> response) {
                        hideProgressDialog();

                        if (response.body() == null) {
                            Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                            return;
                        }
                        // Only an exact "OK" in part1 counts as success. Finishing returns to the
                        // screen that started this one, and BasketDetail reloads the cart in
                        // onPostResume.
                        if (response.body().getPart1().contentEquals("OK")) {
                           finish();
                        } else {
                            // Any other part1, including "", shows part2 as the toast text and
                            // keeps the screen open.
                            Toastfy.m(getContext(), response.body().getPart2());
                        }
                    }

                    @Override
                    public void onFailure(Call<SendPromotionResponse> call, Throwable t) {

                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                        // On failure the screen stays open, so the user can tap the code again.
                        Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                    }
                });
            }
        }
    }
}
