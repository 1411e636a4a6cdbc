/*
 * Lists PublishersData items vertically. Each row shows a logo loaded through PicassoHelper from
 * the item's image value, plus the item's name. A tap anywhere on the row passes that item to the
 * Callback. The vertical layout manager is made in the constructor and installed when the adapter
 * is attached to a RecyclerView.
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
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.PublishersData;

public class PublisherAdapter extends RecyclerView.Adapter<PublisherAdapter.CertificateHolder> {

    private final int RESOURCE = R.layout.item_publisher;
    private Callback mCallback;
    private LayoutInflater mInflater;
    private Context mContext;
    private PicassoHelper mPicasso;
    private LinearLayoutManager mLayoutManager;
    private List<PublishersData> mRows;


    /**
     * products is stored by reference, so later changes to it need a notify call before they
     * appear.
     */
    public PublisherAdapter(Context context, List<PublishersData> products) {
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
        final PublishersData rowData = mRows.get(position);

        // Called with only the view and the image value, unlike RandomListAdapter, which also
        // passes a drawable. Each rebind starts a new load into the recycled holder's ImageView.
        mPicasso.load(holder.imgLogo,rowData.getImage() );

        holder.tvName.setText(rowData.getName());

        // A new listener is set on each bind and captures this row's item, so a recycled holder
        // never reports the item it showed before.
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
        // Null is allowed; row taps then do nothing.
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
        void onRowSelected(PublishersData data);
    }

    static class CertificateHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.imgLogo)
        ImageView imgLogo;

        /**
         * imgGo is bound but never changed by this adapter, so it shows whatever the layout
         * defines.
         */
        @BindView(R.id.imgGo)
        ImageView imgGo;

        @BindView(R.id.tvName)
        MyTextView tvName;

        @BindView(R.id.row)
        LinearLayout row;

        CertificateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
