/*
 * Shows OptionData names as a four-column grid of tappable cells and reports the tapped option
 * through a Callback. The constructor stores the caller's list and builds the grid layout manager;
 * onAttachedToRecyclerView installs that manager and one GridItemDecoration on the host
 * RecyclerView. onBindViewHolder sets each cell's text and click listener, reading from the list
 * by position.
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
import android.widget.LinearLayout;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.extras.decoration.GridItemDecoration;
import tr.brirovex.bilgepuan.manager.api.model.OptionData;

public class GridOptionAdapter extends RecyclerView.Adapter<GridOptionAdapter.ProductHolder> {

    private static final int GRID_COLUMN_COUNT = 4;

    private static final int RESOURCE = R.layout.item_option;

    private Context mContext;

    private LayoutInflater mInflater;

    private PicassoHelper mPicasso;

    private GridLayoutManager mLayoutManager;

    private Callback mCallback;

    private RecyclerView mRecyclerView;
    private List<OptionData> mCategoryListItems;

    private ScaleAnimation mScaleAnimation;
    private BounceInterpolator mBounceInterpolator;

    public GridOptionAdapter(Context context, List<OptionData> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mPicasso = new PicassoHelper(context);

        // Four columns: with 10 options the grid fills rows of 4, 4 and 2 cells.
        mLayoutManager = new GridLayoutManager(mContext, GRID_COLUMN_COUNT);
        mScaleAnimation = new ScaleAnimation(0f, 0f, 0f, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        mScaleAnimation.setDuration(500);
        mBounceInterpolator = new BounceInterpolator();
        mScaleAnimation.setInterpolator(mBounceInterpolator);
        this.mCategoryListItems = list;
    }

    @Override
    @NonNull
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(RESOURCE, viewGroup, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder productHolder, int i) {
        // onMenuSelect later gets this same object from the caller's list, not a copy.
        final OptionData product = mCategoryListItems.get(i);
        String.valueOf(i);
        productHolder.tvName.setText(product.getName());

        // The listener is replaced on every bind so a recycled cell reports its current option; a
        // null mCallback makes the tap do nothing.
        productHolder.row_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onMenuSelect(product);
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

        // Removes a lone existing decoration before adding a new one, so attaching again to the
        // same RecyclerView keeps a single spacing decoration.
        if (mRecyclerView.getItemDecorationCount() == 1) {
            mRecyclerView.removeItemDecorationAt(0);
        }

        mRecyclerView.addItemDecoration(new GridItemDecoration(3));
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {

        public LinearLayout row_grid;
        public MyTextView tvName;

        public ProductHolder(View itemView) {
            super(itemView);

            // The row must be a LinearLayout with id row in item_option; otherwise the assignment
            // fails with a ClassCastException, or the field stays null.
            row_grid = itemView.findViewById(R.id.row);
            tvName = itemView.findViewById(R.id.tvName);
        }

    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public interface Callback {
        void onMenuSelect(OptionData option);
    }

}
