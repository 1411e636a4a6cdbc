/*
 * Shows first-launch intro pages in a ViewPager whose adapter reads the list this activity fills.
 * The pager starts empty. When a usable reply arrives, the list is replaced and the adapter
 * notified. The continue button moves one page forward or, past the last page, opens the login
 * chooser and finishes.
 */
package tr.brirovex.bilgepuan.activities.account;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.IntroScreen;
import tr.brirovex.bilgepuan.manager.api.response.account.GetIntroScreenItemsResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

/**
 * First-launch intro: one page per intro item (image and text). Continue moves to the next page,
 * and from the last page on to LoginChoseActivity.
 */
public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btnContunie)
    Button btnContunie;

    /**
     * Shared by reference with mAdapter and refilled in place, so getCount sees the new size after
     * notifyDataSetChanged.
     */
    private List<IntroScreen> mItems;
    private IntroPagerAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initScreen() {
        mItems = new ArrayList<>();
        mAdapter = new IntroPagerAdapter(getContext(), mItems);
        viewPager.setAdapter(mAdapter);

        btnContunie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with 3 items, on index 2 next is 3, which is not below 3, so the
                // chooser opens; while the list is still empty, any tap goes straight to the
                // chooser.
                int next = viewPager.getCurrentItem() + 1;
                if (next < mItems.size()) {
                    viewPager.setCurrentItem(next);
                } else {
                    LoginChoseActivity.start(getContext());
                    // Finished so Back from the chooser does not return to the intro.
                    finish();
                }
            }
        });

        sendIntroRequest();
    }

    private void sendIntroRequest() {
        String emptyInBase64 = Base64.encode("");
        String appIdInBase64 = Base64.encode(SplashScreenActivity.DEFAULT);
        String appOSInBase64 = Base64.encode("A");

        if (getApp() != null) {
            // The dialog is shown only when a request is actually sent, so a callback is always
            // there to hide it.
            showProgressDialog();
            getApp().getApiEndpoint()
                    .createGetIntroScreenItemsRequest(emptyInBase64, appIdInBase64, appOSInBase64)
                    .enqueue(new Callback<GetIntroScreenItemsResponse>() {
                        @Override
                        public void onResponse(Call<GetIntroScreenItemsResponse> call, Response<GetIntroScreenItemsResponse> response) {
                            hideProgressDialog();
                            // Only a successful reply with a body and a non-empty part1 replaces
                            // the items; anything else keeps the current list, empty at first,
                            // with no message.
                            if (response.isSuccessful() && response.body() != null
                                    && !response.body().getPart1().contentEquals("")) {
                                mItems.clear();
                                mItems.addAll(response.body().getIntroScreenItemList());
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Call<GetIntroScreenItemsResponse> call, Throwable t) {
                            Logger.L("Fail: " + t.getMessage());
                            hideProgressDialog();
                            // Only transport failures show a toast; an HTTP error reply fails the
                            // check above without any message.
                            Toastfy.m(getContext(), getString(R.string.network_error));
                        }
                    });
        }
    }

    /**
     * One page per intro item; the page view is its own key.
     */
    private static class IntroPagerAdapter extends PagerAdapter {
        private LayoutInflater mInflater;
        private PicassoHelper mPicasso;
        private List<IntroScreen> mItems;

        IntroPagerAdapter(Context context, List<IntroScreen> items) {
            mInflater = LayoutInflater.from(context);
            // One helper per adapter, reused for every page's image.
            mPicasso = new PicassoHelper(context);
            mItems = items;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated unattached and added by hand, so the returned view is exactly the one
            // destroyItem later removes.
            View v = mInflater.inflate(R.layout.item_intro, container, false);
            IntroScreen item = mItems.get(position);
            ImageView imgIntro = v.findViewById(R.id.imgIntro);
            TextView tvIntro = v.findViewById(R.id.tvIntro);
            mPicasso.load(imgIntro, item.getmImage());
            tvIntro.setText(item.getmImageText());
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Works because instantiateItem returns the page view itself as the key.
            return view.equals(o);
        }
    }
}
