/*
 * Feeds a ViewPager with one slide per MainScreen item, each showing a rounded image and a title.
 * instantiateItem inflates a slide, adds it to the container and returns the view itself as the
 * page key, and isViewFromObject and destroyItem rely on that key. A tap on a slide's area passes
 * the item's id and detail to the Callback, if one is set. No pager state is saved or restored.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.PicassoRounder;
import tr.brirovex.bilgepuan.manager.api.model.MainScreen;

public class MainCategorySliderAdapter extends PagerAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private PicassoRounder mPicasso;
    private List<MainScreen> mItems;
    private Callback mCallback;


    public MainCategorySliderAdapter(Context context, List<MainScreen> item_list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mItems = item_list;
        mPicasso = new PicassoRounder(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the View returned by instantiateItem, so this cast holds.
        container.removeView((View) object);

    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = mLayoutInflater.inflate(R.layout.slide_main_category_item, container, false);
        final MainScreen item = mItems.get(position);
        final ImageView SlidImageView = v.findViewById(R.id.img_main_slider);
        final LinearLayout layout = v.findViewById(R.id.duyuru);
        final TextView txtSliderTitle = v.findViewById(R.id.txt_slider_title);

        mPicasso.load(SlidImageView, item.getImage());
        txtSliderTitle.setText(item.getTitle());
        // The page view must be in the container before it is returned, and the pager matches it
        // again by equality in isViewFromObject.
        container.addView(v, 0);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mCallback != null) {
                    mCallback.onStartDuyuru(item.getId(), item.getDetail());
                }
            }
        });
        return v;
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    /**
     * Returning null means the pager keeps no adapter state across recreation, and restoreState
     * does nothing to match.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {

        void onStartDuyuru(String id, String detail);
    }
}
