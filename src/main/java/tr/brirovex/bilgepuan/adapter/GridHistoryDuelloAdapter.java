/*
 * Shows duel history details in a three-column grid of rounded cells tinted with a color given at
 * construction. Each cell shows the item's name and first value. Positions 0 to 2 animate a pie to
 * the item's second value as a percentage, while positions 3 and 4 animate a full pie with
 * different fill colors. Taps report the item through the optional Callback, and attaching
 * installs the grid layout manager and a GridItemDecoration.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import tr.brirovex.bilgepuan.manager.api.model.DuelloHistoryDetailData;

public class GridHistoryDuelloAdapter extends RecyclerView.Adapter<GridHistoryDuelloAdapter.ProductHolder> {
    private static final int RESOURCE = R.layout.item_duello_history;
    private static final int GRID_COLUMN_COUNT = 3;
    private LayoutInflater mInflater;
    private Context mContext;
    private List<DuelloHistoryDetailData> mCategoryListItems;
    private GridLayoutManager mLayoutManager;
    private Callback mCallback;
    private RecyclerView mRecyclerView;
    private ScaleAnimation mScaleAnimation;
    private BounceInterpolator mBounceInterpolator;
    /**
     * Color string passed straight to Color.parseColor, so it must include the '#', as in
     * "#3F51B5". An invalid string throws IllegalArgumentException when a cell is bound.
     */
    String mColor;

    private PicassoHelper mPicasso;

    public GridHistoryDuelloAdapter(Context context, List<DuelloHistoryDetailData> categoryListItems, String color) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mPicasso = new PicassoHelper(context);
        mLayoutManager = new GridLayoutManager(context, GRID_COLUMN_COUNT);
        mScaleAnimation = new ScaleAnimation(0.0f, 0.0f, 0.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mScaleAnimation.setDuration(500);
        mBounceInterpolator = new BounceInterpolator();
        mScaleAnimation.setInterpolator(mBounceInterpolator);
        mCategoryListItems = categoryListItems;
        mColor = color;
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        final DuelloHistoryDetailData product = mCategoryListItems.get(position);


        String code = String.valueOf(position);
        holder.tvName.setText(product.getName());

        // First three cells show their percentage; cells 3 and 4 show a full pie
        if (position < 3)
        {
            PieAngleAnimation animation2;
            // values2 must be a String holding an integer; for example, "40" sweeps 40 percent.
            // Other types throw ClassCastException, and non-numeric text throws
            // NumberFormatException.
            int deger_yuzde = Integer.parseInt((String)mCategoryListItems.get(position).getValues2());
            holder.animatedPie1.setPercentage(deger_yuzde);
            // The inner and main backgrounds take the duel color, while the filled share is white.
            holder.animatedPie1.setInnerBackgroundColor(Color.parseColor(mColor));
            holder.animatedPie1.setPercentageBackgroundColor(Color.WHITE);
            holder.animatedPie1.setMainBackgroundColor(Color.parseColor(mColor));
            animation2 = new PieAngleAnimation(holder.animatedPie1);
            // Each bind starts a new 3000 ms sweep, replacing any animation the recycled view was
            // running.
            animation2.setDuration(3000);
            holder.animatedPie1.startAnimation(animation2);
        }else if(position == 3){
            PieAngleAnimation animation2;
            // Position 3 ignores values2 and draws a full white pie. The view's own background is
            // set to the duel color instead of the pie's main background.
            holder.animatedPie1.setPercentage(100);
            holder.animatedPie1.setPercentageBackgroundColor(Color.WHITE);
            holder.animatedPie1.setInnerBackgroundColor(Color.parseColor(mColor));
            animation2 = new PieAngleAnimation(holder.animatedPie1);
            animation2.setDuration(3000);
            holder.animatedPie1.setBackgroundColor(Color.parseColor(mColor));
            holder.animatedPie1.startAnimation(animation2);
        }else if(position == 4){
            PieAngleAnimation animation2;
            holder.animatedPie1.setPercentage(100);
            // Position 4 differs from position 3 only in the fill, which uses
            // colorMainTransparent1 instead of white.
            holder.animatedPie1.setPercentageBackgroundColor(mContext.getResources().getColor(R.color.colorMainTransparent1));
            holder.animatedPie1.setInnerBackgroundColor(Color.parseColor(mColor));
            animation2 = new PieAngleAnimation(holder.animatedPie1);
            animation2.setDuration(3000);
            holder.animatedPie1.setBackgroundColor(Color.parseColor(mColor));
            holder.animatedPie1.startAnimation(animation2);
        }

        holder.tvValues.setText(product.getValues1());

        // A fresh rounded drawable on each bind keeps every cell tinted with mColor.
        holder.row_grid.setBackground(getDrawableWithRadius(Color.parseColor(mColor)));


        holder.row_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks report the captured item and are ignored until setCallback is called.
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
        // Only a lone existing decoration is removed, so re-attaching does not stack
        // GridItemDecoration spacing. Two or more decorations are left alone.
        if (mRecyclerView.getItemDecorationCount() == 1)
            mRecyclerView.removeItemDecorationAt(0);
        mRecyclerView.addItemDecoration(new GridItemDecoration(GRID_COLUMN_COUNT));
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback{
        void onMenuSelect(DuelloHistoryDetailData item);
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {

        public LinearLayout row_grid;
        public MyTextView tvName;
        public MyTextView tvValues;
        public PieView animatedPie1;

        /**
         * findViewById leaves a field null if its id is absent from item_duello_history.
         */
        public ProductHolder(View itemView) {
            super(itemView);

            row_grid = itemView.findViewById(R.id.row);
            tvName = itemView.findViewById(R.id.tvTitle);
            tvValues = itemView.findViewById(R.id.tvValues);
            animatedPie1 = itemView.findViewById(R.id.animated_pie_view_1);
        }
    }


    private Drawable getDrawableWithRadius(int color){
        GradientDrawable shape =  new GradientDrawable();
        // Each of the four corners gets x and y radii of 20 pixels, in the order top-left,
        // top-right, bottom-right, bottom-left.
        shape.setCornerRadii(new float[] { 20, 20, 20, 20, 20, 20, 20, 20 });
        shape.setColor(color);

        return shape;
    }
}
