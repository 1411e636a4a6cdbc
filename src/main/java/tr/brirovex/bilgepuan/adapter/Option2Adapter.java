/*
 * Shows duel options as a two-column grid of images, one image address per option, and reports a
 * tapped cell through a callback. The holder finds its image and row views directly by id, without
 * ButterKnife. Attaching the adapter installs the grid layout manager and a GridItemDecoration,
 * and swaps out an existing decoration when exactly one is present.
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
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.extras.PieView;
import tr.brirovex.bilgepuan.extras.decoration.GridItemDecoration;
import tr.brirovex.bilgepuan.manager.api.model.DuelloOption1;

public class Option2Adapter extends RecyclerView.Adapter<Option2Adapter.ProductHolder> {

    public interface Callback {
        void onMenuSelect(DuelloOption1 item);
    }

    private static final int RESOURCE = R.layout.item_option2;

    /**
     * Sets the number of grid columns, so a list of 5 options fills three rows with one cell in
     * the last.
     */
    private static final int GRID_COLUMN_COUNT = 2;

    private RecyclerView mRecyclerView;
    private Context mContext;
    private LayoutInflater mInflater;

    private GridLayoutManager mLayoutManager;

    private PicassoHelper mPicasso;

    private BounceInterpolator mBounceInterpolator;
    private ScaleAnimation mScaleAnimation;

    private List<DuelloOption1> mCategoryListItems;

    private Callback mCallback;
    public Option2Adapter(Context context, List<DuelloOption1> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mPicasso = new PicassoHelper(mContext);
        mLayoutManager = new GridLayoutManager(context, GRID_COLUMN_COUNT);

        mScaleAnimation = new ScaleAnimation(0,0,0,0, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0);
        mScaleAnimation.setDuration(500);
        mBounceInterpolator = new BounceInterpolator();
        mScaleAnimation.setInterpolator(mBounceInterpolator);

        mCategoryListItems = list;
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, final int position) {
        final DuelloOption1 product = mCategoryListItems.get(position);

        String name = String.valueOf(position);

        // The option's values field is the image address passed to PicassoHelper.
        mPicasso.load(holder.img, product.getValues());

        // The listener captures this position's option. With no callback set, the tap does
        // nothing.
        holder.row_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCallback != null) mCallback.onMenuSelect(product);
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

        // Removing the first decoration only when exactly one exists keeps the count from growing
        // on re-attach. With one present it is swapped for the new one, and with none one is
        // added. With two or more, the new one is added on top.
        if(mRecyclerView.getItemDecorationCount() == 1) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new GridItemDecoration(3));
    }

    /* Listeners */
    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    /* View Holder */
    public static class ProductHolder extends RecyclerView.ViewHolder {

        public PieView animatedPie1;
        public LinearLayout row_grid;
        public ImageView img;

        public ProductHolder(View itemView) {
            super(itemView);
            // row_grid uses id row and img uses id img. findViewById returns null if either id is
            // missing from item_option2, and the load and click setup in onBindViewHolder would
            // then throw a NullPointerException.
            row_grid = itemView.findViewById(R.id.row);
            img = itemView.findViewById(R.id.img);

        }
    }
}
