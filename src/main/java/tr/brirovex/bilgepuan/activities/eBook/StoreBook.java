/*
 * Shows the book store screen: an image slider, a horizontal list of categories and a grid of the
 * selected category's books. initScreen connects the adapters to lists this activity owns, then
 * GetBookRequest asks the API for store data. The user id, SplashScreenActivity.DEFAULT and the
 * mode "A" are each Base64-encoded for that call. The response fills the slider from a
 * "[#]"-separated string and fills the category list, and the first category's book sequence is
 * parsed into mBook; tapping another category parses its sequence the same way. These list
 * instances are assigned only once, in initScreen, and are later cleared, refilled and the adapter
 * notified.
 */
package tr.brirovex.bilgepuan.activities.eBook;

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
import tr.brirovex.bilgepuan.adapter.MainBookGridAdapterForStore;
import tr.brirovex.bilgepuan.adapter.SliderAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.MainPointData;
import tr.brirovex.bilgepuan.manager.api.model.MyBookData;
import tr.brirovex.bilgepuan.manager.api.model.SliderData;
import tr.brirovex.bilgepuan.manager.api.model.StoreBokMainData;
import tr.brirovex.bilgepuan.manager.api.model.StoreBookData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.StoreBookResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class StoreBook extends BaseActivity {

    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.layMenu)
    LinearLayout layMenu;
    @BindView(R.id.rvBooks)
    RecyclerView rvBook;
    @BindView(R.id.rvTitle)
    RecyclerView rvTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    private SliderAdapter mWelcomeSliderAdapter;
    private List<SliderData> mIntroScreenList;
    /**
     * mHikaye, mRoman, mMasal and mOther are created empty in initScreen and are read only by
     * mOnTabSelectedListener, which copies one of them into mBook.
     */
    private List<StoreBookData> mHikaye;
    private List<StoreBookData> mRoman;
    /**
     * Backing list of the book grid adapter; its contents change, but the instance stays the same
     * so the adapter sees each update after notifyDataSetChanged.
     */
    private List<StoreBookData> mBook;
    private List<StoreBookData> mMasal;
    private List<StoreBookData> mOther;
    private List<StoreBokMainData> mStoreBookMainData;
    private List<MyBookData> MyBookData;
    private MainBookGridAdapterForStore mMainBookListAdapter;
    private List<MainPointData> mainPointDataList;
    private BookTitleAdapter hTitleAdapter;
    /**
     * Read from preferences in initScreen; when it is null, GetBookRequest makes no request and
     * the lists stay empty.
     */
    private User mUser;

    public static void start(Context context) {
        Intent starter = new Intent(context, StoreBook.class);
        context.startActivity(starter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_store_book;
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
        layMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublishersActivity.start(getContext());
            }
        });

        // The lists must exist before the adapters below are built on them, because later updates
        // refill these same instances.
        mIntroScreenList = new ArrayList<>();
        mStoreBookMainData = new ArrayList<>();
        mHikaye = new ArrayList<>();
        mRoman = new ArrayList<>();
        mBook = new ArrayList<>();
        mMasal = new ArrayList<>();
        mOther = new ArrayList<>();
        mainPointDataList = new ArrayList<>();

        hTitleAdapter = new BookTitleAdapter(getContext(), mainPointDataList, BookTitleAdapter.TYPE_HORIZONTAL);
        hTitleAdapter.setCallback(mCallback1);
        rvTitle.setAdapter(hTitleAdapter);

        mMainBookListAdapter = new MainBookGridAdapterForStore(getContext(), mBook);
        mMainBookListAdapter.setCallback(mCallback);
        rvBook.setAdapter(mMainBookListAdapter);


        mWelcomeSliderAdapter = new SliderAdapter(getContext(), mIntroScreenList);
        viewPager.setAdapter(mWelcomeSliderAdapter);
        indicator.setViewPager(viewPager);

        // The request's onResponse and onFailure both hide this dialog.
        showProgressDialog();
        GetBookRequest();
    }

    @Override
    public void bindEvents() {

    }

    /**
     * Sends the store request only when both a user and the application object are available.
     * onResponse handles the slider, then the categories, then the first category's books, in that
     * order. onFailure logs the message and shows a network error toast.
     */
    private void GetBookRequest() {
        if (mUser != null) {
            String userIdBase64 = mUser.getIdInBase64();
            String defaultBase64 = Base64.encode(SplashScreenActivity.DEFAULT);
            String modeBase64 = Base64.encode("A");

            if (getApp() != null) {
                getApp().getApiEndpoint().createStoreBookDataRequest(userIdBase64, defaultBase64, modeBase64).enqueue(new retrofit2.Callback<StoreBookResponse>() {
                    @Override
                    public void onResponse(Call<StoreBookResponse> call, Response<StoreBookResponse> response) {
                        hideProgressDialog();
                        // An unsuccessful status or an empty body leaves every list as it was.
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        List<SliderData> sliderData = new ArrayList<>();
                        String slider = response.body().getPart2();
                        // split takes a regex, so "[#]" is escaped. For example, "a.jpg[#]b.jpg"
                        // gives two slides; an empty part2 gives one slide with an empty image,
                        // because split returns the whole string when no separator occurs.
                        String[] demoSlider = slider.split("\\[#]");
                        for (int i = 0; i < demoSlider.length; i++) {
                            SliderData slide = new SliderData();
                            slide.setImage(demoSlider[i]);

                            sliderData.add(slide);
                        }
                        // Cleared and refilled rather than reassigned, because SliderAdapter was
                        // built on this list instance.
                        mIntroScreenList.clear();
                        mIntroScreenList.addAll(sliderData);
                        mWelcomeSliderAdapter.notifyDataSetChanged();

                        mainPointDataList.clear();
                        // getPointList must not return null, since addAll throws
                        // NullPointerException on a null collection.
                        mainPointDataList.addAll(response.body().getPointList());
                        hTitleAdapter.notifyDataSetChanged();

                        // The first category is shown initially, if there is one.
                        if (mainPointDataList.isEmpty()) {
                            return;
                        }
                        // Same parsing as mCallback1 uses for a tapped category, so a change to
                        // the book format must be made in both places.
                        MainPointData maindata = mainPointDataList.get(0);
                        String sequence = maindata.getSeque();

                        // Books are separated by "[--]", their fields by "[-]"
                        String[] seque = sequence.split("\\[--]");
                        List<StoreBookData> urunDataList = new ArrayList<>();
                        for (int i = 0; i < seque.length; i++) {
                            String seq = seque[i];
                            // A separator at the very start, as in "[--]x", yields a leading empty
                            // piece, which is skipped here; trailing separators add nothing,
                            // because split without a limit drops trailing empty strings.
                            if (seq.isEmpty()) {
                                continue;
                            }
                            // Each book needs at least nine fields in this order: id, name, level,
                            // point, image, price1, price1 values, price2, price2 values. For
                            // example, "7[-]Tale[-]2[-]10[-]img[-]5[-]x[-]9[-]y" gives price2 "9".
                            // A limit of -1 keeps trailing empty strings, so empty final fields
                            // stay in the array.
                            String[] seq2 = seq.split("\\[-]", -1);
                            StoreBookData urun = new StoreBookData();
                            // Each piece must have at least nine fields, or the indexing throws
                            // ArrayIndexOutOfBoundsException on the main thread; fields past the
                            // ninth are ignored.
                            urun.setId(seq2[0]);
                            urun.setName(seq2[1]);
                            urun.setLevel(seq2[2]);
                            urun.setPoint(seq2[3]);
                            urun.setImage(seq2[4]);
                            urun.setPrice1(seq2[5]);
                            urun.setPrice1Values(seq2[6]);
                            urun.setPrice2(seq2[7]);
                            urun.setPrice2Values(seq2[8]);
                            urunDataList.add(urun);
                        }
                        // After the loop, mBook holds every book of the category in sequence
                        // order. An empty sequence still yields one empty entry, which is
                        // skipped.
                        mBook.clear();
                        mBook.addAll(urunDataList);
                        mMainBookListAdapter.notifyDataSetChanged();



                    }

                    @Override
                    public void onFailure(Call<StoreBookResponse> call, Throwable t) {
                        // getMessage may return null, and string concatenation then writes "Fail:
                        // null".
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                        Toastfy
                                .m(getContext(), getResources().getString(R.string.network_error));
                    }
                });
            }
        }

    }

    /**
     * Rebuilds the book grid for the tapped category by parsing its sequence exactly as onResponse
     * parses the first one. position indexes mainPointDataList, the list hTitleAdapter was built
     * on, and item is not used.
     */
    private BookTitleAdapter.Callback mCallback1 = new BookTitleAdapter.Callback() {
        @Override
        public void onItemClicked(MainPointData item, int position) {
            MainPointData maindata = mainPointDataList.get(position);
            String sequence = maindata.getSeque();
            String[] seque = sequence.split("\\[--]");
            List<StoreBookData> urunDataList = new ArrayList<>();
            for (int i = 0; i < seque.length; i++) {
                String seq = seque[i];
                if (seq.isEmpty()) {
                    continue;
                }
                // The limit of -1 keeps trailing empty fields: "1[-]a[-]2[-]3[-]i[-]4[-]p[-]5[-]"
                // still gives nine entries, with an empty price2Values.
                String[] seq2 = seq.split("\\[-]", -1);
                StoreBookData urun = new StoreBookData();
                urun.setId(seq2[0]);
                urun.setName(seq2[1]);
                urun.setLevel(seq2[2]);
                urun.setPoint(seq2[3]);
                urun.setImage(seq2[4]);
                urun.setPrice1(seq2[5]);
                urun.setPrice1Values(seq2[6]);
                urun.setPrice2(seq2[7]);
                urun.setPrice2Values(seq2[8]);
                urunDataList.add(urun);
            }
            mBook.clear();
            mBook.addAll(urunDataList);
            mMainBookListAdapter.notifyDataSetChanged();

        }
    };

    /**
     * Opens the product detail for a grid item, passing the code, name and image, with the fixed
     * string "1" as the second argument.
     */
    private MainBookGridAdapterForStore.Callback mCallback = new MainBookGridAdapterForStore.Callback() {
        @Override
        public void onMenuSelect(String code,String name,String image) {
            ProductDetail.start(getContext(),code,"1",name,image);
        }
    };

    /**
     * Tab positions 0 to 3 select mMasal, mHikaye, mRoman and mOther in that order, and the chosen
     * list is copied into mBook; any other position changes nothing.
     */
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                Logger.L("Internal click");
                mBook.clear();
                mBook.addAll(mMasal);
                mMainBookListAdapter.notifyDataSetChanged();
            } else if (tab.getPosition() == 1) {
                mBook.clear();
                mBook.addAll(mHikaye);
                mMainBookListAdapter.notifyDataSetChanged();
            } else if (tab.getPosition() == 2) {
                mBook.clear();
                mBook.addAll(mRoman);
                mMainBookListAdapter.notifyDataSetChanged();
            } else if (tab.getPosition() == 3) {
                mBook.clear();
                mBook.addAll(mOther);
                mMainBookListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
}
