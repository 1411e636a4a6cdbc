/*
 * Shows point-history records in a vertical RecyclerView, one row per record with an image, name,
 * date and point value. Row holders are inflated from item_point_history_list and bound with
 * ButterKnife. onBindViewHolder fills each holder from the list entry at its position. The image
 * goes through PicassoHelper's load1 into the round image view. A tap on a row goes to the
 * Callback given through setCallback, if there is one. The adapter installs its own layout manager
 * when it is attached to a RecyclerView.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.PointHistoryData;

public class PointHistoryAdapter extends RecyclerView.Adapter<PointHistoryAdapter.CertificateHolder> {

    private final int RESOURCE = R.layout.item_point_history_list;
    private Callback mCallback;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    /**
     * The caller's list, kept by reference. getItemCount reads its size on each call, so the
     * caller must notify the adapter after changing the list.
     */
    private List<PointHistoryData> mRows;
    private Context mContext;
    private PicassoHelper mPicasso;

    public PointHistoryAdapter(Context context, List<PointHistoryData> rowList) {

        mRows = rowList;
        mInflater = LayoutInflater.from(context);
        // Installed in onAttachedToRecyclerView. Because one manager can't serve two RecyclerViews
        // at once, each adapter instance belongs to one RecyclerView.
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);

        mContext = context;
        mPicasso = new PicassoHelper(context);
    }

    @NonNull
    @Override
    public CertificateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. The parent
        // is passed only for the row's layout params.
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new CertificateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CertificateHolder holder, int position) {

        final PointHistoryData rowData = mRows.get(position);

        // Passed on every bind, since a recycled row's round image still shows the previous
        // record's picture until it is loaded again.
        mPicasso.load1(holder.pointImg,rowData.getImage());
        holder.tvName.setText(rowData.getName());
        holder.tvDate.setText(rowData.getDate());
        holder.tvPoint.setText(rowData.getPoint());

        // The listener is replaced on each bind so a tap reports the record this row shows now,
        // not one from before recycling.
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made while no callback is set are ignored.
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
        // Any layout manager the caller set earlier is replaced here when the adapter is attached.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public interface Callback {
        void onRowSelected(PointHistoryData rowData);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    static class CertificateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        MyTextView tvName;
        @BindView(R.id.tvPoint) MyTextView tvPoint;
        @BindView(R.id.tvDate) MyTextView tvDate;
        @BindView(R.id.pointImg) CircleImageView pointImg;
        @BindView(R.id.row) LinearLayout row;

        CertificateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
