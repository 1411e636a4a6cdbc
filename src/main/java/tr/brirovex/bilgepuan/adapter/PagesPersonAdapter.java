/*
 * Feeds a ViewPager with one page per Person, and each page shows that person's photo loaded
 * through Picasso. instantiateItem inflates a page, adds it to the container and returns the page
 * view itself as the page's key. isViewFromObject and destroyItem both depend on that key being
 * the view. A tap on a page's row goes to the Callback given through setCallback, if there is one.
 * The adapter saves and restores no state of its own.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import tr.brirovex.bilgepuan.manager.api.model.Person;

public class PagesPersonAdapter extends PagerAdapter {

    private Context mContext;
    private Picasso mPicasso;
    private Callback mCallback;
    private LayoutInflater mLayoutInflater;
    /**
     * The caller's list is kept by reference. getCount reads its size and instantiateItem reads
     * the entry at the page's position.
     */
    private List<Person> mItems;

    public PagesPersonAdapter(Context context, List<Person> items) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mItems = items;
        mPicasso = Picasso.with(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view returned by instantiateItem, so this cast holds, and removing the
        // view undoes that method's addView.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public Parcelable saveState() {
        // Null means the adapter has no state to save. restoreState above ignores its arguments
        // for the same reason.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = mLayoutInflater.inflate(R.layout.item_person_duello, container, false);
        final Person item = mItems.get(position);
        ImageView image = view.findViewById(R.id.img_item);
        LinearLayout row = view.findViewById(R.id.row);

        // The placeholder drawable shows in the page's image until the person's photo has loaded.
        mPicasso.load(item.getPhoto()).placeholder(R.drawable.logo_white).into(image);

        Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a callback is set are ignored.
                if(mCallback != null) {
                    mCallback.onRowSelected(item);
                }
            }
        });

        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Returns true only when the view is the key itself, because instantiateItem returns the
        // same view it added to the container.
        return view.equals(o);
    }

    public interface Callback {
        void onRowSelected(Person rowData);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

}
