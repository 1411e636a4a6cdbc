/*
 * Binds each TargetHistoryData to one vertical row: text fields for the request, its period and
 * its point and certificate targets, plus two status images loaded through PicassoHelper. The
 * adapter owns its LinearLayoutManager and installs it on the RecyclerView it is attached to. Rows
 * only read the list; it is never changed here.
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
import android.widget.TextView;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.TargetHistoryData;

/**
 * Vertical list of target-history rows: the request title, its period, the point target and the
 * certificate target with their status images, and the overall status. The list is kept by
 * reference, so changes need a notify call.
 */
public class TargetHistoryAdapter extends RecyclerView.Adapter<TargetHistoryAdapter.TargetHolder> {

    /**
     * Row layout that must contain every tvTarget and imgTarget id looked up in TargetHolder.
     */
    private final int RESOURCE = R.layout.item_target_history;
    private LayoutInflater mInflater;
    /**
     * Vertical and not reversed, so position 0 is the top row.
     */
    private LinearLayoutManager mLayoutManager;
    private List<TargetHistoryData> mItems;
    /**
     * One helper shared by all rows, created with the adapter's context.
     */
    private PicassoHelper mPicasso;

    public TargetHistoryAdapter(Context context, List<TargetHistoryData> items) {
        mItems = items;
        mInflater = LayoutInflater.from(context);
        // Owned by this adapter; it can be attached to only one RecyclerView at a time.
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mPicasso = new PicassoHelper(context);
    }

    @NonNull
    @Override
    public TargetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TargetHolder(mInflater.inflate(RESOURCE, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TargetHolder holder, int position) {
        // Rows are recycled, so every view is set on each bind; skipping one would leave another
        // item's value showing.
        TargetHistoryData item = mItems.get(position);
        holder.tvTitle.setText(item.getRequest_title());
        // The getter spellings are those of TargetHistoryData and must match it.
        holder.tvPeriodName.setText(item.getReqeust_period_name());
        holder.tvPeriodDate.setText(item.getReqeust_period_date());
        holder.tvPointTitle.setText(item.getRequest_target_point_title());
        holder.tvPointValue.setText(item.getRequest_target_point_value());
        // The point status image comes from the address in the item, loaded into the recycled
        // ImageView each bind.
        mPicasso.load(holder.imgPointStatus, item.getRequest_target_point_status_image());
        holder.tvCertTitle.setText(item.getRequest_target_cert_title());
        holder.tvCertName.setText(item.getRequest_target_cert_name());
        // Same loading for the certificate status image.
        mPicasso.load(holder.imgCertStatus, item.getRequest_target_cert_status_image());
        holder.tvStatus.setText(item.getRequest_target_status());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Installs the owned vertical manager, so callers need not set one themselves.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Looks up all ten views once per inflated row, so binding does no searches.
     */
    static class TargetHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvPeriodName, tvPeriodDate, tvPointTitle, tvPointValue, tvCertTitle,
                tvCertName, tvStatus;
        ImageView imgPointStatus, imgCertStatus;

        TargetHolder(View v) {
            super(v);
            tvTitle = v.findViewById(R.id.tvTargetTitle);
            tvPeriodName = v.findViewById(R.id.tvTargetPeriodName);
            tvPeriodDate = v.findViewById(R.id.tvTargetPeriodDate);
            tvPointTitle = v.findViewById(R.id.tvTargetPointTitle);
            tvPointValue = v.findViewById(R.id.tvTargetPointValue);
            imgPointStatus = v.findViewById(R.id.imgTargetPointStatus);
            tvCertTitle = v.findViewById(R.id.tvTargetCertTitle);
            tvCertName = v.findViewById(R.id.tvTargetCertName);
            imgCertStatus = v.findViewById(R.id.imgTargetCertStatus);
            tvStatus = v.findViewById(R.id.tvTargetStatus);
        }
    }
}
