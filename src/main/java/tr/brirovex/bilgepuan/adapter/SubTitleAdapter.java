/*
 * Shows SubTitle names in a horizontal row and remembers one selected position, whose row is
 * marked selected and shows its marker view. A tap moves the selection, redraws every row and then
 * tells the optional Callback. The adapter brings its own LinearLayoutManager and installs it when
 * attached to a RecyclerView.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.manager.api.model.SubTitle;

/**
 * Horizontal strip of sub-titles with one selected item, the twin of BookTitleAdapter for SubTitle
 * rows. Taps go to the Callback.
 */
public class SubTitleAdapter extends RecyclerView.Adapter<SubTitleAdapter.TitleHolder> {

    /**
     * Same row layout as the book-title strip, so the ids tvName, row and view must exist in it.
     */
    private final int RESOURCE = R.layout.item_book_title;

    private List<SubTitle> mItems;
    private LayoutInflater mInflater;
    /**
     * A layout manager can belong to one RecyclerView at a time, so this adapter should be
     * attached to only one.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    private Callback mCallback;
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private int selectedPosition = 0;

    public SubTitleAdapter(Context context, List<SubTitle> items, int type) {
        mItems = items;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleHolder(mInflater.inflate(RESOURCE, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, final int position) {
        final SubTitle item = mItems.get(position);
        boolean selected = selectedPosition == position;
        holder.itemView.setSelected(selected);
        // The marker view is GONE rather than INVISIBLE, so unselected rows take no space for it.
        holder.view.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.tvName.setText(item.getName());
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // Rebinding all rows clears the old marker; e.g. with row 0 selected, tapping row
                // 2 sets selectedPosition to 2 and the rebind hides row 0's marker and shows row
                // 2's.
                notifyDataSetChanged();
                // The callback is optional and runs after the selection has already changed.
                if (mCallback != null) mCallback.onItemClicked(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onItemClicked(SubTitle subTitle, int position);
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View row;
        View view;

        TitleHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            row = itemView.findViewById(R.id.row);
            view = itemView.findViewById(R.id.view);
        }
    }
}
