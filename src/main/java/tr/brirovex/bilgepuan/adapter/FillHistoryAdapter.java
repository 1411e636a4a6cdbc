/*
 * Shows a list of FillHistoryData rows in a RecyclerView, one item_fill_history view per entry,
 * with a date, a message and a status panel whose background depends on the row's status. The
 * adapter reads the list it was given straight from the caller, so getItemCount and
 * onBindViewHolder always reflect that list's current contents. When attached, it installs its own
 * vertical LinearLayoutManager. Row clicks go to an optional Callback registered through
 * setCallback.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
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
import tr.brirovex.bilgepuan.manager.api.model.FillHistoryData;

public class FillHistoryAdapter extends RecyclerView.Adapter<FillHistoryAdapter.CertificateHolder> {

    private final int RESOURCE = R.layout.item_fill_history;
    private List<FillHistoryData> mRows;
    private LayoutInflater mInflater;
    private PicassoHelper mPicasso;
    private LinearLayoutManager mLayoutManager;
    private Callback mCallback;
    private Context mContext;

    /**
     * The caller's list is kept by reference, with no copy, and the layout manager built here is
     * only handed to a RecyclerView in onAttachedToRecyclerView.
     */
    public FillHistoryAdapter(Context context, List<FillHistoryData> rowList) {
        this.mRows = rowList;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.mContext=context;
        mPicasso = new PicassoHelper(context);
    }

    @NonNull
    @Override
    public CertificateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_fill_history, parent, false);
        return new CertificateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CertificateHolder holder, int position) {
        // position comes from the RecyclerView and must be below mRows.size(), the value
        // getItemCount reported.
        final FillHistoryData rowData = mRows.get(position);
        holder.tvDate.setText(rowData.getDate());
        holder.tvStatus.setText(rowData.getMessage());

        // Only a status that is exactly the text "0" gets row_red; any other value, for example
        // "1", gets row_blues. Both branches set a background because a recycled holder still
        // carries the colour of the row it showed before.
        if(rowData.getStatus().contentEquals("0")){
            holder.layStatus.setBackground(mContext.getResources().getDrawable(R.drawable.row_red));
        } else {
            holder.layStatus.setBackground(mContext.getResources().getDrawable(R.drawable.row_blues));
        }

        // A fresh listener is attached on every bind so a click reports the row now shown, not the
        // one the recycled holder displayed earlier. mCallback is read at click time, so a
        // callback set after binding still receives clicks, and clicks are ignored while it is
        // null.
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Installing the layout manager here saves the caller from setting one, and the same
        // manager instance is reused each time the adapter is attached.
        recyclerView.setLayoutManager(mLayoutManager);
    }


    /**
     * Holds the four row views, which ButterKnife.bind fills in through
     * FillHistoryAdapter$CertificateHolder_ViewBinding when the holder is created.
     */
    static class CertificateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDate)
        MyTextView tvDate;
        @BindView(R.id.tvStatus)
        MyTextView tvStatus;
        @BindView(R.id.layStatus)
        LinearLayout layStatus;
        @BindView(R.id.row)
        LinearLayout row;

        CertificateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface Callback {
        void onRowSelected(FillHistoryData rowData);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }
}
