/*
 * Shows a magazine as two linked pagers: an upper one of pages and a lower one of the products
 * listed on the page in view, plus a basket button showing the cart count. initScreen creates both
 * empty lists and adapters, opens a progress dialog and sends the cart and magazine requests
 * without waiting on either. The magazine response fills the pages, parses the first page's data
 * string into products and adds listeners: turning the upper page reparses that page's products
 * into the lower pager, and turning the lower page records the shown product id. Tapping a product
 * opens ProductDetail; the basket opens BasketDetail only for a count other than "0".
 */
package tr.brirovex.bilgepuan.activities.bMagazine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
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
import tr.brirovex.bilgepuan.activities.basket.BasketDetail;
import tr.brirovex.bilgepuan.activities.basket.ProductDetail;
import tr.brirovex.bilgepuan.adapter.EkatologSliderAdapter;
import tr.brirovex.bilgepuan.adapter.SliderAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.manager.api.model.EkatologData;
import tr.brirovex.bilgepuan.manager.api.model.SliderData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetCartResponse;
import tr.brirovex.bilgepuan.manager.api.response.MagazineResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class MainBMagazine extends BaseActivity{

    /**
     * Id of the product last selected in the lower pager; set only by that pager's page listener.
     */
    String addProductId;
    private User mUser;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvPageNumber)
    MyTextView tvPageNumber;
    @BindView(R.id.layGeri)
    LinearLayout layGeri;
    @BindView(R.id.layIleri)
    LinearLayout layIleri;
    @BindView(R.id.tvDate)
    MyTextView tvDate;
    @BindView(R.id.layBack)
    LinearLayout layBack;

    @BindView(R.id.viewPager1)
    ViewPager viewPager1;
    @BindView(R.id.slay1)
    LinearLayout slay1;
    @BindView(R.id.slay2)
    LinearLayout slay2;

    @BindView(R.id.layBasket)
    LinearLayout layBasket;
    @BindView(R.id.tvCount)
    TextView tvCount;

    /**
     * Pages of the upper pager; each entry's getData holds that page's products as delimited text.
     */
    private List<SliderData> mIntroScreenList;
    private SliderAdapter mWelcomeSliderAdapter;
    /**
     * Backing list of the lower pager, shared with its adapter and always cleared and refilled in
     * place.
     */
    private List<EkatologData> ekatologDataList;
    private EkatologSliderAdapter mkatologSliderAdapter;

    /**
     * Cart count text from part3 of the cart reply; null until a reply with nonempty part3
     * arrives.
     */
    String totolCount;

    public static void start(Context context)
    {
        Intent intent = new Intent(context,MainBMagazine.class);
        context.startActivity(intent);
    }

    @Override
    public void initScreen() {

        // Both requests read this user; GetBookRequest returns without a request when it is null.
        mUser = getPreferences().getUser();

        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mIntroScreenList = new ArrayList<>();
        mWelcomeSliderAdapter = new SliderAdapter(getContext(), mIntroScreenList);
        viewPager.setAdapter(mWelcomeSliderAdapter);

        ekatologDataList = new ArrayList<>();
        mkatologSliderAdapter = new EkatologSliderAdapter(getContext(), ekatologDataList);
        mkatologSliderAdapter.setCallback(mCallback);
        viewPager1.setAdapter(mkatologSliderAdapter);

        // Only the magazine request's callbacks close this dialog; the cart request never touches
        // it.
        showProgressDialog();

        GetCountRequest();

        GetBookRequest();

        // One page back; on page 0 it sets 0 again so only the counter refreshes. The counter is
        // 1-based: index 2 of 5 pages shows 3/5.
        layGeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tab = viewPager.getCurrentItem();
                if (tab > 0) {
                    tab--;
                    viewPager.setCurrentItem(tab);
                } else if (tab == 0) {
                    viewPager.setCurrentItem(tab);
                }
                int currentitem = viewPager.getCurrentItem();
                currentitem = currentitem  + 1;
                tvPageNumber.setText(String.valueOf(currentitem)  + "/" + mIntroScreenList.size());
        }});

        // One page forward; ViewPager clamps the index to the last page, so on the last of 5 pages
        // the counter stays 5/5.
        layIleri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tab = viewPager.getCurrentItem();
                tab++;
                viewPager.setCurrentItem(tab);
                int currentitem = viewPager.getCurrentItem();
                currentitem = currentitem  + 1;
                tvPageNumber.setText(String.valueOf(currentitem)  + "/" + mIntroScreenList.size());
            }});

        // Same back and forward stepping for the lower product pager, without a counter.
        slay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tab = viewPager1.getCurrentItem();
                if (tab > 0) {
                    tab--;
                    viewPager1.setCurrentItem(tab);
                } else if (tab == 0) {
                    viewPager1.setCurrentItem(tab);
                }
        }});

        slay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tab = viewPager1.getCurrentItem();
                tab++;
                viewPager1.setCurrentItem(tab);
            }});

        // null means no usable cart reply yet and "0" means an empty cart; both show the
        // basketerror message instead of opening BasketDetail.
        layBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(totolCount == null || totolCount.contentEquals("0")){
                    Toastfy.m(getContext(), getString(R.string.basketerror));
                }else{
                    BasketDetail.start(getContext(), totolCount);
                }
            }
        });

    }

    /**
     * Only a body with nonempty part3 updates the badge and totolCount; other replies and failures
     * leave both as they were.
     */
    private void GetCountRequest() {

        String userid64 = mUser.getIdInBase64();
        String brirovex64 = Base64.encode(SplashScreenActivity.DEFAULT);
        String kanal = Base64.encode("A");

        getApp().getApiEndpoint()
                .createCartRequest(userid64, brirovex64, kanal)
                .enqueue(new retrofit2.Callback<GetCartResponse>() {
                    @Override
                    public void onResponse(Call<GetCartResponse> call, Response<GetCartResponse> response) {

                        if (response.body() != null && !response.body().getPart3().contentEquals("")) {

                            tvCount.setText(response.body().getPart3());
                            totolCount = response.body().getPart3();

                        }
                    }

                    @Override
                    public void onFailure(Call<GetCartResponse> call, Throwable t) {
                        Logger.L("Fail: " + t.getMessage());
                    }
                });
    }

    /**
     * Fetches the magazine; returns without a request when the user or the app object is missing.
     */
    private void GetBookRequest() {

        if(mUser == null)
            return;

        String idb64 = mUser.getIdInBase64();
        String brirovex64 = Base64.encode(SplashScreenActivity.DEFAULT);
        String kanal = Base64.encode("A");

        if(getApp() == null)
            return;

        getApp().getApiEndpoint()
                .createMagazineRequest(idb64, brirovex64, kanal)
                .enqueue(new retrofit2.Callback<MagazineResponse>() {
                    @Override
                    public void onResponse(Call<MagazineResponse> call, Response<MagazineResponse> response) {
                        // Closed first so the dialog goes away even when the body turns out to be
                        // null.
                        hideProgressDialog();

                        if(response.body() == null)
                            return;

                        // An empty part1 leaves both pagers and their listeners as they were; only
                        // tvDate below is still set.
                        if(!response.body().getPart1().contentEquals("")){

                            String catalogName = response.body().getPart1();

                            mIntroScreenList.clear();
                            mIntroScreenList.addAll(response.body().getEkatologList());
                            mWelcomeSliderAdapter.notifyDataSetChanged();
                            tvPageNumber.setText("1" + " /" + mIntroScreenList.size());

                            // The page listener added below runs only on page changes, so the
                            // first page's products are parsed here directly; this read needs at
                            // least one page.
                            String datapage = mIntroScreenList.get(0).getData();

                            // entries are separated by [--], their fields by [-]
                            final String[] pages = datapage.split("\\[--]");
                            List<EkatologData> list = new ArrayList<>();

                            // Example: "a[-]b[-]c[-]d[-]e[-]f[--]g[-]h" gives two entries; the
                            // first has six fields and becomes a product, the second has two and
                            // is dropped. String.split drops trailing empty fields, so an entry
                            // ending in an empty field arrives one field shorter.
                            for(int h = 0; h < pages.length; h++){
                                final String[] parts = pages[h].split("\\[-]");

                                EkatologData product = null;

                                // A product has 6, 7 or 8 fields. Six fields give one title and
                                // count. Seven fields add count2 with an empty title2. Eight
                                // fields add both title2 and count2. Any other field count is
                                // skipped and adds nothing to the list.
                                if(parts.length == 6){
                                    product = new EkatologData();
                                    product.setId(parts[0]);
                                    product.setName(parts[1]);
                                    product.setYayinevi(parts[2]);
                                    product.setImage(parts[3]);
                                    product.setTitle1(parts[4]);
                                    product.setCount1(parts[5]);
                                    product.setTitle2("");
                                    product.setCount2("");

                                } else if (parts.length == 7) {
                                    product = new EkatologData();
                                    product.setId(parts[0]);
                                    product.setName(parts[1]);
                                    product.setYayinevi(parts[2]);
                                    product.setImage(parts[3]);
                                    product.setTitle1(parts[4]);
                                    product.setCount1(parts[5]);
                                    product.setTitle2("");
                                    product.setCount2(parts[6]);

                                } else if (parts.length == 8) {
                                    product = new EkatologData();
                                    product.setId(parts[0]);
                                    product.setName(parts[1]);
                                    product.setYayinevi(parts[2]);
                                    product.setImage(parts[3]);
                                    product.setTitle1(parts[4]);
                                    product.setCount1(parts[5]);
                                    product.setTitle2(parts[6]);
                                    product.setCount2(parts[7]);

                                }

                                // product stays null for any field count other than 6, 7 or 8.
                                if(product != null)
                                    list.add(product);

                            }

                            // Refilled in place so the adapter, which holds this same list, sees
                            // the new products.
                            ekatologDataList.clear();
                            ekatologDataList.addAll(list);
                            mkatologSliderAdapter.notifyDataSetChanged();

                            // On each upper page change the counter moves and that page's data
                            // string is parsed, with the same field rules, into the lower pager's
                            // products.
                            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                @Override
                                public void onPageSelected(int position) {
                                    tvPageNumber.setText(String.valueOf(position + 1 )  + "/" + mIntroScreenList.size());

                                    String datapage2 = mIntroScreenList.get(position).getData();

                                    final String[] pages2 = datapage2.split("\\[--]");
                                    List<EkatologData> list2 = new ArrayList<>();

                                    for(int g = 0; g < pages2.length; g++){
                                        final String[] parts2 = pages2[g].split("\\[-]");

                                        EkatologData product = null;
                                        if(parts2.length == 6){
                                            product = new EkatologData();
                                            product.setId(parts2[0]);
                                            product.setName(parts2[1]);
                                            product.setYayinevi(parts2[2]);
                                            product.setImage(parts2[3]);
                                            product.setTitle1(parts2[4]);
                                            product.setCount1(parts2[5]);
                                            product.setTitle2("");
                                            product.setCount2("");

                                        } else if (parts2.length == 7) {
                                            product = new EkatologData();
                                            product.setId(parts2[0]);
                                            product.setName(parts2[1]);
                                            product.setYayinevi(parts2[2]);
                                            product.setImage(parts2[3]);
                                            product.setTitle1(parts2[4]);
                                            product.setCount1(parts2[5]);
                                            product.setTitle2("");
                                            product.setCount2(parts2[6]);

                                        } else if (parts2.length == 8) {
                                            product = new EkatologData();
                                            product.setId(parts2[0]);
                                            product.setName(parts2[1]);
                                            product.setYayinevi(parts2[2]);
                                            product.setImage(parts2[3]);
                                            product.setTitle1(parts2[4]);
                                            product.setCount1(parts2[5]);
                                            product.setTitle2(parts2[6]);
                                            product.setCount2(parts2[7]);

                                        }

                                        if(product != null)
                                            list2.add(product);
                                    }

                                    // Detaching and reattaching the adapter around the list swap
                                    // makes the lower pager rebuild its pages and return to its
                                    // first item rather than keep pages from the previous magazine
                                    // page.
                                    viewPager1.setAdapter(null);

                                    ekatologDataList.clear();
                                    ekatologDataList.addAll(list2);
                                    viewPager1.setAdapter(mkatologSliderAdapter);
                                    mkatologSliderAdapter.notifyDataSetChanged();

                                }
                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }
                            });

                            // Reads the product at the new position from ekatologDataList, the
                            // list the lower adapter currently shows.
                            viewPager1.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                @Override
                                public void onPageSelected(int position) {
                                    if(position != 0){
                                        addProductId = ekatologDataList.get(position).getId();
                                    }else{
                                        addProductId = ekatologDataList.get(position).getId();
                                    }
                                }
                                @Override
                                public void onPageScrollStateChanged(int state) {}
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
                            });

                        }

                        // Runs for any non-null body, including one with empty part1.
                        tvDate.setText(response.body().getPart2());

                    }

                    @Override
                    public void onFailure(Call<MagazineResponse> call, Throwable t) {
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                    }
                });

    }

    @Override
    public int getLayoutId() { return R.layout.activity_main_bmagazine; }

    /**
     * Tapping a product opens ProductDetail with its id, the constant "1", its name and its image.
     */
    private EkatologSliderAdapter.Callback mCallback = new EkatologSliderAdapter.Callback() {
        @Override
        public void onRowSelected(EkatologData rowData) {

            ProductDetail.start(getContext(), rowData.getId(), "1", rowData.getName(), rowData.getImage());

        }
    };
}
