/*
 * Builds a book store screen: a banner slider, a horizontal strip of titles and a grid of books,
 * all filled from one network request. initScreen wires the buttons and creates each adapter over
 * an empty list, then shows a progress dialog and calls GetBookRequest. Its response fills the
 * slider images, the title list and the books of the first title. Picking a title in the strip
 * reparses that title's record string into the shared mBook list. Lists are only cleared and
 * refilled, never reassigned, so the instances given to the adapters in initScreen stay the ones
 * being refreshed.
 */
package tr.brirovex.bilgepuan.activities.bStore;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.activities.basket.ProductDetail;
import tr.brirovex.bilgepuan.adapter.BookTitleAdapter;
import tr.brirovex.bilgepuan.adapter.MainBStoreAdapter;
import tr.brirovex.bilgepuan.adapter.SliderAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.MainBStoreData;
import tr.brirovex.bilgepuan.manager.api.model.MainPointData;
import tr.brirovex.bilgepuan.manager.api.model.MyBookData;
import tr.brirovex.bilgepuan.manager.api.model.SliderData;
import tr.brirovex.bilgepuan.manager.api.model.StoreBokMainData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.StoreBookResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class MainBStore extends BaseActivity {

    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.layMenu)
    LinearLayout layMenu;
    @BindView(R.id.rvBooks)
    RecyclerView rvBook;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.layNull)
    LinearLayout layNULL;
    @BindView(R.id.layTrue)
    LinearLayout layTrue;
    @BindView(R.id.rvTitle)
    RecyclerView rvTitle;


    /**
     * Read once in initScreen; GetBookRequest sends nothing while it is null.
     */
    private User mUser;

    /**
     * Opens this screen from any Context; no extras are put on the Intent.
     */
    public static void start(final Context context) {
        final Intent intent = new Intent(context, MainBStore.class);
        context.startActivity(intent);
    }
    private MainBStoreAdapter mMainBookListAdapter;
    /**
     * Backing list of the book grid; title clicks, tab selection and the first response all
     * replace its contents.
     */
    private List<MainBStoreData> mBook;
    private List<MainBStoreData> mRoman;
    /**
     * Created empty in initScreen and only read afterwards, as the content shown for titles
     * without books and for tab 0.
     */
    private List<MainBStoreData> mHikaye;
    private List<SliderData> mIntroScreenList;
    /**
     * Title entries from the response; each entry's seque string encodes the books shown when that
     * title is chosen.
     */
    private List<MainPointData> mainPointDataList;
    private SliderAdapter mWelcomeSliderAdapter;
    private List<StoreBokMainData> mStoreBookMainData;
    private BookTitleAdapter hTitleAdapter;
    private List<MyBookData> MyBookData;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main_bstore;
    }

    @Override
    public void initScreen() {
        // Must come before GetBookRequest, which builds its request from this user.
        mUser = getPreferences().getUser();
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        layMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BStoreMenu.start(getContext());
            }
        });


        // Every list is created before its adapter, so each adapter starts out empty until the
        // response arrives.
        mIntroScreenList = new ArrayList<>();
        mStoreBookMainData = new ArrayList<>();
        mHikaye = new ArrayList<>();
        mRoman = new ArrayList<>();
        mBook = new ArrayList<>();
        mMainBookListAdapter = new MainBStoreAdapter(getContext(), mBook);
        mMainBookListAdapter.setCallback(mCallback);
        rvBook.setAdapter(mMainBookListAdapter);
        mWelcomeSliderAdapter = new SliderAdapter(getContext(), mIntroScreenList);
        viewPager.setAdapter(mWelcomeSliderAdapter);
        // The indicator is attached only after the pager has its adapter, so it tracks the slider
        // pages.
        indicator.setViewPager(viewPager);

        mainPointDataList = new ArrayList<>();
        hTitleAdapter = new BookTitleAdapter(getContext(), mainPointDataList, BookTitleAdapter.TYPE_HORIZONTAL);
        hTitleAdapter.setCallback(mCallback1);
        rvTitle.setAdapter(hTitleAdapter);

        // Hidden again in both onResponse and onFailure of the request.
        showProgressDialog();
        GetBookRequest();

    }

    @Override
    public void bindEvents() {

    }

    /**
     * Handles a tap in the title strip and shows the books of the tapped entry, looked up by pos
     * in mainPointDataList.
     */
    private BookTitleAdapter.Callback mCallback1 = new BookTitleAdapter.Callback() {
        @Override
        public void onItemClicked(final MainPointData selectData, final int pos) {
            // An empty seque swaps in the empty-state layout and refills the grid from mHikaye.
            if(mainPointDataList.get(pos).getSeque().contentEquals("")){
                layNULL.setVisibility(View.VISIBLE);
                layTrue.setVisibility(View.GONE);

                mBook.clear();
                mBook.addAll(mHikaye);
                mMainBookListAdapter.notifyDataSetChanged();
            }else{
                layNULL.setVisibility(View.GONE);
                layTrue.setVisibility(View.VISIBLE);

                // Books are separated by "[--]", their fields by "[-]"
                String[] splitString = mainPointDataList.get(pos).getSeque().split("\\[--]");
                // Parsed records are gathered here first and then copied into mBook.
                List<MainBStoreData> mLine = new ArrayList<>();
                for (int i = 0; i < splitString.length; i++) {
                    // For "7[-]Name[-]a.jpg[-]10[-]p1[--]8[-]Other[-]b.jpg[-]5[-]p1[-]9[-]p2", the
                    // first record splits into five fields and the second into seven.
                    String[] baslik = splitString[i].split("\\[-]");

                    MainBStoreData bookData = new MainBStoreData();
                    bookData.setId(baslik[0]);
                    bookData.setName(baslik[1]);
                    bookData.setImage(baslik[2]);
                    bookData.setPrice1(baslik[3]);
                    bookData.setPrice1Values(baslik[4]);
                    // A record with five fields has no second price, so both second-price values
                    // become "-". With seven fields, indexes 5 and 6 are used.
                    if(baslik.length<7){
                        bookData.setPrice2("-");
                        bookData.setPrice2Values("-");
                    }else{
                        bookData.setPrice2(baslik[5]);
                        bookData.setPrice2Values(baslik[6]);
                    }
                    mLine.add(bookData);

                    // mLine only grows, so each pass replaces mBook with all records parsed so
                    // far. After the last pass it holds every book of the entry.
                    mBook.clear();
                    mBook.addAll(mLine);
                    mMainBookListAdapter.notifyDataSetChanged();
                }

            }

        }
    };


    /**
     * Tab 0 shows mHikaye and tab 1 shows mRoman. Any other position leaves the grid unchanged.
     */
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                Logger.L("Internal click");
                mBook.clear();
                mBook.addAll(mHikaye);
                mMainBookListAdapter.notifyDataSetChanged();
            } else if (tab.getPosition() == 1) {
                mBook.clear();
                mBook.addAll(mRoman);
                mMainBookListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onTabUnselected(final TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(final TabLayout.Tab tab) {
        }
    };
    /**
     * Forwards a book tap to ProductDetail, passing the fixed argument "2" along with the tapped
     * book's id, name and photo.
     */
    private MainBStoreAdapter.Callback mCallback = new MainBStoreAdapter.Callback() {
        @Override
        public void onMenuSelect(final String book_id, String book_name, String book_photo) {
            ProductDetail.start(getContext(), book_id, "2",book_name,book_photo);
        }
    };

    /**
     * Runs only when both mUser and getApp() are non-null. The request is asynchronous, and its
     * callbacks update the views directly.
     */
    private void GetBookRequest() {
        if (mUser != null) {
            // The user id, a device value and a version marker are each sent Base64-encoded.
            String phone = mUser.getIdInBase64();
            String deviceID = Base64.encode(SplashScreenActivity.DEFAULT);
            String version = Base64.encode("A");

            if (getApp() != null) {
                getApp().getApiEndpoint().createbStoreBookDataRequest(phone, deviceID, version).enqueue(new retrofit2.Callback<StoreBookResponse>() {
                    @Override
                    public void onResponse(Call<StoreBookResponse> call, Response<StoreBookResponse> response) {
                        // The dialog is dismissed before the null-body check, so a response
                        // without a body still closes it.
                        hideProgressDialog();
                        if (response.body() == null) {
                            return;
                        }

                        // Part2 lists slider images separated by "[#]". For example,
                        // "a.png[#]b.png" gives two slides. An empty part2 leaves the current
                        // slides in place.
                        if(!response.body().getPart2().contentEquals("")){
                            String[] splitString = response.body().getPart2().split("\\[#]");
                            List<SliderData> mSlider = new ArrayList<>();
                            for (int i = 0; i < splitString.length; i++) {
                                SliderData sliderData = new SliderData();
                                sliderData.setImage(splitString[i]);
                                mSlider.add(sliderData);
                            }

                            mIntroScreenList.clear();
                            mIntroScreenList.addAll(mSlider);
                            mWelcomeSliderAdapter.notifyDataSetChanged();
                        }

                        // A non-empty part1 is the condition for using getPointList. The titles
                        // are refreshed first, and then entry 0 decides the initial book grid.
                        if(!response.body().getPart1().contentEquals("")){
                            mainPointDataList.clear();
                            mainPointDataList.addAll(response.body().getPointList());
                            hTitleAdapter.notifyDataSetChanged();

                            // Same parsing as a title tap in mCallback1, applied to the first
                            // title so the grid has content before any tap.
                            if(mainPointDataList.get(0).getSeque().contentEquals("")){
                                layNULL.setVisibility(View.VISIBLE);
                                layTrue.setVisibility(View.GONE);
                            }else{
                                layNULL.setVisibility(View.GONE);
                                layTrue.setVisibility(View.VISIBLE);

                                String[] splitString = mainPointDataList.get(0).getSeque().split("\\[--]");
                                List<MainBStoreData> mLine = new ArrayList<>();
                                for (int i = 0; i < splitString.length; i++) {
                                    String[] baslik = splitString[i].split("\\[-]");

                                    MainBStoreData bookData = new MainBStoreData();
                                    bookData.setId(baslik[0]);
                                    bookData.setName(baslik[1]);
                                    bookData.setImage(baslik[2]);
                                    bookData.setPrice1(baslik[3]);
                                    bookData.setPrice1Values(baslik[4]);
                                    if(baslik.length<7){
                                        bookData.setPrice2("-");
                                        bookData.setPrice2Values("-");
                                    }else{
                                        bookData.setPrice2(baslik[5]);
                                        bookData.setPrice2Values(baslik[6]);
                                    }
                                    mLine.add(bookData);

                                    mBook.clear();
                                    mBook.addAll(mLine);
                                    mMainBookListAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<StoreBookResponse> call, Throwable t) {
                        // On a network failure the dialog is closed and a network error toast is
                        // shown. The lists keep their earlier contents.
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                        Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                    }
                });

            }
        }
    }


}
