/*
 * Shows a student's points screen, where a row of titles picks one of four lots and each lot is
 * fetched with createPointDataRequest and drawn into its own panel. initScreen reads the stored
 * user, wires the two adapters and the history links, then loads lot 1 through GetBookRequest.
 * Later title taps go through mCallback1 to getInfo, which refills the title list and parses
 * getPart2 according to the lot. Fields in part2 are split on the literal marker [#], and lot 4
 * nests book records inside one of those fields. Tapping a suggested book opens ProductDetail
 * through mCallback.
 */
package tr.brirovex.bilgepuan.activities.point;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.activities.basket.ProductDetail;
import tr.brirovex.bilgepuan.adapter.OfferBookAdapter;
import tr.brirovex.bilgepuan.adapter.PointTitleAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.manager.api.model.MainPointData;
import tr.brirovex.bilgepuan.manager.api.model.OfferBookData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.MainPointResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

/**
 * The four panels layOne, layTwo, layThirt and layFour are toggled so that only one of them is
 * visible after each load or title tap.
 */
public class MainPoint extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.tvTitle)
    MyTextView tvTitle;
    @BindView(R.id.tvPoint)
    MyTextView tvPoint;
    @BindView(R.id.layOne)
    LinearLayout layOne;
    @BindView(R.id.layTwo)
    LinearLayout layTwo;
    @BindView(R.id.tvTarget1)
    MyTextView tvTarget1;
    @BindView(R.id.tvTarget2)
    MyTextView tvTarget2;
    @BindView(R.id.tvTarget3)
    MyTextView tvTarget3;
    @BindView(R.id.tvTarget4)
    MyTextView tvTarget4;
    @BindView(R.id.tvTarget5)
    MyTextView tvTarget5;
    @BindView(R.id.tvTarget6)
    MyTextView tvTarget6;
    @BindView(R.id.tvTarget7)
    MyTextView tvTarget7;
    @BindView(R.id.imgTarget1)
    ImageView imgTarget1;
    @BindView(R.id.imgTarget2)
    ImageView imgTarget2;
    @BindView(R.id.layThirt)
    LinearLayout layThirt;
    @BindView(R.id.tvSertifikaTitle)
    TextView tvSertifikaTitle;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.layFour)
    LinearLayout layFour;
    @BindView(R.id.layNull)
    LinearLayout layNull;
    @BindView(R.id.tvOneri)
    MyTextView tvOneri;
    @BindView(R.id.rvBook)
    RecyclerView rvBook;
    @BindView(R.id.rvTitle)
    RecyclerView rvTitle;
    @BindView(R.id.layHis1)
    LinearLayout layHis1;
    @BindView(R.id.layHis2)
    LinearLayout layHis2;
    @BindView(R.id.layHis4)
    LinearLayout layHis4;
    @BindView(R.id.imgHistory2)
    ImageView imgHistory2;
    /**
     * Holds the second [#] field of lot 1 and is set only when getInfo("1") succeeds;
     * GetBookRequest shows the same value but leaves this field unset.
     */
    String myPointInfo;
    /**
     * Rows for rvTitle; both request callbacks clear and refill this same object rather than
     * assigning a new list.
     */
    private List<MainPointData> mainPointDataList;
    private PointTitleAdapter hTitleAdapter;
    private OfferBookAdapter offerBookAdapter;
    private List<OfferBookData> offerBookData;
    private Picasso mPicasso;
    /**
     * Read from preferences in initScreen; when it is null, neither request method sends anything.
     */
    private User mUser;


    public static void start(Context context) {
        Intent starter = new Intent(context, MainPoint.class);

        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_point;
    }

    @Override
    public void initScreen() {
        // Must be read before GetBookRequest at the end of this method, which skips the request
        // when the user is null.
        mUser= getPreferences().getUser();
        FontHelper.applyFont(MainPoint.this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mainPointDataList = new ArrayList<>();
        offerBookData = new ArrayList<>();
        mainPointDataList = new ArrayList<>();
        // The adapters get their lists before any request is sent, so the callbacks have lists to
        // refill. mCallback and mCallback1 are field initializers, so they are already set when
        // this method runs.
        offerBookAdapter = new OfferBookAdapter(getContext(), offerBookData, 0);
        offerBookAdapter.setCallback(mCallback);
        rvBook.setAdapter(offerBookAdapter);
        mPicasso = Picasso.with(getContext());

        hTitleAdapter = new PointTitleAdapter(getContext(), mainPointDataList, 0);
        hTitleAdapter.setCallback(mCallback1);
        rvTitle.setAdapter(hTitleAdapter);


        layHis1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PointHistory.class);
                startActivity(intent);
            }
        });

        layHis2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), TargetHistory.class);
                startActivity(intent);
            }
        });

        // OfferHistory is opened with a plain Intent here, not through its start method, so no
        // point extra is attached.
        layHis4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OfferHistory.class);
                startActivity(intent);
            }
        });

        // Both callbacks of GetBookRequest hide this dialog.
        showProgressDialog();
        GetBookRequest();
    }

    @Override
    public void bindEvents() {

    }


    /**
     * Loads lot 1 for the first view. It sends the student id already in Base64, plus the
     * Base64-encoded "1", SplashScreenActivity.DEFAULT and "A". It then shows layOne with the
     * title and point from part2. Unlike getInfo("1"), it does not store myPointInfo.
     */
    private void GetBookRequest() {
        if (mUser != null) {
            final String StudentId = mUser.getIdInBase64();
            final String LotID = Base64.encode("1");
            final String Cat = Base64.encode(SplashScreenActivity.DEFAULT);
            final String Online = Base64.encode("A");
            if (getApp() != null) {
                // enqueue returns at once, and Retrofit on Android runs the callbacks on the main
                // thread, which is why they update views directly.
                getApp().getApiEndpoint().createPointDataRequest
                        (
                                StudentId,
                                LotID,
                                Cat,
                                Online
                        ).enqueue(new retrofit2.Callback<MainPointResponse>() {
                    @Override
                    public void onResponse(Call<MainPointResponse> call, Response<MainPointResponse> response) {
                        hideProgressDialog();
                        // A null body only hides the dialog and leaves the screen unchanged, with
                        // no message.
                        if (response.body() == null) {
                            return;
                        }

                        // Clears and adds instead of reassigning, so the object handed to
                        // hTitleAdapter is the one that gets notified.
                        mainPointDataList.clear();
                        mainPointDataList.addAll(response.body().getPointList());
                        hTitleAdapter.notifyDataSetChanged();


                        layOne.setVisibility(View.VISIBLE);
                        layTwo.setVisibility(View.GONE);
                        layThirt.setVisibility(View.GONE);
                        layFour.setVisibility(View.GONE);
                        // The pattern escapes the opening bracket so it matches the literal text
                        // [#]; for example "Points[#]120" gives ["Points", "120"], which fills the
                        // title and then the point.
                        String[] resplit = response.body().getPart2().split("\\[#]");
                        tvTitle.setText(resplit[0]);
                        tvPoint.setText(resplit[1]);
                    }

                    @Override
                    public void onFailure(Call<MainPointResponse> call, Throwable t) {
                        hideProgressDialog();
                        Logger.L("Fail: " + t.getMessage());


                    }
                });


            }
        }
    }

    /**
     * Fetches one lot by its id and fills that lot's panel, while the caller sets panel visibility
     * and shows the progress dialog. The id is sent Base64-encoded, and the raw LotID picks the
     * parsing branch. An id other than "1" to "4" still refreshes the title list but writes no
     * panel.
     */
    private void getInfo(String LotID) {
        if (mUser != null) {
            final String StudentId = mUser.getIdInBase64();
            final String LotIDX = Base64.encode(LotID);
            final String Cat = Base64.encode(SplashScreenActivity.DEFAULT);
            final String Online = Base64.encode("A");
            if (getApp() != null) {
                getApp().getApiEndpoint().createPointDataRequest
                        (
                                StudentId,
                                LotIDX,
                                Cat,
                                Online
                        ).enqueue(new retrofit2.Callback<MainPointResponse>() {
                    @Override
                    public void onResponse(Call<MainPointResponse> call, Response<MainPointResponse> response) {
                        hideProgressDialog();
                        if (response.body() == null) {
                            return;
                        }
                        mainPointDataList.clear();
                        mainPointDataList.addAll(response.body().getPointList());
                        hTitleAdapter.notifyDataSetChanged();
                        // Lot 1: part2 is title[#]point, and the point is also kept in
                        // myPointInfo.
                        if (LotID.contentEquals("1")) {
                            String[] resplit = response.body().getPart2().split("\\[#]");
                            tvTitle.setText(resplit[0]);
                            tvPoint.setText(resplit[1]);
                            myPointInfo = resplit[1];
                        } else if (LotID.contentEquals("2")) {
                            // Lot 2 needs at least nine [#] fields. Fields 0 to 3 go to tvTarget1
                            // to tvTarget4, 4 to tvTarget6, 6 to tvTarget5 and 7 to tvTarget7,
                            // while 5 and 8 are image URLs loaded by Picasso. So
                            // "a[#]b[#]c[#]d[#]e[#]u1[#]f[#]g[#]u2" puts e in tvTarget6 and f in
                            // tvTarget5.
                            String[] resplit = response.body().getPart2().split("\\[#]");
                            tvTarget1.setText(resplit[0]);
                            tvTarget2.setText(resplit[1]);
                            tvTarget3.setText(resplit[2]);
                            tvTarget4.setText(resplit[3]);
                            tvTarget6.setText(resplit[4]);
                            tvTarget5.setText(resplit[6]);
                            tvTarget7.setText(resplit[7]);

                            mPicasso
                                    .load(resplit[5])
                                    .into(imgTarget1);

                            mPicasso
                                    .load(resplit[8])
                                    .into(imgTarget2);

                        } else if (LotID.contentEquals("3")) {
                            // Lot 3 uses field 0 as the heading and field 2 as the HTML for the
                            // WebView; field 1 is not read.
                            String[] resplit = response.body().getPart2().split("\\[#]");
                            tvSertifikaTitle.setText(resplit[0]);
                            // With a null base URL, relative links in this HTML have no page to
                            // resolve against. The transparent background lets the panel behind
                            // show through.
                            web.loadDataWithBaseURL(null, resplit[2], "text/html", "UTF-8", null);
                            web.getSettings();
                            web.setBackgroundColor(Color.TRANSPARENT);

                        } else if (LotID.contentEquals("4")) {
                            // Lot 4: field 0 is the suggestion heading, and field 1, when present,
                            // holds the whole book list.
                            String[] resplit = response.body().getPart2().split("\\[#]");
                            tvOneri.setText(resplit[0]);
                            // String.split drops trailing empty strings, so "Heading[#]" yields
                            // length 1 and shows the layNull empty state instead of the list.
                            if (resplit.length == 2) {
                                rvBook.setVisibility(View.VISIBLE);
                                layNull.setVisibility(View.GONE);

                                // Books are separated by [--], their fields by [-]
                                String[] packet = resplit[1].split("\\[--]");
                                List<OfferBookData> api = new ArrayList<>();
                                for (int i = 0; i < packet.length; i++) {
                                    // Each book record is read as five [-] fields in the order id,
                                    // title, level, point, image; for example
                                    // "7[-]Tale[-]A2[-]15[-]img" becomes one OfferBookData.
                                    String[] resplitPacket = packet[i].split("\\[-]");
                                    OfferBookData data = new OfferBookData();
                                    data.setId(resplitPacket[0]);
                                    data.setTitle(resplitPacket[1]);
                                    data.setLevel(resplitPacket[2]);
                                    data.setPoint(resplitPacket[3]);
                                    data.setImage(resplitPacket[4]);
                                    api.add(data);
                                }
                                // The old books are replaced only after every packet has been
                                // parsed into the new list.
                                offerBookData.clear();
                                offerBookData.addAll(api);
                                offerBookAdapter.notifyDataSetChanged();

                            } else {
                                rvBook.setVisibility(View.GONE);
                                layNull.setVisibility(View.VISIBLE);


                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MainPointResponse> call, Throwable t) {
                        // A failed call logs the message and hides the dialog, and the panels keep
                        // their previous contents.
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();

                    }
                });


            }
        }
    }


    /**
     * Maps the tapped position to a lot: 0 requests lot 1 and shows layOne, 1 requests lot 2 and
     * shows layTwo, 2 requests lot 3 and shows layFour, and 3 requests lot 4 and shows layThirt.
     * Other positions do nothing. The request is enqueued before showProgressDialog, but its
     * callback runs later on the main thread, so the hide still follows the show.
     */
    private PointTitleAdapter.Callback mCallback1 = new PointTitleAdapter.Callback() {
        @Override
        public void onItemClicked(MainPointData mainPointData, int position) {
            if (position == 0) {
                getInfo("1");
                layOne.setVisibility(View.VISIBLE);
                layTwo.setVisibility(View.GONE);
                layThirt.setVisibility(View.GONE);
                layFour.setVisibility(View.GONE);
                showProgressDialog();
            } else if (position == 1) {
                getInfo("2");
                layOne.setVisibility(View.GONE);
                layTwo.setVisibility(View.VISIBLE);
                layThirt.setVisibility(View.GONE);
                layFour.setVisibility(View.GONE);
                showProgressDialog();
            } else if (position == 2) {
                getInfo("3");
                layOne.setVisibility(View.GONE);
                layTwo.setVisibility(View.GONE);
                layThirt.setVisibility(View.GONE);
                layFour.setVisibility(View.VISIBLE);
                showProgressDialog();
            } else if (position == 3) {
                getInfo("4");
                layOne.setVisibility(View.GONE);
                layTwo.setVisibility(View.GONE);
                layThirt.setVisibility(View.VISIBLE);
                layFour.setVisibility(View.GONE);
                showProgressDialog();
            }
        }
    };


    /**
     * Opens ProductDetail for the tapped book with its id, the fixed value "1", its title and its
     * image.
     */
    private OfferBookAdapter.Callback mCallback = new OfferBookAdapter.Callback() {
        @Override
        public void onItemClicked(OfferBookData offerBookData) {
            ProductDetail.start(getContext(),offerBookData.getId(),"1",offerBookData.getTitle(),offerBookData.getImage());

        }
    };

    /**
     * Only the imgHistory1 id is handled, with a short toast; any other id matches no case and
     * nothing happens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgHistory1:
               Toast.makeText(getContext(),"1",Toast.LENGTH_SHORT).show();
        }

    }
}
