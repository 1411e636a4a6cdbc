/*
 * Shows order-history records in a vertical RecyclerView, one row per record with its date,
 * status, order id and total. The RecyclerView asks onCreateViewHolder for row holders, whose
 * views ButterKnife binds. It then calls onBindViewHolder to fill each holder from the list entry
 * at its position. A tap on a row goes to the Callback given through setCallback, if there is one.
 * The adapter also installs its own layout manager when it is attached to a RecyclerView.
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
import tr.brirovex.bilgepuan.manager.api.model.OrderHistoryData;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.CertificateHolder> {

    private final int RESOURCE = R.layout.item_order_history;
    private Callback mCallback;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    /**
     * The caller's list is kept by reference, not copied. The caller's later changes show up once
     * the adapter is notified, and getItemCount reads the list's size on every call.
     */
    private List<OrderHistoryData> mRows;
    private Context mContext;
    private PicassoHelper mPicasso;

    public OrderHistoryAdapter(Context context, List<OrderHistoryData> rowList) {

        mRows = rowList;
        mInflater = LayoutInflater.from(context);
        // Created once here and installed in onAttachedToRecyclerView. RecyclerView rejects a
        // layout manager that is already attached to another RecyclerView, so one adapter instance
        // should serve one RecyclerView at a time.
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);

        mContext = context;
        mPicasso = new PicassoHelper(context);
    }

    @NonNull
    @Override
    public CertificateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params are built for it.
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new CertificateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CertificateHolder holder, int position) {

        final OrderHistoryData rowData = mRows.get(position);

        holder.tvDate.setText(rowData.getDate());
        holder.tvStatus.setText(rowData.getStatus());

        holder.tvCode.setText(rowData.getOrderId());
        holder.tvTotol.setText(rowData.getTotol());

        // A new listener is set on every bind and replaces the one left from the holder's earlier
        // row. So after recycling, a tap reports the record the row shows now.
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before setCallback is called, or after it is given null, do nothing.
                if(mCallback != null) {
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
        // Runs when the adapter is set on a RecyclerView, so the caller doesn't need to set a
        // layout manager. Any manager set before this is replaced.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public interface Callback {
        void onRowSelected(OrderHistoryData rowData);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    static class CertificateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvStatu)
        MyTextView tvStatus;
        @BindView(R.id.tvDate)
        MyTextView tvDate;
        @BindView(R.id.tvCode)
        MyTextView tvCode;

        @BindView(R.id.tvTotol)
        MyTextView tvTotol;
        @BindView(R.id.layShow)
        LinearLayout row;

        CertificateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
