/*
 * Pages of game titles for a ViewPager: each page shows a name and an image loaded by Picasso, and
 * a tap on the page passes its item to Callback.onRowSelected. instantiateItem inflates a fresh
 * view for each page, adds it to the container and returns that view as the page key.
 * isViewFromObject and destroyItem both rely on that key being the view itself.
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

import com.squareup.picasso.Picasso;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.manager.api.model.GamesTitleData;

public class GamesViewPages extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private Picasso mPicasso;
    private List<GamesTitleData> mItems;
    private Callback mCallback;

    public GamesViewPages(Context context,List<GamesTitleData> list) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mItems = list;
        this.mPicasso = Picasso.with(mContext);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Pages already created are not rebuilt when the list changes, since getItemPosition keeps
        // its default.
        return mItems.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.item_games, container, false);

        final GamesTitleData item = mItems.get(position);
        ImageView imageView = itemView.findViewById(R.id.img_item);
        TextView textView = itemView.findViewById(R.id.txt_item);
        LinearLayout row = itemView.findViewById(R.id.row);

        // logo_white shows while the image loads.
        mPicasso.load(item.getImage())
                .placeholder(R.drawable.logo_white)
                .into(imageView);

        textView.setText(item.getName());

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onRowSelected(item);
                }
            }
        });

        container.addView(itemView, 0);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so a view belongs to a page
        // only when it is that same object.
        return view.equals(object);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onRowSelected(GamesTitleData rowData);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        //nothing
    }

    /**
     * Returning null means no pager state is saved, and restoreState ignores whatever it is given.
     */
    @Override
    public Parcelable saveState() {
        //nothing
        return null;
    }
}
