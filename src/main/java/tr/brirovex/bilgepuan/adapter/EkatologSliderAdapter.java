/*
 * Feeds a ViewPager with one page per EkatologData, filling an image and six text fields on each
 * page and passing a tapped page to an optional Callback. The pager calls instantiateItem to build
 * a page and add it to the container, matches pages through isViewFromObject, and calls
 * destroyItem to remove them. Nothing is saved or restored for the pager across state saves.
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

import com.squareup.picasso.Picasso;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.manager.api.model.EkatologData;

public class EkatologSliderAdapter extends PagerAdapter {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<EkatologData> mItems;
	private Picasso mPicasso;

	public EkatologSliderAdapter(Context pContext, List<EkatologData> items) {
		mContext = pContext;
		mLayoutInflater =  LayoutInflater.from(mContext);
		mItems = items;
		// Picasso.with returns the shared Picasso instance, so holding it here adds no second
		// loader.
		mPicasso = Picasso.with(mContext);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the page view that instantiateItem returned, so it can be cast and removed
		// directly.
		container.removeView((View)object);
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// attachToRoot is false because the page is added to the container by hand further down.
		View view = mLayoutInflater.inflate(R.layout.item_catolog, container, false);
		final EkatologData item = mItems.get(position);

		ImageView imgCatalog = view.findViewById(R.id.imgCatalog);
		MyTextView tvName = view.findViewById(R.id.tvName);
		MyTextView tvYayinEvi = view.findViewById(R.id.tvYayinEvi);
		MyTextView tvTitle1 = view.findViewById(R.id.tvTitle1);
		MyTextView tvCount1 = view.findViewById(R.id.tvCount1);
		MyTextView tvTitle2 = view.findViewById(R.id.tvTitle2);
		MyTextView tvCount2 = view.findViewById(R.id.tvCount2);
        LinearLayout row = view.findViewById(R.id.row);


		mPicasso.load(item.getImage()).into(imgCatalog);
		tvName.setText(item.getName());
		tvYayinEvi.setText(item.getYayinevi());
		tvTitle1.setText(item.getTitle1());
		tvCount1.setText(item.getCount1());
		tvTitle2.setText(item.getTitle2());
		tvCount2.setText(item.getCount2());

		// The page must be in the container before the pager lays it out; the same view is
		// returned as the page's key object.
		container.addView(view, 0);

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCallback != null)
                    mCallback.onRowSelected(item);
            }
        });

		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Holds because the key object returned by instantiateItem is the page view itself.
		return view.equals(object);
	}

	@Override
	public Parcelable saveState() {
		// Returning null here, with the empty restoreState, means the pager keeps no adapter state
		// across saves.
		return null;
	}

    public interface Callback {
        void onRowSelected(EkatologData item);
    }

    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
