/*
 * Shows store products in a three-column grid, with each cell holding a remote image, a name and
 * two price texts, and reports a tapped product's id, name and image to a Callback. When attached
 * to a RecyclerView, the adapter installs its own grid layout manager and a matching grid
 * decoration. Holders look up their views by id in the constructor. Each bind loads the image
 * through PicassoHelper, applies the bold asset font and replaces the cell's click listener.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.extras.decoration.GridItemDecoration;
import tr.brirovex.bilgepuan.manager.api.model.BStoreProduct;

public class BStoreProductAdapter extends RecyclerView.Adapter<BStoreProductAdapter.ProductHolder> {

    private static final int RESOURCE = R.layout.item_bstore_product;
    /**
     * Shared by the layout manager and the decoration, so the column count and the spacing stay in
     * step; changing it changes both.
     */
    private static final int GRID_COLUMN_COUNT = 3;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<BStoreProduct> mCategoryListItems;
    private PicassoHelper mPicasso;
    private GridLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private Callback mCallback;
    private ScaleAnimation mScaleAnimation;
    private BounceInterpolator mBounceInterpolator;

    /**
     * Constructor
     *
     */
    public BStoreProductAdapter(Context context, List<BStoreProduct> items) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mPicasso = new PicassoHelper(context);
        mLayoutManager = new GridLayoutManager(context, GRID_COLUMN_COUNT);
        // Scales from 1.7 times the width and 0.7 times the height back to normal size, pivoting
        // at 70 percent of the view's width and height, over 500 ms with a bounce at the end.
        mScaleAnimation = new ScaleAnimation(1.7f, 1f, .7f, 1f, Animation.RELATIVE_TO_SELF, .7f, Animation.RELATIVE_TO_SELF, .7f);
        mScaleAnimation.setDuration(500);
        mBounceInterpolator = new BounceInterpolator();
        mScaleAnimation.setInterpolator(mBounceInterpolator);
        mCategoryListItems = items;

    }

    @Override
    @NonNull
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        final BStoreProduct item = mCategoryListItems.get(position);
        mPicasso.load(holder.imageView,
                item.getImage());

        Typeface face = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");

        holder.txtTitle.setText(item.getName());
        holder.txtTitle.setTypeface(face);

        holder.pricevalues1.setTypeface(face);
        holder.pricevalues2.setTypeface(face);

        holder.pricevalues1.setText(item.getPrice());
        holder.pricevalues2.setText(item.getPoint());

        // Marquee scrolling of a long name in a TextView runs only while the view is selected;
        // whether it scrolls also depends on the layout's ellipsize settings.
        holder.txtTitle.setSelected(true);

        holder.row_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // Only the id, name and image reach the callback; the price and point values
                    // do not.
                    mCallback.onMenuSelect(item.getId(), item.getName(), item.getImage());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCategoryListItems.size();
    }




    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Removing the single existing decoration before adding a new one stops a reattach from
        // stacking a second spacing decoration. With two or more decorations present, nothing is
        // removed.
        if (mRecyclerView.getItemDecorationCount() == 1) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new GridItemDecoration(GRID_COLUMN_COUNT));
    }

    /**
     * Set callback for listener
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Callback for listener
     */
    public interface Callback {
        /**
         * Product is selected
         */
        void onMenuSelect(String id, String name, String img);
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {

        public MyTextView txtTitle;
        public MyTextView txtLevel;
        public MyTextView txtPoint;
        public MyTextView pricevalues1;
        public MyTextView pricevalues2;
        public MyTextView price1, price2;
        public ImageView imageView;
        public LinearLayout row_grid;

        public ProductHolder(View itemView) {
            super(itemView);

            // findViewById returns null for an id absent from the layout, so a missing view used
            // in onBindViewHolder shows up only there, as a NullPointerException. Fields not
            // assigned in this constructor stay null.
            imageView = itemView.findViewById(R.id.img_main_grid);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtLevel = itemView.findViewById(R.id.txtLevel);
            txtPoint = itemView.findViewById(R.id.txtPoint);

            pricevalues1 = itemView.findViewById(R.id.price1values);
            pricevalues2 = itemView.findViewById(R.id.price2values);

            row_grid = itemView.findViewById(R.id.row_grid);
        }
    }
}
