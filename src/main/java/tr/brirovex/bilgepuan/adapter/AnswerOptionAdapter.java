/*
 * Lists the answer options of a question and reports a tapped option to a Callback, together with
 * the id of the option marked correct. That id is not passed in; it is picked up in
 * onBindViewHolder from any bound row whose correct-status text is "1", and kept in a shared
 * field. Tap listeners read the field when tapped, not when bound, so a tap reports whatever
 * correct id the adapter has seen by then.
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
import tr.brirovex.bilgepuan.manager.api.model.AnswerOptionData;

/**
 * Adapter for answer option list
 */
public class AnswerOptionAdapter extends RecyclerView.Adapter<AnswerOptionAdapter.CertificateHolder> {

    private final int RESOURCE = R.layout.item_answer;
    /**
     * Holds the id of the most recently bound option whose status equals "1". It is null until
     * such a row is bound and is never reset, so it persists across binds of other rows.
     */
    String corectId;
    private PicassoHelper mPicasso;
    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    private Callback mCallback;
    private List<AnswerOptionData> mRows;

    /**
     * Constructor
     */
    public AnswerOptionAdapter(@NonNull Context context, List<AnswerOptionData> rowList) {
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
        final AnswerOptionData rowData = mRows.get(position);

        holder.tvName.setText(rowData.getText());

        // An exact, case-sensitive match: only "1" counts, while "true" or " 1" do not.
        if (rowData.getCorrectStatus().contentEquals("1")) {
            corectId = rowData.getId();
        }

        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // The value is read from the field at tap time. With options A, B (correct, id
                    // "7") and C, tapping A after B has been bound passes "7".
                    mCallback.onRowSelected(rowData, corectId);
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
        // The adapter's own vertical layout manager, which can serve only one RecyclerView at a
        // time.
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
        void onRowSelected(AnswerOptionData model, String corectId);
    }

    /**
     * ViewHolder class
     */
    static class CertificateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row)
        LinearLayout row;
        @BindView(R.id.tvName)
        MyTextView tvName;

        CertificateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
