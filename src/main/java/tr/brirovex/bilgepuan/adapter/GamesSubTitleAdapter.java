/*
 * Builds one holder per visible row from item_games_sub_title, with the row's views bound to
 * fields through ButterKnife, and fills only the name in onBindViewHolder. The adapter holds the
 * caller's list by reference, so after changing that list the caller must use RecyclerView's
 * notify methods for rows to update. A tap goes to the Callback given to setCallback, and the
 * adapter sets its own vertical LinearLayoutManager on the RecyclerView it is attached to.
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
import tr.brirovex.bilgepuan.manager.api.model.GamesSubTitle;

/**
 * Vertical list of game sub-titles that shows only the name. A tap on the row passes the whole
 * item to onRowSelected.
 */
public class GamesSubTitleAdapter extends RecyclerView.Adapter<GamesSubTitleAdapter.CertificateHolder>{
    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    private PicassoHelper mPicasso;
    private List<GamesSubTitle> mRows;
    private Callback mCallback;

    private final int RESOURCE = R.layout.item_games_sub_title;

    public GamesSubTitleAdapter(Context context, List<GamesSubTitle> rows) {
        mRows = rows;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mContext = context;
        mPicasso = new PicassoHelper(context);
    }

    @NonNull
    @Override
    public CertificateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(RESOURCE, parent, false);
        return new CertificateHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CertificateHolder holder, int position) {
        final GamesSubTitle rowData = mRows.get(position);
        holder.tvName.setText(rowData.getName());

        // The listener is replaced on each bind and captures rowData, so a recycled row reports
        // the item it now shows; mCallback is read at tap time, so setCallback may come after
        // binding.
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
        // The same layout manager instance is reused on each attach, and it can belong to only one
        // RecyclerView at a time.
        recyclerView.setLayoutManager(mLayoutManager);
    }


    /**
     * Holder fields are package-private so the binding class can assign them.
     */
    static class CertificateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row)
        LinearLayout row;
        @BindView(R.id.tvName)
        MyTextView tvName;

        CertificateHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onRowSelected(GamesSubTitle rowData);
    }
}
