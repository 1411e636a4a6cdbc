/*
 * Shows basket products as a vertical list of rows with image, name and price, and reports row
 * taps and remove taps to a Callback set by the caller. The adapter owns its own vertical
 * LinearLayoutManager and installs it on the RecyclerView it is attached to. Edit mode is a plain
 * flag read at bind time. The remove button therefore shows or hides only for rows bound after the
 * flag changes, so the caller must refresh the list itself after enableEditMode.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.BasketProductDetail;

public class BasketProductAdapter extends RecyclerView.Adapter<BasketProductAdapter.CertificateHolder> {

    private final int RESOURCE = R.layout.item_basket;

    /**
     * Kept by reference rather than copied. Outside edits to this list show up only after the
     * caller notifies the adapter.
     */
    private List<BasketProductDetail> mRows;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    private Callback mCallback;
    private boolean mIsEditMode = false;
    private Context mContext;
    private PicassoHelper mPicasso;

    public BasketProductAdapter(Context context, List<BasketProductDetail> rowList) {
        this.mRows = rowList;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mContext = context;
        mPicasso = new PicassoHelper(context);
    }

    @NonNull
    @Override
    public CertificateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new CertificateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CertificateHolder holder, int position) {
        // Captured as final for the click listeners. Each bind installs new listeners, so a
        // recycled holder reports the row it currently shows.
        final BasketProductDetail rowData = mRows.get(position);
        // The font is loaded from assets on every bind. Comfortaa-Bold.ttf must exist in assets,
        // or createFromAsset throws.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");
        mPicasso.load(holder.imgLogo, rowData.getImage());
        holder.tvName.setText(rowData.getName());
        holder.tvName.setTypeface(typeface);
        holder.tvCost.setText(rowData.getPrice());
        holder.tvCost.setTypeface(typeface);
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setCallback, or after null was passed to it, are ignored.
                if (mCallback != null) {
                    mCallback.onRowSelected(rowData);
                }
            }
        });

        // In edit mode each bind installs a fresh remove listener for this row. Otherwise the
        // button is set GONE, so it cannot be tapped whatever listener it still holds.
        if (mIsEditMode) {
            holder.ibRemove.setVisibility(View.VISIBLE);
            holder.ibRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallback != null) {
                        mCallback.onRemoveClicked(rowData);
                    }
                }
            });
        } else {
            holder.ibRemove.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Callers need not set a layout manager themselves, and attaching replaces any manager
        // already set on the RecyclerView.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * This only stores the flag and makes no notify call. Visible rows keep their current
     * remove-button state until they are rebound.
     */
    public void enableEditMode(boolean enable) {
        mIsEditMode = enable;
    }

    public boolean isEditMode() {
        return mIsEditMode;
    }

    public interface Callback {

        void onRowSelected(BasketProductDetail rowData);

        void onRemoveClicked(BasketProductDetail rowData);
    }

    static class CertificateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_main_grid)
        ImageView imgLogo;
        @BindView(R.id.tvName)
        MyTextView tvName;
        @BindView(R.id.tvCost)
        MyTextView tvCost;
        @BindView(R.id.row_grid)
        LinearLayout row;
        @BindView(R.id.ibRemove)
        ImageButton ibRemove;

        CertificateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
