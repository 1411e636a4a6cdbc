/*
 * Shows a store screen with a horizontal row of top titles, a list of sub titles and a list of
 * products, all filled from one remote request. initScreen wires the three adapters over lists the
 * activity owns, then loads with key "1". The response refills the title row and parses a
 * delimited string into sub titles. Clicking a sub title parses its third field into products,
 * clicking a top title requests again with that title's id, and clicking a product opens
 * ProductDetail. Callers show a progress dialog before each request, and the request's callback
 * hides it.
 */
package tr.brirovex.bilgepuan.activities.bStore;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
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
import tr.brirovex.bilgepuan.activities.basket.ProductDetail;
import tr.brirovex.bilgepuan.adapter.BStoreProductAdapter;
import tr.brirovex.bilgepuan.adapter.BookTitleAdapter;
import tr.brirovex.bilgepuan.adapter.SubTitleAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.BStoreProduct;
import tr.brirovex.bilgepuan.manager.api.model.MainBStroreTitleData;
import tr.brirovex.bilgepuan.manager.api.model.MainPointData;
import tr.brirovex.bilgepuan.manager.api.model.SubTitle;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetBStoreDataResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class BStoreMenu extends BaseActivity {

    @BindView(R.id.layBack) LinearLayout layBack;
    /**
     * layNULL is the empty state and layTrue the filled state; every branch below sets the two to
     * opposite visibilities.
     */
    @BindView(R.id.layNull) LinearLayout layNULL;
    @BindView(R.id.layTrue) LinearLayout layTrue;
    /**
     * rvBook is bound through the rvMajor id and lists the products of the chosen sub title.
     */
    @BindView(R.id.rvMajor) RecyclerView rvBook;
    @BindView(R.id.rvTitle1) RecyclerView rvTitle1;
    @BindView(R.id.rvTitle) RecyclerView rvTitle;

    private BStoreProductAdapter mMainBookListAdapter;
    private User mUser;
    /**
     * These lists are created once in initScreen and later refilled in place with clear and
     * addAll, never reassigned, so they stay the same instances that were passed to the adapters.
     */
    private List<SubTitle> subTitles;
    private List<MainBStroreTitleData> mainBStroreTitleData;
    private List<MainPointData> mainPointDataList;
    private BookTitleAdapter hTitleAdapter;
    private List<BStoreProduct> bStoreProductsList;
    private SubTitleAdapter subTitleAdapter;

    /**
     * Starts the screen with no extras; all its data comes from the request made in initScreen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BStoreMenu.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bstore_menu;
    }

    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));

        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The lists must exist before the adapters below are built over them.
        mainBStroreTitleData = new ArrayList<>();
        subTitles = new ArrayList<>();
        bStoreProductsList = new ArrayList<>();

        subTitleAdapter = new SubTitleAdapter(getContext(), subTitles,0);
        subTitleAdapter.setCallback(mCallback);
        rvTitle.setAdapter(subTitleAdapter);

        mMainBookListAdapter = new BStoreProductAdapter(getContext(), bStoreProductsList);
        mMainBookListAdapter.setCallback(mCallback1);
        rvBook.setAdapter(mMainBookListAdapter);

        mainPointDataList = new ArrayList<>();
        hTitleAdapter = new BookTitleAdapter(getContext(), mainPointDataList, BookTitleAdapter.TYPE_HORIZONTAL);
        hTitleAdapter.setCallback(mCallback2);
        rvTitle1.setAdapter(hTitleAdapter);

        // The first load asks for key "1"; later loads use the id of a clicked top title.
        showProgressDialog();
        GetBookRequest("1");
    }

    /**
     * Sends four Base64 arguments: the user id, already encoded by User, then the key i,
     * SplashScreenActivity.DEFAULT and the constant "A". It does nothing when there is no user or
     * no app. Retrofit delivers the result to the enqueue callback, and both the response path and
     * the failure path hide the progress dialog.
     */
    private void GetBookRequest(String i) {

        if(mUser!=null){
            String part1 = mUser.getIdInBase64();
            String part2 = Base64.encode(i);
            String part3 = Base64.encode(SplashScreenActivity.DEFAULT);
            String part4 = Base64.encode("A");

            if(getApp()!=null){
                getApp().getApiEndpoint().createbStoreDataRequest(part1,part2,part3,part4).enqueue(new retrofit2.Callback<GetBStoreDataResponse>() {
                    @Override
                    public void onResponse(Call<GetBStoreDataResponse> call, Response<GetBStoreDataResponse> response) {

                        hideProgressDialog();

                        // A null body, which Retrofit returns for a non-success status, is handled
                        // like a network failure; nothing is cleared, so the earlier lists stay on
                        // screen.
                        if(response.body()==null){
                            Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                            return;
                        }

                        mainBStroreTitleData.clear();
                        mainBStroreTitleData.addAll(response.body().bStroreTitleData());

                        // The second title list feeds the horizontal title row.
                        mainPointDataList.clear();
                        mainPointDataList.addAll(response.body().bStroreTitleData1());
                        hTitleAdapter.notifyDataSetChanged();

                        // An empty part2 means there are no sub titles. The empty state is shown
                        // and the sub title list is detached instead of cleared, so its old items
                        // disappear from view.
                        if(response.body().getPart2().contentEquals("")){
                            layNULL.setVisibility(View.VISIBLE);
                            layTrue.setVisibility(View.GONE);
                            rvTitle.setAdapter(null);

                        }else{
                            layTrue.setVisibility(View.VISIBLE);
                            layNULL.setVisibility(View.GONE);

                            rvTitle.setAdapter(subTitleAdapter);

                            // Products picked from the previous response's sub titles are dropped,
                            // because they belong to the old data.
                            bStoreProductsList.clear();
                            mMainBookListAdapter.notifyDataSetChanged();

                            // Sub titles are separated by "[##]", their fields (id, name, products) by "[#]"
                            String[] a = response.body().getPart2().split("\\[##]");
                            // For example, "7[#]Novels[#]P1[##]8[#]Poems" gives two sub titles: id
                            // 7 named Novels with date "P1", and id 8 named Poems with date "".
                            List<SubTitle> list = new ArrayList<>();
                            for(int i = 0; i < a.length; i++ ) {
                                String[] b = a[i].split("\\[#]");

                                SubTitle s = new SubTitle();

                                // A sub title with only an id and a name gets an empty date, which
                                // the click handler treats as having no products.
                                if(b.length<3){
                                    s.setId(b[0]);
                                    s.setName(b[1]);
                                    s.setDate("");
                                }else{
                                    s.setId(b[0]);
                                    s.setName(b[1]);
                                    s.setDate(b[2]);
                                }
                                list.add(s);
                                // Each pass refills the shared list with everything parsed so far,
                                // so after the last pass it holds all the sub titles.
                                subTitles.clear();
                                subTitles.addAll(list);
                                subTitleAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<GetBStoreDataResponse> call, Throwable t) {
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                        Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                    }
                });
            }
        }
    }


    @Override
    public void bindEvents() {

    }

    /**
     * Tab 0 requests key "1" and tab 1 requests key "2"; other positions, unselect and reselect do
     * nothing.
     */
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if(tab.getPosition()==0){
                Logger.L("Internal click");
                showProgressDialog();
                GetBookRequest("1");

            }else if(tab.getPosition()==1) {
                showProgressDialog();
                GetBookRequest("2");
            }
        }
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Turns the date field of a clicked sub title into the product list.
     */
    private SubTitleAdapter.Callback mCallback = new SubTitleAdapter.Callback() {

        @Override
        public void onItemClicked(SubTitle subTitles, int i) {
            List<BStoreProduct> itemsToExpand = new ArrayList<>();
            // An empty field shows the empty state and leaves the previous products in
            // bStoreProductsList untouched.
            if(subTitles.getDate().contentEquals("")){
                layNULL.setVisibility(View.VISIBLE);
                layTrue.setVisibility(View.GONE);

            }else{
                // Products are separated by "[--]", their fields (id, name, image, price, point) by "[-]"
                String[] a = subTitles.getDate().split("\\[--]");
                // For example, "12[-]Atlas[-]a.png[-]40" has four fields, so the product gets id
                // 12, name Atlas, image a.png, price 40 and point "-"; a fifth field would replace
                // the "-".
                for(int j = 0; j < a.length; j++ ) {
                    String[] b = a[j].split("\\[-]");

                    layNULL.setVisibility(View.GONE);
                    layTrue.setVisibility(View.VISIBLE);

                    BStoreProduct s = new BStoreProduct();

                    if(b.length<5){
                        s.setId(b[0]);
                        s.setName(b[1]);
                        s.setImage(b[2]);
                        s.setPrice(b[3]);
                        s.setPoint("-");

                    }else{
                        s.setId(b[0]);
                        s.setName(b[1]);
                        s.setImage(b[2]);
                        s.setPrice(b[3]);
                        s.setPoint(b[4]);
                    }

                    itemsToExpand.add(s);
                }

                // The list is replaced only after parsing finishes, so an exception during parsing
                // leaves the old products in place.
                bStoreProductsList.clear();
                bStoreProductsList.addAll(itemsToExpand);
                mMainBookListAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Requests the store data again, keyed by the clicked top title's id; the response then
     * replaces the title row and the sub titles.
     */
    private BookTitleAdapter.Callback mCallback2 = new BookTitleAdapter.Callback() {

        @Override
        public void onItemClicked(MainPointData mainBStroreTitleData, int i) {
            showProgressDialog();
            GetBookRequest(mainBStroreTitleData.getId());
        }
    };

    private BStoreProductAdapter.Callback mCallback1 = new BStoreProductAdapter.Callback() {

        // Opens the product detail with the clicked product's id, name and image and the constant
        // "2" as the second argument.
        @Override
        public void onMenuSelect(String id, String name, String image) {
            ProductDetail.start(getContext(), id,"2",name,image);
        }
    };


}
