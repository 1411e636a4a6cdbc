/*
 * Shows ExamHistoryData names as tappable titles, laid out either as a horizontal strip or as a
 * two-column grid depending on the type given to the constructor, and keeps one title highlighted.
 * The constructor builds only the layout manager that type needs, and onAttachedToRecyclerView
 * installs it. Tapping a title stores its position in selectedPosition, rebinds every row so the
 * highlight moves, and then passes the exam to the Callback.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.extras.decoration.GridItemDecoration;
import tr.brirovex.bilgepuan.manager.api.model.ExamHistoryData;

public class HTitleAdapter extends RecyclerView.Adapter<HTitleAdapter.ProductHolder> {

    public static final int GRID_COLUMN_COUNT = 2;
    public static final int TYPE_GRID = 1;
    public static final int TYPE_HORIZONTAL = 0;

    private final int RESOURCE = R.layout.item_title;

    private int mType = TYPE_HORIZONTAL;

    private Context mContext;

    private List<ExamHistoryData> mProductList;

    private LayoutInflater mInflater;

    private PicassoHelper mPicasso;

    private GridLayoutManager mGridLayoutManager;

    private Callback mCallback;

    private LinearLayoutManager mLinearLayoutManager;
    private int selectedPosition;

    public HTitleAdapter(Context context, List<ExamHistoryData> productList, int type) {
        mType = type;
        mContext = context;
        mProductList = productList;
        mInflater = LayoutInflater.from(mContext);
        mPicasso = new PicassoHelper(context);
        // Any type other than TYPE_GRID, not only TYPE_HORIZONTAL, gets the horizontal linear
        // layout; the other manager stays null.
        if (TYPE_GRID == type) {
            mGridLayoutManager = new GridLayoutManager(mContext, GRID_COLUMN_COUNT);
        } else {
            mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        }

        // The first item is highlighted before any tap.
        selectedPosition = 0;
    }

    @Override
    @NonNull
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(RESOURCE, viewGroup, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductHolder productHolder, final int position) {
        final ExamHistoryData product = mProductList.get(position);
        // The selection block below runs next and sets the background and text colour on both of
        // its branches, so it decides what the row finally shows; e.g. with selectedPosition 2,
        // row 0 ends with no background and black text.
        if (position == 0) {
            productHolder.row.setBackground(mContext.getResources().getDrawable(R.drawable.row_blues));
            productHolder.tvName.setTextColor(Color.WHITE);
        } else {
            productHolder.row.setBackground(mContext.getResources().getDrawable(R.drawable.row_white));
            productHolder.tvName.setTextColor(Color.BLACK);

        }
        if (selectedPosition == position) {
            productHolder.itemView.setSelected(true);
            productHolder.row.setBackground(mContext.getResources().getDrawable(R.drawable.row_blues));
            productHolder.tvName.setTextColor(Color.WHITE);
        } else {
            productHolder.itemView.setSelected(false);
            productHolder.row.setBackground(null);
            productHolder.tvName.setTextColor(Color.BLACK);

        }
        productHolder.tvName.setText(product.getName());



        // Tapping row 3 sets selectedPosition to 3; the full rebind then paints row 3 blue and
        // clears the row that was highlighted before, and only after that is the callback told.
        productHolder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                notifyDataSetChanged();
                if (mCallback != null) {
                    mCallback.onItemClicked(product);
                }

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
        // Grid mode adds a GridItemDecoration built with 15; the horizontal strip gets no
        // decoration.
        if (mType == TYPE_GRID) {
            recyclerView.setLayoutManager(mGridLayoutManager);
            recyclerView.addItemDecoration(new GridItemDecoration(15));
        } else {
            recyclerView.setLayoutManager(mLinearLayoutManager);
        }
    }

    static class ProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        MyTextView tvName;

        @BindView(R.id.row)
        LinearLayout row;


        ProductHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills tvName and row through
            // HTitleAdapter$ProductHolder_ViewBinding and throws if either view is absent from
            // item_title.
            ButterKnife.bind(this, itemView);
        }

    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public interface Callback {
        void onItemClicked(ExamHistoryData exam);
    }

}
