/*
 * Lists offer-book products either as one horizontal strip or as a two-column grid, with a buy
 * area in each card that reports its product through a callback. The type passed to the
 * constructor picks which layout manager is built. onAttachedToRecyclerView reads the same type to
 * install it, so only the matching manager is ever non-null. Binding copies the image, title,
 * level and point from the product at each position.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.extras.decoration.GridItemDecoration;
import tr.brirovex.bilgepuan.manager.api.model.OfferBookData;
import tr.brirovex.bilgepuan.util.Logger;

public class OfferBookAdapter extends RecyclerView.Adapter<OfferBookAdapter.ProductHolder> {

    public interface Callback {
        void onItemClicked(OfferBookData model);
    }

    public static final int TYPE_HORIZONTAL = 0;
    public static final int TYPE_GRID = 1;

    public static final int GRID_COLUMN_COUNT = 2;

    private final int RESOURCE = R.layout.item_offer_book;

    private Context mContext;
    private LayoutInflater mInflater;

    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;

    private PicassoHelper mPicasso;

    private List<OfferBookData> mProductList;

    private Callback mCallback;
    /**
     * Any value other than TYPE_GRID counts as horizontal, both in the constructor and on attach.
     * For example, a type of 5 gives a horizontal linear layout.
     */
    private int mType = TYPE_HORIZONTAL;

    public OfferBookAdapter(Context context, List<OfferBookData> list, int type) {
        mType = type;
        mContext = context;
        mProductList = list;
        mInflater = LayoutInflater.from(context);
        mPicasso = new PicassoHelper(mContext);
        if(TYPE_GRID == type) {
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
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        final OfferBookData product = mProductList.get(position);
        // Logs the image address of every product as it is bound.
        Logger.L("Photo "+product.getImage());
        mPicasso.load(holder.imageView, product.getImage());

        holder.tvName.setText(product.getTitle());

        holder.txtLevel.setText(product.getLevel());

        holder.txtPoint.setText(product.getPoint());

        // The listener sits only on the buy layout, so taps elsewhere on the card do nothing. It
        // is set again on each bind to capture the current product.
        holder.layBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCallback != null) mCallback.onItemClicked(product);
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
        if(mType == TYPE_GRID) {
            recyclerView.setLayoutManager(mGridLayoutManager);
            // A new GridItemDecoration is added on every grid-mode attach and none is removed. The
            // horizontal branch adds no decoration.
            recyclerView.addItemDecoration(new GridItemDecoration(15));
        } else {
            recyclerView.setLayoutManager(mLinearLayoutManager);
        }
    }
    /* Listeners */
    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    /* View Holder */
    static class ProductHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind fills these fields through the matching ProductHolder_ViewBinding, so
         * their ids must exist in item_offer_book.
         */
        @BindView(R.id.img_main_grid) ImageView imageView;
        @BindView(R.id.txtTitle)
        TextView tvName;
        @BindView(R.id.txtLevel)
        TextView txtLevel;
        @BindView(R.id.txtPoint)
        TextView txtPoint;
        @BindView(R.id.layBuy)
        LinearLayout layBuy;

        ProductHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
