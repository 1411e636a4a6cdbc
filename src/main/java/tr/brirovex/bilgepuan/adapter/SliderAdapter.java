package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.SliderData;

/**
 * Pager of slider images: one page per SliderData, showing its image. The list is kept by
 * reference; after it is refilled, notifyDataSetChanged rebuilds the pages.
 */
public class SliderAdapter extends PagerAdapter {

    private Context mContext;
    private List<SliderData> mItems;
    private PicassoHelper mPicasso;

    public SliderAdapter(Context context, List<SliderData> items) {
        mContext = context;
        mItems = items;
        mPicasso = new PicassoHelper(context);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(mContext);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mPicasso.load(image, mItems.get(position).getImage());
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // pages are rebuilt from the refilled list on notifyDataSetChanged
        return POSITION_NONE;
    }
}
