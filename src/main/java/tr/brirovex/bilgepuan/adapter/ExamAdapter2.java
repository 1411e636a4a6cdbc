/*
 * Lists ExamDetail2 rows vertically with the item_exam2 layout, showing two info lines, a date and
 * a start button per row, and passes the pressed row to an optional Callback. Holders are inflated
 * in onCreateViewHolder and filled in onBindViewHolder. The adapter installs its own
 * LinearLayoutManager when attached. The list given to the constructor is kept, not copied, so
 * later edits to it appear only after the caller notifies the adapter.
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
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.ExamDetail2;

public class ExamAdapter2 extends RecyclerView.Adapter<ExamAdapter2.CertificateHolder> {

    /**
     * ButterKnife.bind uses ExamAdapter2$CertificateHolder_ViewBinding for this class, so the five
     * annotated fields must match it and stay non-private.
     */
    static class CertificateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btnStart)
        Button btnStart;
        @BindView(R.id.tvInfo1)
        MyTextView tvInfo1;
        @BindView(R.id.tvDate)
        MyTextView tvDate;
        @BindView(R.id.row)
        LinearLayout row;
        @BindView(R.id.tvInfo2)
        MyTextView tvInfo2;

        CertificateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private final int RESOURCE = R.layout.item_exam2;

    private LayoutInflater mInflater;
    private List<ExamDetail2> mRows;
    private PicassoHelper mPicasso;
    /**
     * Stays null until setCallback is called; a press before then does nothing.
     */
    private Callback mCallback;
    /**
     * RecyclerView refuses a layout manager that is already attached to another one, so this
     * adapter should back one RecyclerView at a time.
     */
    private LinearLayoutManager mLayoutManager;
    private Context mContext;

    public ExamAdapter2(Context context, List<ExamDetail2> rowList) {
        this.mRows = rowList;
        this.mInflater = LayoutInflater.from(context);
        this.mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.mContext = context;
        this.mPicasso = new PicassoHelper(context);
    }

    @Override
    @NonNull
    public CertificateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row proper layout params and leaves
        // adding it to RecyclerView.
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new CertificateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CertificateHolder holder, int position) {
        // Captured as final so the listener created below reports the row bound here.
        final ExamDetail2 rowData = mRows.get(position);
        // Only the start button gets this asset font.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");
        holder.tvInfo1.setText(rowData.getInfo1());
        holder.tvDate.setText(rowData.getDate());
        holder.tvInfo2.setText(rowData.getInfo2());
        // The button label is taken from the row's info3 value.
        holder.btnStart.setText(rowData.getInfo3());
        holder.btnStart.setTypeface(typeface);
        // The listener is replaced on each bind, so a recycled holder never reports the row it
        // showed before.
        holder.btnStart.setOnClickListener(new View.OnClickListener() {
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
        void onRowSelected(ExamDetail2 exam);
    }
}
