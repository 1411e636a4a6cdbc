/*
 * Shows book titles either as a horizontal strip or as a two-column grid, chosen once in the
 * constructor, and keeps one selected item whose marker view is shown. Tapping a row moves the
 * selection, redraws every row, then tells the Callback which item and position were tapped. Only
 * the layout manager for the chosen type is created, and onAttachedToRecyclerView picks it by the
 * same type value.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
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

public class BookTitleAdapter extends RecyclerView.Adapter<BookTitleAdapter.ProductHolder> {

    public static final int TYPE_HORIZONTAL = 0;
    public static final int TYPE_GRID = 1;
    public static final int GRID_COLUMN_COUNT = 2;
    private final int RESOURCE = R.layout.item_book_title;
    private int mType = TYPE_HORIZONTAL;

    private List<MainPointData> mProductList;
    private LayoutInflater mInflater;
    private Callback mCallback;
    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    private PicassoHelper mPicasso;
    private Context mContext;
    /**
     * Position of the highlighted item. It starts at 0, so the first title is selected before any
     * tap, and it is not checked against the list size.
     */
    private int selectedPosition = 0;


    public BookTitleAdapter(Context context, List<MainPointData> productList, int type) {
        this.mType = type;
        mContext = context;
        this.mProductList = productList;
        mInflater = LayoutInflater.from(context);
        mPicasso = new PicassoHelper(context);

        // Any type other than TYPE_GRID falls to the horizontal branch, here and in
        // onAttachedToRecyclerView alike, so the two always agree on which manager exists.
        if (TYPE_GRID == type) {
            mGridLayoutManager = new GridLayoutManager(context, GRID_COLUMN_COUNT);
        } else {
            mLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        }
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductHolder holder, final int position) {
        final MainPointData product = mProductList.get(position);
        if (position == 0) holder.view.setVisibility(View.VISIBLE);
        // Selection drives both the item's selected state and its marker. For example, with
        // selectedPosition 2, rows 0, 1 and 3 hide the marker and row 2 shows it.
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setSelected(false);
            holder.view.setVisibility(View.GONE);

        }
        holder.tvName.setText(product.getName());

        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the position captured at bind time. notifyDataSetChanged rebinds every
                // row, so the old highlight is cleared and the new one shown. The callback runs
                // after that redraw is requested.
                selectedPosition = position;
                notifyDataSetChanged();
                if (mCallback != null) mCallback.onItemClicked(product, position);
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
        if (mType == TYPE_GRID) {
            recyclerView.setLayoutManager(mGridLayoutManager);
            // In grid mode a new GridItemDecoration with argument 15 is added on every attach.
            // Horizontal mode adds none.
            recyclerView.addItemDecoration(new GridItemDecoration(15));
        } else {
            recyclerView.setLayoutManager(mLinearLayoutManager);
        }
    }

    /**
     * The callback is read at tap time, so it may be set after binding. With none set, a tap still
     * moves the selection.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {

        void onItemClicked(MainPointData product, int position);
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.row)
        LinearLayout row;
        @BindView(R.id.view)
        View view;

        ProductHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
