/*
 * Shows a list of OfferHistoryData entries as a two-column grid of cards, each with a name, level,
 * point text and an image loaded through PicassoHelper. The constructor keeps the caller's list
 * and builds the grid layout manager. onAttachedToRecyclerView installs that manager and one
 * GridItemDecoration on the host RecyclerView, so the grid shape only appears once the adapter is
 * attached. onBindViewHolder fills a ProductHolder for each position and sends taps on a card to
 * the Callback given to setCallback, when one is set.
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
import android.widget.TextView;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.extras.decoration.GridItemDecoration;
import tr.brirovex.bilgepuan.manager.api.model.OfferHistoryData;

public class GridOfferHistoryAdapter extends RecyclerView.Adapter<GridOfferHistoryAdapter.ProductHolder> {

    private static final int GRID_COLUMN_COUNT = 2;

    private static final int RESOURCE = R.layout.item_offer_book_history;

    private Context mContext;

    private LayoutInflater mInflater;

    private PicassoHelper mPicasso;

    /**
     * Built once per adapter and installed on attach; a layout manager can belong to only one
     * RecyclerView at a time, so setting it on a second view while it is still attached to the
     * first throws.
     */
    private GridLayoutManager mLayoutManager;

    private Callback mCallback;

    private RecyclerView mRecyclerView;
    /**
     * Held by reference, not copied, so a change the caller makes to this list shows only after
     * the adapter is notified.
     */
    private List<OfferHistoryData> mCategoryListItems;

    private ScaleAnimation mScaleAnimation;
    private BounceInterpolator mBounceInterpolator;

    public GridOfferHistoryAdapter(Context context, List<OfferHistoryData> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mPicasso = new PicassoHelper(context);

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
        // get(i) depends on i being below getItemCount, which reads this same list, so the list
        // must not shrink without a notify call.
        final OfferHistoryData product = mCategoryListItems.get(i);
        String.valueOf(i);
        // The asset path is relative to the app's assets folder, and the font is loaded again on
        // every bind.
        Typeface title = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");
        productHolder.tvName.setText(product.getName());
        productHolder.tvName.setTypeface(title);
        productHolder.tvLevel.setText(product.getLevel());
        productHolder.tvLevel.setTypeface(title);
        productHolder.tvPoint.setText(product.getPoint());
        productHolder.tvPoint.setTypeface(title);
        mPicasso.load(productHolder.imgBoook, product.getImage());
        // Each bind sets a new listener that replaces the one from the card's previous item, so a
        // recycled card always reports the product it now shows; mCallback is read at click time,
        // so setCallback may come after binding.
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

        // Only an existing single decoration is removed, so attaching to the same RecyclerView
        // again does not stack a second spacing decoration; with two or more present, none are
        // removed and one more is added.
        if (mRecyclerView.getItemDecorationCount() == 1) {
            mRecyclerView.removeItemDecorationAt(0);
        }

        mRecyclerView.addItemDecoration(new GridItemDecoration(3));
    }

    /**
     * Looks up each view once per inflated card so binding does not search the layout again; an id
     * missing from item_offer_book_history leaves its field null and the next bind fails with a
     * NullPointerException.
     */
    public static class ProductHolder extends RecyclerView.ViewHolder {

        public LinearLayout row_grid;
        public TextView tvName, tvLevel, tvPoint;
        public ImageView imgBoook;

        public ProductHolder(View itemView) {
            super(itemView);

            row_grid = itemView.findViewById(R.id.row_grid);
            tvName = itemView.findViewById(R.id.txtTitle);
            tvLevel = itemView.findViewById(R.id.txtLevel);
            tvPoint = itemView.findViewById(R.id.txtPoint);
            imgBoook = itemView.findViewById(R.id.img_main_grid);
        }

    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Receives the OfferHistoryData behind the tapped card.
     */
    public interface Callback {
        void onMenuSelect(OfferHistoryData book);
    }

}
