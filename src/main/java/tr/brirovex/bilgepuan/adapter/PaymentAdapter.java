/*
 * Shows payment methods in a vertical RecyclerView and lets the user choose one by tapping its
 * check image. The chosen row's position is kept in selectedPosition. A tap stores that position
 * and rebinds every row, and onBindViewHolder then draws check2 on that row and check1 on all the
 * others. A method whose code is "0" is drawn in a faded colour and can't be chosen. After a
 * choice, the Callback given through setCallback receives the row's data.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.PaymentData;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.CertificateHolder> {

    private final int RESOURCE = R.layout.item_payment;
    private Callback mCallback;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    private List<PaymentData> mRows;
    private Context mContext;
    private PicassoHelper mPicasso;
    /**
     * -1 means no row has been chosen yet, so every row starts with check1. The field holds a
     * position, not an item, so after the list changes it refers to whatever row now sits at that
     * position.
     */
    private int selectedPosition = -1;

    public PaymentAdapter(Context context, List<PaymentData> rowList) {

        mRows = rowList;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);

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
    public void onBindViewHolder(@NonNull CertificateHolder holder, final int position) {

        final PaymentData rowData = mRows.get(position);
        Typeface typeNunitoSansBold = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");

        holder.tvName.setText(rowData.getName());
        // The Comfortaa-Bold font is read from assets on every bind and applied to the name.
        holder.tvName.setTypeface(typeNunitoSansBold);


        // For example, with rows A, B and C, a tap on B sets selectedPosition to 1. After the
        // rebind, B shows check2 and is selected while A and C show check1. A later tap on C moves
        // both the image and the selection to C.
        if (selectedPosition == position) {

            // A "0" method shows as unchosen even when it sits at the selected position.
            if(rowData.getMethot().contentEquals("0")){
                holder.itemView.setSelected(false);
                holder.imgLogo.setImageResource(R.drawable.check1);
            }
            else{
                holder.itemView.setSelected(true);
                holder.imgLogo.setImageResource(R.drawable.check2);
            }

        } else {
            // Setting this in every bind matters because a recycled holder keeps the selection and
            // image of the row it showed before.
            holder.itemView.setSelected(false);
            holder.imgLogo.setImageResource(R.drawable.check1);
        }




        // The colour and clickability are set in both branches on every bind, because a recycled
        // holder would otherwise keep the previous row's values.
        if(rowData.getMethot().contentEquals("0")) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.colorMainTransparent1));
            holder.imgLogo.setClickable(false);
        }else{
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            holder.imgLogo.setClickable(true);
        }


        // The listener captures this bind's position and row data. A new listener replaces it on
        // each bind, so it always matches the row shown.
        holder.imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A disabled ("0") method takes neither the selection nor the callback, as its
                // setClickable(false) above means.
                if (rowData.getMethot().contentEquals("0")) {
                    return;
                }
                selectedPosition = position;
                // Rebinding every row is what moves check2 from the previous choice to this one,
                // because the check images are set only in onBindViewHolder.
                notifyDataSetChanged();
                // The callback is skipped only for an empty method.
                if(mCallback != null && !rowData.getMethot().contentEquals("")) {
                    mCallback.onRowSelected(rowData);
                }
            }
        });

        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
        // Runs when the adapter is set on a RecyclerView and replaces any layout manager set
        // before. This one manager can be attached to only one RecyclerView at a time.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public interface Callback {
        void onRowSelected(PaymentData rowData);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    static class CertificateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgLogo) ImageView imgLogo;
        @BindView(R.id.tvName)  TextView tvName;
        @BindView(R.id.row) LinearLayout row;

        CertificateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
