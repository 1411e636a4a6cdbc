/*
 * Lists ExamHistory2 rows vertically in item_history2 rows, showing title, date, point, number and
 * status text, and reports a press on the whole row to an optional Callback. Holders are inflated
 * and bound in onCreateViewHolder and then filled in onBindViewHolder. The adapter installs its
 * own LinearLayoutManager when it is attached. The row list given to the constructor is kept by
 * reference, so the caller notifies the adapter after changing it.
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
import tr.brirovex.bilgepuan.manager.api.model.ExamHistory2;

public class ExamHistoryAdapter2 extends RecyclerView.Adapter<ExamHistoryAdapter2.CertificateHolder> {

    /**
     * ButterKnife.bind fills these six fields through
     * ExamHistoryAdapter2$CertificateHolder_ViewBinding, so they must stay non-private and keep
     * their ids.
     */
    static class CertificateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle1)
        MyTextView tvTitle1;
        @BindView(R.id.tvPoint)
        MyTextView tvPoint;
        @BindView(R.id.tvDtitle)
        MyTextView tvDtitle;
        @BindView(R.id.tvDate)
        MyTextView tvDate;
        @BindView(R.id.tvNumber)
        MyTextView tvNumber;
        @BindView(R.id.row)
        LinearLayout row;

        CertificateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private final int RESOURCE = R.layout.item_history2;

    private LayoutInflater mInflater;
    private List<ExamHistory2> mRows;
    private PicassoHelper mPicasso;
    /**
     * Null until setCallback is called; read only when a row is pressed.
     */
    private Callback mCallback;
    /**
     * RecyclerView refuses a manager that is already attached elsewhere, so this adapter should
     * back one RecyclerView at a time.
     */
    private LinearLayoutManager mLayoutManager;
    private Context mContext;

    public ExamHistoryAdapter2(Context context, List<ExamHistory2> rowList) {
        this.mRows = rowList;
        this.mInflater = LayoutInflater.from(context);
        this.mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.mContext = context;
        this.mPicasso = new PicassoHelper(context);
    }

    @Override
    @NonNull
    public ExamHistoryAdapter2.CertificateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row; parent only supplies its layout
        // params.
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new ExamHistoryAdapter2.CertificateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamHistoryAdapter2.CertificateHolder holder, int position) {
        // position indexes mRows and is below getItemCount. The row is final so the listener below
        // reports this row.
        final ExamHistory2 rowData = mRows.get(position);
        holder.tvTitle1.setText(rowData.getTitle());
        holder.tvDtitle.setText(rowData.getDate());
        holder.tvPoint.setText(rowData.getPoint());
        holder.tvDate.setText(rowData.getNumber());
        holder.tvNumber.setText(rowData.getStatus());
        // The listener is replaced on every bind, so a recycled holder reports its current row.
        // Presses are ignored while no callback is set.
        holder.row.setOnClickListener(new View.OnClickListener() {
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
        // An empty list gives no rows; a null list from the constructor throws
        // NullPointerException here.
        return mRows.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Replaces any layout manager the caller had set on the RecyclerView.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public interface Callback {
        void onRowSelected(ExamHistory2 exam);
    }
}
