/*
 * Lists agenda entries vertically, with each showing a title and a time in a bold asset font
 * beside a rounded dot coloured from the entry's own hex value. The caller passes the list and may
 * register a Callback for row taps. The adapter sets its own vertical layout manager once it is
 * attached to a RecyclerView. Each bind reads a row from the shared list, fills the holder and
 * replaces its click listener, so a tap reports the entry last bound there.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import tr.brirovex.bilgepuan.manager.api.model.AgendaData;

/**
 * Adapter for agenda list
 */
public class AgendaAdapter extends RecyclerView.Adapter<AgendaAdapter.CertificateHolder> {

    private final int RESOURCE = R.layout.item_agenda_list;

    private PicassoHelper mPicasso;
    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    private Callback mCallback;
    /**
     * The caller's list, held without copying; the adapter must be notified after it changes.
     */
    private List<AgendaData> mRows;

    /**
     * Constructor
     */
    public AgendaAdapter(@NonNull Context context, List<AgendaData> rowList) {
        mRows = rowList;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mContext = context;
        mPicasso = new PicassoHelper(context);
    }

    @Override
    @NonNull
    public CertificateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new CertificateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CertificateHolder holder, int position) {
        final AgendaData rowData = mRows.get(position);

        Typeface face = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");

        holder.tvName.setText(rowData.getTitle());
        holder.tvName.setTypeface(face);

        holder.tvDate.setText(rowData.getTime());
        holder.tvDate.setTypeface(face);

        String s = rowData.getColor();
        // The stored value is treated as bare hex digits and gets a hash prepended, so "FF8800"
        // becomes "#FF8800". Color.parseColor throws IllegalArgumentException for anything other
        // than a valid #RRGGBB or #AARRGGBB hex string, which aborts the bind.
        String colorValue = "#" + s;
        holder.point.setBackground(getDrawableWithRadius(Color.parseColor(colorValue)));


        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // With no callback registered, the tap is ignored.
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
        // A LayoutManager can belong to only one RecyclerView, so this adapter should be attached
        // to a single list at a time.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Set callback for listener
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Callback for listener
     */
    public interface Callback {
        /**
         * A row is selected
         */
        void onRowSelected(AgendaData model);
    }

    /**
     * ViewHolder class
     */
    static class CertificateHolder extends RecyclerView.ViewHolder {
        CertificateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.row)
        LinearLayout row;
        @BindView(R.id.tvName)
        MyTextView tvName;
        @BindView(R.id.tvDate)
        MyTextView tvDate;
        @BindView(R.id.point)
        LinearLayout point;
    }

    /**
     * Builds a new solid shape on each call, so each dot carries its own colour without affecting
     * others. The eight equal radii of 50 px set the x and y radius of all four corners. A 100 by
     * 100 px point therefore becomes a circle, and a smaller one is rounded completely.
     */
    private Drawable getDrawableWithRadius(int color) {
        GradientDrawable shape = new GradientDrawable();
        float r = 50;
        shape.setCornerRadii(new float[]{r, r, r, r, r, r, r, r});
        shape.setColor(color);
        return shape;
    }
}
