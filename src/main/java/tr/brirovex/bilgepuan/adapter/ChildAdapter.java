/*
 * Shows a vertical list of ChildData rows, each with a logo image, a name and a detail line, and
 * passes a tapped row to an optional Callback. The caller's list is read by position on each bind
 * and never copied, so it alone decides getItemCount and what onBindViewHolder shows. Attaching to
 * a RecyclerView sets the adapter's own vertical LinearLayoutManager on it.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.ChildData;

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.CertificateHolder> {

	private final int RESOURCE = R.layout.item_child;

	private List<ChildData> mRows;
	private LayoutInflater mInflater;
	private LinearLayoutManager mLayoutManager;
	private Context mContext;

    static class CertificateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgLogo)
        CircleImageView imgLogo;
        @BindView(R.id.imgGo)
        ImageView imgGo;
        @BindView(R.id.tvName)
        MyTextView tvName;
        @BindView(R.id.tvDetail)
        MyTextView tvDetail;
        @BindView(R.id.row)
        LinearLayout row;

        CertificateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

	/**
	 * pRows must not be null, since getItemCount calls size on it directly.
	 */
	public ChildAdapter(Context context, List<ChildData> pRows) {
		mRows = pRows;

		mInflater = LayoutInflater.from(context);

		mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		mContext = context;
		// A single image loader built on the same context is reused for every row.
		mPicasso = new PicassoHelper(mContext);
	}

	private PicassoHelper mPicasso;

	@NonNull
	@Override
	public CertificateHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
		View view = mInflater.inflate(RESOURCE, parent, false);
		return new CertificateHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull CertificateHolder holder, final int position) {

	    final ChildData rowData = mRows.get(position);

		mPicasso.load(holder.imgLogo, rowData.getPhoto());
        holder.tvName.setText(rowData.getName());
        holder.tvDetail.setText(rowData.getDetail());

        // Each bind replaces the row's listener, so a recycled holder reports the ChildData of its
        // current position rather than one it showed before.
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCallback != null)
                    mCallback.onRowSelected(rowData);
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
		// The same manager instance is reused whenever the adapter is attached, and a
		// LayoutManager cannot serve two RecyclerViews at once.
		recyclerView.setLayoutManager(mLayoutManager);
	}

	public interface Callback {
		void onRowSelected(ChildData item);
	}

    /**
     * Stays null until setCallback is called; taps are ignored while it is null.
     */
    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

}
