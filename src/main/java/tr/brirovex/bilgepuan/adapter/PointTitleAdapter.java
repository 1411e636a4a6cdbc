/*
 * Shows MainPointData names as tappable title rows, either as a horizontal strip or as a
 * two-column grid, and keeps one row marked as selected. The type passed to the constructor
 * decides which layout manager is built, and onAttachedToRecyclerView installs that one, so the
 * layout is fixed for the adapter's lifetime. Binding gives the row at selectedPosition the
 * row_blues background and white text. A tap stores the new position, redraws all rows through
 * notifyDataSetChanged and then reports the item to the optional Callback.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.extras.decoration.GridItemDecoration;
import tr.brirovex.bilgepuan.manager.api.model.MainPointData;

public class PointTitleAdapter extends RecyclerView.Adapter<PointTitleAdapter.ProductHolder> {

    /**
     * The constant TYPE_HORIZONTAL.
     */
    public static final int TYPE_HORIZONTAL = 0;
    /**
     * The constant TYPE_GRID.
     */
    public static final int TYPE_GRID = 1;
    /**
     * The constant GRID_COLUMN_COUNT.
     */
    public static final int GRID_COLUMN_COUNT = 2;
    private final int RESOURCE = R.layout.item_title1;
    private LayoutInflater mInflater;
    private Context mContext;
    private PicassoHelper mPicasso;

    private List<MainPointData> mProductList;
    /**
     * Any value other than TYPE_GRID, including TYPE_HORIZONTAL, yields the horizontal layout.
     */
    private int mType = TYPE_HORIZONTAL;
    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mGridLayoutManager;

    private Callback mCallback;


    public PointTitleAdapter(Context context, List<MainPointData> products, int type) {
        this.mType = type;
        mContext = context;
        mProductList = products;
        mInflater = LayoutInflater.from(context);
        mPicasso = new PicassoHelper(context);
        // Only one of the two layout managers is created and the other stays null;
        // onAttachedToRecyclerView reads only the one that matches mType.
        if (TYPE_GRID == type)
            mGridLayoutManager = new GridLayoutManager(context, GRID_COLUMN_COUNT);
        else
            mLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * For onCreateViewHolder of RecyclerView
     *
     * @param parent    parent view group of the new view
     * @param viewType  view type
     * @return viewholder
     */
    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new ProductHolder(view);
    }

    /**
     * For onBindViewHolder of RecyclerView
     *
     * @param holder    viewholder of recyclerview
     * @param position  item position
     */
    @Override
    public void onBindViewHolder(@NonNull final ProductHolder holder, final int position) {

        final MainPointData product = mProductList.get(position);

        if (position == 0)
        {

            holder.row.setBackground(mContext.getResources().getDrawable(R.drawable.row_blues));
            holder.tvName.setTextColor(Color.WHITE);

        }

        // Decides the final look of each row: the selected one gets row_blues and white text, and
        // every other row loses its background and uses black text, which also resets recycled
        // holders that were highlighted before.
        if (selectedPosition == position)
        {
            holder.itemView.setSelected(true);
            holder.row.setBackground(mContext.getResources().getDrawable(R.drawable.row_blues));
            holder.tvName.setTextColor(Color.WHITE);
        } else
        {
            holder.itemView.setSelected(false);
            holder.row.setBackground(null);
            holder.tvName.setTextColor(Color.BLACK);
        }


        holder.tvName.setText(product.getName());

        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured when this holder was bound. The full redraw
                // rebinds every visible row, so the old highlight is cleared and the new one
                // applied. Example: with selectedPosition 0, tapping row 2 sets it to 2, so row 0
                // turns black on a plain background and row 2 turns blue.
                selectedPosition = position;
                notifyDataSetChanged();

                if (mCallback != null)
                    mCallback.onItemClicked(product, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Grid mode also adds a GridItemDecoration with value 15 each time the adapter is
        // attached.
        if (mType == TYPE_GRID) {
            recyclerView.setLayoutManager(mGridLayoutManager);
            recyclerView.addItemDecoration(new GridItemDecoration(15));
        } else
            recyclerView.setLayoutManager(mLinearLayoutManager);


    }

    /**
     * tvName and row are filled by ButterKnife.bind in the constructor, so they are set before
     * onBindViewHolder uses them.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.row)
        LinearLayout row;

        ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private    int selectedPosition = 0;

    /**
     * Sets callback.
     *
     * @param callback the callback
     */
    public void setCallback(Callback callback) {
        // Null is allowed; taps then only change the selection.
        mCallback = callback;
    }

    /**
     * Callback interface for this adapter
     */
    public interface Callback {
        /**
         * When an item has been clicked
         *
         * @param productData the product data
         * @param position    the position
         */
        void onItemClicked(MainPointData productData, int position);
    }
}
