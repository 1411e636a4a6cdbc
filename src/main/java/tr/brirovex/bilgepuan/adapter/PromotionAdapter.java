/*
 * Lists PromotionItem rows vertically and shows each item's title, date and detail in the
 * Comfortaa-Bold font. A tvName view appears only for items whose activation status is "0".
 * Tapping that view, not the whole row, passes the item to the Callback. The layout manager is
 * built in the constructor and attached in onAttachedToRecyclerView.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.PromotionItem;

public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.CertificateHolder> {

    private final int RESOURCE = R.layout.item_promotion_data;
    private Callback mCallback;
    private LayoutInflater mInflater;
    private Context mContext;
    private PicassoHelper mPicasso;
    private LinearLayoutManager mLayoutManager;
    private List<PromotionItem> mRows;


    /**
     * products is kept by reference, not copied, so later changes to it appear only after the
     * adapter is notified.
     */
    public PromotionAdapter(Context context, List<PromotionItem> products) {
        this.mRows = products;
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
    public void onBindViewHolder(@NonNull final CertificateHolder holder, final int position) {
        final PromotionItem rowData = mRows.get(position);

        // The font is loaded from the app's assets on each bind. createFromAsset throws if the
        // file is not in the assets.
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");

        holder.tvTitle.setText(rowData.getTitle());
        holder.tvName.setTypeface(font);
        holder.tvTitle.setTypeface(font);

        holder.tvDate.setText(rowData.getDate());
        holder.tvDate.setTypeface(font);

        holder.tvDetail.setText(rowData.getDetail());
        holder.tvDetail.setTypeface(font);


        // The status must not be null, because contentEquals is called on it. Example: "0" shows
        // tvName, while "1" or any other string hides it with GONE, so it also takes no space in
        // the row.
        if (rowData.getActivation_status().contentEquals("0")) {
            holder.tvName.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setVisibility(View.GONE);
        }


        // The listener is set even when tvName is GONE. A hidden view receives no taps, so only
        // items with status "0" can reach the Callback.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onRowSelected(rowData);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        recyclerView.setLayoutManager(mLayoutManager);

    }

    /**
     * Sets callback.
     *
     * @param callback the callback
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * The interface Callback.
     */
    public interface Callback {
        /**
         * On rowData selected.
         *
         * @param data the data
         */
        void onRowSelected(PromotionItem data);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, before any bind call.
     */
    static class CertificateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        MyTextView tvName;

        @BindView(R.id.tvTitle)
        MyTextView tvTitle;

        @BindView(R.id.tvDate)
        MyTextView tvDate;

        @BindView(R.id.tvDetail)
        MyTextView tvDetail;

        @BindView(R.id.row)
        LinearLayout row;

        CertificateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
