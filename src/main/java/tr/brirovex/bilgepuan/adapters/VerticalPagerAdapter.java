/*
 * Fixed pager whose page count and images both come from the IMAGES array. Each page is a new
 * ImageView added to the container and removed again when the pager drops it.
 */
package tr.brirovex.bilgepuan.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import tr.brirovex.bilgepuan.R;

/**
 * Pager for VerticalPagerFragment. It has no data of its own, so each page shows one of the
 * app's images.
 */
public class VerticalPagerAdapter extends PagerAdapter {

    /**
     * Adding or removing an entry changes the page count directly.
     */
    private static final int[] IMAGES = {R.drawable.logo_white, R.drawable.profile};

    private Context mContext;

    public VerticalPagerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // No layout params are set, so the container's default params apply.
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageResource(IMAGES[position]);
        container.addView(image);
        // The view is returned as the page key, which isViewFromObject compares by identity.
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
}
