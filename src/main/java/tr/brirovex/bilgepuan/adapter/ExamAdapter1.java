/*
 * Shows a list of ExamDetail1 rows in a vertical RecyclerView, one item_exam1 layout per row, and
 * reports a press on a row's start button to an optional Callback. onCreateViewHolder inflates a
 * row and binds its views through ButterKnife. onBindViewHolder then copies one row's image, name,
 * level, point, info lines, date and button label into that holder. The adapter installs its own
 * LinearLayoutManager when attached. The row list is kept by reference, so the caller edits it and
 * then notifies the adapter itself.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.ExamDetail1;

public class ExamAdapter1 extends RecyclerView.Adapter<ExamAdapter1.CertificateHolder> {

    static class CertificateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btnStart)
        Button btnStart;
        @BindView(R.id.imgBook)
        ImageView imgBook;
        @BindView(R.id.tvName)
        MyTextView tvName;
        @BindView(R.id.tvInfo1)
        MyTextView tvInfo1;
        @BindView(R.id.tvDate)
        MyTextView tvDate;
        @BindView(R.id.row)
        LinearLayout row;
        @BindView(R.id.tvInfo2)
        MyTextView tvInfo2;
        @BindView(R.id.tvPoint)
        MyTextView tvPoint;
        @BindView(R.id.tvLevel)
        MyTextView tvLevel;

        CertificateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private final int RESOURCE = R.layout.item_exam1;

    private LayoutInflater mInflater;
    private List<ExamDetail1> mRows;
    private PicassoHelper mPicasso;
    /**
     * Null until setCallback is called. It is read when a press happens, not when a row is bound.
     */
    private Callback mCallback;
    /**
     * This adapter owns one manager instance, and RecyclerView rejects a manager that is already
     * attached elsewhere, so the adapter should back one RecyclerView at a time.
     */
    private LinearLayoutManager mLayoutManager;
    private Context mContext;

    public ExamAdapter1(Context context, List<ExamDetail1> rowList) {
        this.mRows = rowList;
        this.mInflater = LayoutInflater.from(context);
        this.mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.mContext = context;
        this.mPicasso = new PicassoHelper(context);
    }

    @Override
    @NonNull
    public CertificateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Parent is still passed
        // so the row's layout params are resolved against it.
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new CertificateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CertificateHolder holder, int position) {
        // position indexes mRows and is below getItemCount. The row is final so the click listener
        // below keeps this exact row.
        final ExamDetail1 rowData = mRows.get(position);
        // Font read from the app's assets folder; here it is applied only to the start button.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");
        mPicasso.load(holder.imgBook, rowData.getImage());
        holder.tvName.setText(rowData.getName());
        holder.tvLevel.setText(rowData.getLevel());
        holder.tvPoint.setText(rowData.getPoint());
        holder.tvInfo1.setText(rowData.getInfo1());
        holder.tvDate.setText(rowData.getDate());
        holder.tvInfo2.setText(rowData.getInfo2());
        // The button label comes from the row's info3 value rather than from a fixed string.
        holder.btnStart.setText(rowData.getInfo3());
        holder.btnStart.setTypeface(typeface);
        // A new listener replaces the old one on every bind, so a recycled holder reports the row
        // it now shows. With no callback set, the press is ignored.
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
        // An empty list gives zero rows; a null list from the constructor throws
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
        void onRowSelected(ExamDetail1 exam);
    }
}
