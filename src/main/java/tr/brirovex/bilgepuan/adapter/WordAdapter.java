/*
 * Shows each item's name in a row with a drag handle and keeps the backing list in the order the
 * user drags to. ItemTouchHelper calls onItemMove as a row passes others, and the row's holder is
 * told when its drag begins and ends so it can tint itself. Subclasses only supply nameOf.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tr.brirovex.bilgepuan.R;

/**
 * Rows of word names that the user puts in order by dragging (Word1Adapter, Word2Adapter). A move
 * is made in the caller's own list, so the list read later holds the order shown. Touching a row's
 * handle asks the OnStartDragListener to start the drag.
 */
public abstract class WordAdapter<T> extends RecyclerView.Adapter<WordAdapter<T>.WordHolder> implements ItemTouchHelperAdapter {

    private final int RESOURCE = R.layout.item_word_drag;
    private LayoutInflater mInflater;
    private OnStartDragListener mDragStartListener;
    private List<T> mItems;
    /**
     * Resolved once from the dragSelected color resource and reused for every dragged row.
     */
    private int mSelectedColor;

    /**
     * Package-private, so only subclasses in this package create it.
     */
    WordAdapter(Context context, OnStartDragListener dragStartListener, List<T> items) {
        mInflater = LayoutInflater.from(context);
        mDragStartListener = dragStartListener;
        mItems = items;
        mSelectedColor = ContextCompat.getColor(context, R.color.dragSelected);
    }

    abstract String nameOf(T item);

    @NonNull
    @Override
    public WordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WordHolder(mInflater.inflate(RESOURCE, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final WordHolder holder, int position) {
        // Only the name comes from the subclass; everything else is shared.
        holder.tvWord.setText(nameOf(mItems.get(position)));
        holder.tvHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the first touch on the handle starts a drag; later move and up events pass
                // through.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                // Returning false leaves the touch unconsumed, so the handle's other handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Remove then insert shifts the rows between; e.g. [A,B,C] moved 0 to 2 gives [B,C] then
        // [B,C,A].
        mItems.add(toPosition, mItems.remove(fromPosition));
        // A move notice animates the row instead of redrawing the whole list.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        // The item leaves the caller's list as well.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    class WordHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        TextView tvWord;
        TextView tvHandle;

        WordHolder(View itemView) {
            super(itemView);
            tvWord = itemView.findViewById(R.id.tvWord);
            tvHandle = itemView.findViewById(R.id.tvWordHandle);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(mSelectedColor);
        }

        @Override
        public void onItemClear() {
            // Color 0 is fully transparent, removing the drag tint.
            itemView.setBackgroundColor(0);
        }
    }
}
