/*
 * Shows a vertical list of saved addresses, with each row displaying a name and a full address in
 * a bold asset font. The owner builds the adapter with a list and may register a Callback. When
 * the adapter is attached to a RecyclerView, it installs its own vertical layout manager. Tapping
 * a row, or its delete area, passes that row's AddresData to the callback; with no callback set,
 * taps do nothing. The list is kept by reference, so the caller must notify the adapter after
 * changing it.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.AddresData;

/**
 * Adapter for address list
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.CertificateHolder> {

    private final int RESOURCE = R.layout.item_address;

    private PicassoHelper mPicasso;
    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    private Callback mCallback;
    /**
     * The caller's own list instance, not a copy; the item count and every bound row are read from
     * it.
     */
    private List<AddresData> mRows;

    /**
     * Constructor
     */
    public AddressAdapter(@NonNull Context context, List<AddresData> rowList) {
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
        // Kept final so the listeners created below can use it. Each rebind replaces both
        // listeners, so a tap always reports the item last bound to this holder.
        final AddresData rowData = mRows.get(position);

        // createFromAsset throws if the font file is absent from assets, so a missing asset fails
        // every bind.
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");

        holder.tvName.setText(rowData.getAddressName());
        holder.tvAdress.setText(rowData.getAddressFull());

        holder.tvName.setTypeface(face);
        holder.tvAdress.setTypeface(face);

        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onRowSelected(rowData);
                }
            }
        });

        holder.layDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onAddressDelete(rowData);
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
        // Callers need not set a layout manager, because the adapter supplies a vertical,
        // non-reversed one. A LayoutManager can serve only one RecyclerView at a time, so this
        // adapter should be attached to one list at once.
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
        void onRowSelected(AddresData model);
        /**
         * Called with the row's data when its delete area is tapped; the adapter itself removes
         * nothing from the list.
         */
        void onAddressDelete(AddresData model);
    }

    /**
     * ViewHolder class
     */
    static class CertificateHolder extends RecyclerView.ViewHolder {
        CertificateHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView; they stay null until this call.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.row)
        LinearLayout row;
        @BindView(R.id.tvName)
        MyTextView tvName;
        @BindView(R.id.tvAdress)
        MyTextView tvAdress;
        @BindView(R.id.layDelete)
        LinearLayout layDelete;
    }
}
