/*
 * Lists parent-menu entries in a vertical RecyclerView, each row showing an image loaded through
 * PicassoHelper and a name. Row holders are inflated from item_parent_menu and bound with
 * ButterKnife. onBindViewHolder fills each holder from the list entry at its position and sends
 * taps on the row to the Callback given through setCallback, if there is one. The adapter installs
 * its own layout manager when it is attached to a RecyclerView.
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
import tr.brirovex.bilgepuan.manager.api.model.ParentMenuData;

public class ParentMenuAdapter extends RecyclerView.Adapter<ParentMenuAdapter.CertificateHolder> {

    private final int RESOURCE = R.layout.item_parent_menu;
    private Callback mCallback;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    /**
     * Kept by reference from the constructor. When the caller changes the list, the adapter shows
     * the change only after it is notified.
     */
    private List<ParentMenuData> mRows;
    private Context mContext;
    private PicassoHelper mPicasso;

    public ParentMenuAdapter(Context context, List<ParentMenuData> rowList) {

        mRows = rowList;
        mInflater = LayoutInflater.from(context);
        // Installed on attachment. A manager already attached to one RecyclerView can't be
        // attached to another, so each adapter instance belongs to one RecyclerView.
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);

        mContext = context;
        mPicasso = new PicassoHelper(context);
    }

    @NonNull
    @Override
    public CertificateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new CertificateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CertificateHolder holder, int position) {

        final ParentMenuData rowData = mRows.get(position);

        // The helper gets the holder's logo view and this entry's image on every bind. A recycled
        // row's ImageView still holds the previous entry's picture until then.
        mPicasso.load(holder.imgLogo,rowData.getImage());
        holder.tvName.setText(rowData.getName());

        // The listener is replaced on each bind so it captures the entry the row now shows.
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a callback, a tap does nothing.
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
        // Any layout manager the caller set earlier is replaced when the adapter is attached.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public interface Callback {
        void onRowSelected(ParentMenuData rowData);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    static class CertificateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgLogo) ImageView imgLogo;
        @BindView(R.id.imgGo) ImageView imgGo;
        @BindView(R.id.tvName)
        MyTextView tvName;
        @BindView(R.id.row) LinearLayout row;

        CertificateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
