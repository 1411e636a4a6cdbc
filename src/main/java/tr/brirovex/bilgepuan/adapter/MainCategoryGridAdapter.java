/*
 * Shows main categories in a three-column grid whose card height comes from the screen height
 * stored in MainActivity. The constructor prepares an inflater, an image loader and the grid
 * layout manager, and onAttachedToRecyclerView installs the manager and a grid decoration. Binding
 * loads the category image, sizes the card and sets the title in a font read from the app's
 * assets. A tap on a card passes the category's seque, id and title, in that order, to the
 * Callback set through setCallback, and is ignored while no callback is set.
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
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.extras.decoration.GridItemDecoration;
import tr.brirovex.bilgepuan.manager.api.model.MainCategory;

public class MainCategoryGridAdapter extends RecyclerView.Adapter<MainCategoryGridAdapter.ProductHolder> {

    private static final int GRID_COLUMN_COUNT = 3;
    private static final int RESOURCE = R.layout.item_main_category_row;
    private Context mContext;
    private LayoutInflater mInflater;
    private GridLayoutManager mLayoutManager;
    private PicassoHelper mPicasso;
    private ScaleAnimation mScaleAnimation;
    private BounceInterpolator mBounceInterpolator;

    private List<MainCategory> mCategoryListItems;
    private RecyclerView mRecyclerView;
    private Callback mCallback;


    public MainCategoryGridAdapter(Context context, List<MainCategory> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mPicasso = new PicassoHelper(mContext);
        mLayoutManager = new GridLayoutManager(mContext, GRID_COLUMN_COUNT);

        mScaleAnimation = new ScaleAnimation(1.7f, 1f, 0.7f, 1f, Animation.RELATIVE_TO_SELF, 0.7f, Animation.RELATIVE_TO_SELF, 0.7f);
        mScaleAnimation.setDuration(500);
        mBounceInterpolator = new BounceInterpolator();
        mScaleAnimation.setInterpolator(mBounceInterpolator);

        mCategoryListItems = list;
    }

    @Override
    @NonNull
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = mInflater.inflate(RESOURCE, viewGroup, false);
        return new ProductHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductHolder productHolder, final int i) {
        final MainCategory product = mCategoryListItems.get(i);
        // The font file is read from the app's assets on each bind; createFromAsset throws if no
        // asset has this name.
        Typeface myFont = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");
        mPicasso.load(productHolder.imageView, product.getImage());
        // Rows share 76% of the screen height, split across the grid rows
        int height = MainActivity.height / 100 * 76 / GRID_COLUMN_COUNT;

        // The MATCH_PARENT width lets the grid column set the card width, while the height is
        // fixed to the computed value and replaces whatever params the layout file gave row_grid.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                height);
        productHolder.row_grid.setLayoutParams(params);
        productHolder.tvProductName.setText(product.getTitle());
        productHolder.tvProductName.setTypeface(myFont);
        // Selecting the title lets a marquee-styled TextView scroll a title too long for the card.
        productHolder.tvProductName.setSelected(true);


        productHolder.row_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    // The order is seque, id, title, as in the Callback signature; all three are
                    // Strings, so swapping them would still compile but pass the wrong values.
                    mCallback.onMenuSelect(product.getSeque(),product.getId(), product.getTitle());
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

        // Removes one existing decoration only when exactly one is present, so attaching again
        // replaces it instead of adding another.
        if (mRecyclerView.getItemDecorationCount() == 1) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new GridItemDecoration(3));

    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {

        void onMenuSelect(String seque, String id, String title);

    }


    public static class ProductHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView tvProductName;
        public LinearLayout row_grid;

        public ProductHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.img_main_grid);
            tvProductName = v.findViewById(R.id.txt_main_grid_title);
            row_grid = v.findViewById(R.id.row_grid);
        }
    }

}
