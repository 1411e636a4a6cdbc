/*
 * Shows duel options as a vertical list of text rows in the Comfortaa bold font and reports the
 * tapped row's option through a callback. The constructor builds the layout manager that attaching
 * installs. Binding writes each option's values into the row text and sets a click listener on the
 * row layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.DuelloOption2;

public class Option1Adapter extends RecyclerView.Adapter<Option1Adapter.CertificateHolder>  {

    public interface Callback {
        void onRowSelected(DuelloOption2 rowData);
    }

    private final int RESOURCE = R.layout.item_option1;

    private List<DuelloOption2> mRows;

    private LinearLayoutManager mLayoutManager;
    private LayoutInflater mInflater;

    private PicassoHelper mPicasso;
    private Context mContext;

    private Callback mCallback;

    public Option1Adapter(Context context, List<DuelloOption2> list) {
        mRows = list;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mContext = context;
        mPicasso = new PicassoHelper(mContext);
    }

    @NonNull
    @Override
    public CertificateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new CertificateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CertificateHolder holder, int position) {
        final DuelloOption2 rowData = mRows.get(position);

        // createFromAsset throws a RuntimeException when the file is absent from the app's assets,
        // so the font file is a precondition for binding any row.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");
        holder.tvName.setText(rowData.getValues());
        holder.tvName.setTypeface(tf);

        // The listener is set again on each bind, so a recycled holder reports its current option.
        // With no callback set, the tap is ignored.
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCallback != null) mCallback.onRowSelected(rowData);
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
        // Only the layout manager is installed here, so rows get no dividers or spacing
        // decoration.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    /* Listeners */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * ButterKnife fills these views through the generated binding, using the ids tvName and row in
     * item_option1.
     */
    static class CertificateHolder extends RecyclerView.ViewHolder {

       @BindView(R.id.tvName) TextView tvName;
       @BindView(R.id.row) LinearLayout row;


        CertificateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
