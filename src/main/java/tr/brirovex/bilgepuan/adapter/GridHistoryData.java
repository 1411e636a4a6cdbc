/*
 * Shows exam history details in a three-column grid, one cell per ExamHistoryDetail with its name
 * and first value. Cells at positions 0 to 2 also show a pie that animates to the item's second
 * value as a percentage; later cells hide the pie. A tap reports the item through the optional
 * Callback. Attaching to a RecyclerView installs the grid layout manager and a GridItemDecoration.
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
import tr.brirovex.bilgepuan.extras.PieAngleAnimation;
import tr.brirovex.bilgepuan.extras.PieView;
import tr.brirovex.bilgepuan.extras.decoration.GridItemDecoration;
import tr.brirovex.bilgepuan.manager.api.model.ExamHistoryDetail;

public class GridHistoryData extends RecyclerView.Adapter<GridHistoryData.ProductHolder> {
    private static final int RESOURCE = R.layout.item_exam_historydetail;
    /**
     * Used for both the layout manager and the decoration, so the spacing matches the column
     * count.
     */
    private static final int GRID_COLUMN_COUNT = 3;
    private LayoutInflater mInflater;
    private Context mContext;
    private List<ExamHistoryDetail> mCategoryListItems;
    private GridLayoutManager mLayoutManager;
    private Callback mCallback;
    private RecyclerView mRecyclerView;
    private ScaleAnimation mScaleAnimation;
    private BounceInterpolator mBounceInterpolator;

    private PicassoHelper mPicasso;

    public GridHistoryData(Context context, List<ExamHistoryDetail> categoryListItems) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mPicasso = new PicassoHelper(context);
        mLayoutManager = new GridLayoutManager(context, GRID_COLUMN_COUNT);
        mScaleAnimation = new ScaleAnimation(0.0f, 0.0f, 0.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mScaleAnimation.setDuration(500);
        mBounceInterpolator = new BounceInterpolator();
        mScaleAnimation.setInterpolator(mBounceInterpolator);
        mCategoryListItems = categoryListItems;
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        final ExamHistoryDetail product = mCategoryListItems.get(position);


        String code = String.valueOf(position);
        holder.tvName.setText(product.getName());

        // Only the first three cells show an animated percentage pie
        if (position < 3)
        {
            PieAngleAnimation animation2;
            // values2 must be a String holding an integer; for example, "75" gives a 75 percent
            // pie. Another type throws ClassCastException, and non-numeric text throws
            // NumberFormatException.
            int deger_yuzde = Integer.parseInt((String)mCategoryListItems.get(position).getValues2());
            // Visibility is set back to VISIBLE because a recycled holder may have been hidden by
            // the else branch.
            holder.animatedPie1.setVisibility(View.VISIBLE);
            holder.animatedPie1.setPercentage(deger_yuzde);
            holder.animatedPie1.setPercentageBackgroundColor(mContext.getResources().getColor(R.color.colorMain));
            animation2 = new PieAngleAnimation(holder.animatedPie1);
            // A new animation on each bind runs the pie sweep over 3000 ms.
            animation2.setDuration(3000);
            holder.animatedPie1.startAnimation(animation2);
        }
        else
        {
            // A recycled holder can arrive from positions 0 to 2 while its animation is still
            // running, so the animation is stopped before the pie is hidden.
            holder.animatedPie1.clearAnimation();
            holder.animatedPie1.setVisibility(View.INVISIBLE);
        }

        holder.tvValues.setText(product.getValues1());


        holder.row_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this item, and clicks do nothing until setCallback
                // supplies a callback.
                if (mCallback != null)
                    mCallback.onMenuSelect(product);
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
        // Removing the single existing decoration keeps re-attachment from stacking a second
        // GridItemDecoration. With two or more decorations, none is removed.
        if (mRecyclerView.getItemDecorationCount() == 1)
            mRecyclerView.removeItemDecorationAt(0);
        mRecyclerView.addItemDecoration(new GridItemDecoration(GRID_COLUMN_COUNT));
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback{
        void onMenuSelect(ExamHistoryDetail item);
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {

        public LinearLayout row_grid;
        public MyTextView tvName;
        public MyTextView tvValues;
        public PieView animatedPie1;

        /**
         * Views are found by id with findViewById, which gives null for an id absent from the
         * layout.
         */
        public ProductHolder(View itemView) {
            super(itemView);

            row_grid = itemView.findViewById(R.id.row);
            tvName = itemView.findViewById(R.id.tvTitle);
            tvValues = itemView.findViewById(R.id.tvValues);
            animatedPie1 = itemView.findViewById(R.id.animated_pie_view_1);
        }
    }
}
