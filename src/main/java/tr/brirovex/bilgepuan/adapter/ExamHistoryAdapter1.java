/*
 * Shows a vertical list of ExamHistory1 rows using item_exam_history1. Each row gets an image
 * loaded through PicassoRounder, plus name, level, point, detail title, date and result text. A
 * press anywhere on the row is passed to an optional Callback. Holders are inflated and bound in
 * onCreateViewHolder, filled in onBindViewHolder, and laid out by the adapter's own
 * LinearLayoutManager once it is attached. The row list is kept by reference, so the caller must
 * notify the adapter after changing it.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoRounder;
import tr.brirovex.bilgepuan.manager.api.model.ExamHistory1;

public class ExamHistoryAdapter1 extends RecyclerView.Adapter<ExamHistoryAdapter1.CertificateHolder> {

    /**
     * Holds the eight row views. ButterKnife fills them through
     * ExamHistoryAdapter1$CertificateHolder_ViewBinding, so they must stay non-private and match
     * its ids.
     */
    static class CertificateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgBook)
        ImageView imgBook;
        @BindView(R.id.tvName)
        MyTextView tvName;
        @BindView(R.id.tvDate)
        MyTextView tvDate;
        @BindView(R.id.row)
        LinearLayout row;
        @BindView(R.id.tvPoint)
        MyTextView tvPoint;
        @BindView(R.id.tvLevel)
        MyTextView tvLevel;
        @BindView(R.id.tvDtitle)
        MyTextView tvDtitle;
        @BindView(R.id.tvStatus)
        MyTextView tvStatus;

        CertificateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private final int RESOURCE = R.layout.item_exam_history1;

    private LayoutInflater mInflater;
    private List<ExamHistory1> mRows;
    /**
     * Uses PicassoRounder for the row image, where the exam adapters use PicassoHelper.
     */
    private PicassoRounder mPicasso;
    /**
     * Null until setCallback is called; it is read when a row is pressed.
     */
    private Callback mCallback;
    /**
     * RecyclerView rejects a manager that is attached elsewhere, so this adapter should back one
     * RecyclerView at a time.
     */
    private LinearLayoutManager mLayoutManager;
    private Context mContext;

    public ExamHistoryAdapter1(Context context, List<ExamHistory1> rowList) {
        this.mRows = rowList;
        this.mInflater = LayoutInflater.from(context);
        this.mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.mContext = context;
        this.mPicasso = new PicassoRounder(context);
    }

    @Override
    @NonNull
    public ExamHistoryAdapter1.CertificateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row; parent only supplies its layout
        // params.
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new ExamHistoryAdapter1.CertificateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamHistoryAdapter1.CertificateHolder holder, int position) {
        // position indexes mRows. The row is final so the listener below reports this exact row.
        final ExamHistory1 rowData = mRows.get(position);
        // Hands the holder's image view and this row's image value to PicassoRounder on every
        // bind, so a recycled row is given the current row's image.
        mPicasso.load(holder.imgBook, rowData.getImage());
        holder.tvName.setText(rowData.getName());
        holder.tvLevel.setText(rowData.getLevel());
        holder.tvPoint.setText(rowData.getPoint());
        holder.tvDtitle.setText(rowData.getdTitle());
        holder.tvDate.setText(rowData.getDate());
        // The status view shows the row's result text.
        holder.tvStatus.setText(rowData.getResultText());
        // Here the whole row LinearLayout takes the press, not a button. The listener is replaced
        // on each bind, and presses are ignored while no callback is set.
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
        void onRowSelected(ExamHistory1 exam);
    }
}
