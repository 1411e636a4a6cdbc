/*
 * Shows store books in a two-column grid. The constructor prepares an inflater, a PicassoHelper
 * and the grid layout manager, and onAttachedToRecyclerView installs that manager and a grid
 * decoration on the list. Each bound card shows a book's image, name, level, point and two price
 * labels with their values. Tapping a card passes the book's id, name and image to the Callback
 * set through setCallback, and taps do nothing while no callback is set. The adapter keeps the
 * caller's list by reference, so the count and the bound rows follow whatever that list holds.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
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
import tr.brirovex.bilgepuan.manager.api.model.StoreBookData;

public class MainBookGridAdapterForStore extends RecyclerView.Adapter<MainBookGridAdapterForStore.ProductHolder> {

    private static final int GRID_COLUMN_COUNT = 2;
    private static final int RESOURCE = R.layout.item_store_book;
    private Context mContext;
    private LayoutInflater mInflater;
    private GridLayoutManager mLayoutManager;
    private PicassoHelper mPicasso;
    private ScaleAnimation mScaleAnimation;
    private BounceInterpolator mBounceInterpolator;

    /**
     * The caller's list, held by reference; the positions given to onBindViewHolder index straight
     * into it.
     */
    private List<StoreBookData> mCategoryListItems;
    private RecyclerView mRecyclerView;
    private Callback mCallback;


    public MainBookGridAdapterForStore(Context context, List<StoreBookData> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mPicasso = new PicassoHelper(mContext);
        // Created once here but attached only in onAttachedToRecyclerView, so the adapter, not the
        // caller, decides the grid shape.
        mLayoutManager = new GridLayoutManager(mContext, GRID_COLUMN_COUNT);

        // Starts at 1.7 times the width and 0.7 times the height and settles to normal size over
        // 500 ms with a bounce, pivoting at 70% of the view's own width and height.
        mScaleAnimation = new ScaleAnimation(1.7f, 1f, 0.7f, 1f, Animation.RELATIVE_TO_SELF, 0.7f, Animation.RELATIVE_TO_SELF, 0.7f);
        mScaleAnimation.setDuration(500);
        mBounceInterpolator = new BounceInterpolator();
        mScaleAnimation.setInterpolator(mBounceInterpolator);

        mCategoryListItems = list;
    }

    @Override
    @NonNull
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing attachToRoot false lets the card use the parent's layout params while leaving it
        // to the RecyclerView to add the card to the parent.
        View itemView = mInflater.inflate(RESOURCE, viewGroup, false);
        return new ProductHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductHolder productHolder, final int i) {
        final StoreBookData product = mCategoryListItems.get(i);
        mPicasso.load(productHolder.imageView, product.getImage());
        productHolder.txtTitle.setText(product.getName());
        productHolder.txtLevel.setText(product.getLevel());
        productHolder.txtPoint.setText(product.getPoint());
        productHolder.price1.setText(product.getPrice1());
        productHolder.price2.setText(product.getPrice2());
        productHolder.pricevalues1.setText(product.getPrice1Values());
        productHolder.pricevalues2.setText(product.getPrice2Values());

        // Selected state enables marquee scrolling of long titles
        productHolder.txtTitle.setSelected(true);


        // A new listener is set on every bind and replaces the one left from the holder's previous
        // row; it captures this row's product, so a tap reports the book shown now.
        productHolder.row_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onMenuSelect(product.getId(), product.getName(),product.getImage());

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

        // Removes an existing decoration only when exactly one is present, so attaching again
        // replaces it instead of stacking another; with zero, or two or more, nothing is removed.
        if (mRecyclerView.getItemDecorationCount() == 1) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new GridItemDecoration(3));

    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {

        void onMenuSelect(String id, String name, String image);

    }


    /**
     * Finds every child view once per inflated card, so binding sets text and listeners without
     * searching the view tree again.
     */
    public static class ProductHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public MyTextView
                txtTitle,
                txtPoint,
                txtLevel,
                price1,
                price2,
                pricevalues1,
                pricevalues2;
        public LinearLayout row_grid;

        public ProductHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.img_main_grid);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtLevel = v.findViewById(R.id.txtLevel);
            txtPoint = v.findViewById(R.id.txtPoint);
            price1 = v.findViewById(R.id.price1);
            price2 = v.findViewById(R.id.price2);
            pricevalues1 = v.findViewById(R.id.price1values);
            pricevalues2 = v.findViewById(R.id.price2values);

            row_grid = v.findViewById(R.id.row_grid);
        }
    }

}
