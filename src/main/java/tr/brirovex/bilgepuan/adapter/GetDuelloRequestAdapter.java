/*
 * Lists duel requests in a vertical RecyclerView, one row per DuelloRequestData, showing each
 * player's photo, name and points plus a description. onBindViewHolder tints the four action
 * buttons with the row's color and wires every button to the matching Callback method with that
 * row's data. It also picks which button groups are visible from the row's status string. The
 * callback is optional and set through setCallback, and the adapter installs its own
 * LinearLayoutManager when attached.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.DuelloRequestData;

public class GetDuelloRequestAdapter extends RecyclerView.Adapter<GetDuelloRequestAdapter.CertificateHolder> {

    final private int RESOURCE = R.layout.item_duello_request;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Backing list, kept by reference; getItemCount and onBindViewHolder read it directly, so
     * callers that change it must notify the adapter.
     */
    private List<DuelloRequestData> mRows;
    private LinearLayoutManager mLayoutManager;
    private GetDuelloRequestAdapter.Callback mCallback;
    private PicassoHelper mPicasso;

    public GetDuelloRequestAdapter(Context context, List<DuelloRequestData> commentDataList) {
        mRows = commentDataList;
        mInflater = LayoutInflater.from(context);
        // Vertical and not reversed. It is built once here and installed in
        // onAttachedToRecyclerView. A layout manager can belong to only one RecyclerView, so
        // attaching this adapter to a second list while the first still uses it fails.
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.mContext = context;
        mPicasso = new PicassoHelper(context);

    }

    @NonNull
    @Override
    public GetDuelloRequestAdapter.CertificateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new GetDuelloRequestAdapter.CertificateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GetDuelloRequestAdapter.CertificateHolder holder, int position) {
        // Each listener below captures this row object, so a click reports the data the holder was
        // last bound to. setOnClickListener replaces the old listener when a holder is recycled.
        final DuelloRequestData rowData = mRows.get(position);

        mPicasso.load(holder.imgPlayer1, rowData.getSenderPhoto());
        holder.tvPlayerName1.setText(rowData.getSenderName());
        holder.tvPlayerPoint1.setText(rowData.getSenderPoint());

        mPicasso.load(holder.imgPlayer2, rowData.getReceiverPhoto());
        holder.tvPlayerName2.setText(rowData.getReceiverName());
        holder.tvPlayerPoint2.setText(rowData.getReceiverPoint());

        holder.tvDetails.setText(rowData.getDuelExplanation());

        // The color arrives without a leading '#', so "FF8800" becomes "#FF8800". Color.parseColor
        // throws IllegalArgumentException if the result is not a valid #RRGGBB or #AARRGGBB
        // string.
        String color = "#"+rowData.getColor();

        // Each button gets its own drawable from getDrawableWithRadius, all filled with the same
        // color.
        holder.start.setBackground(getDrawableWithRadius(Color.parseColor(color)));
        holder.close.setBackground(getDrawableWithRadius(Color.parseColor(color)));
        holder.cansel.setBackground(getDrawableWithRadius(Color.parseColor(color)));
        holder.accept.setBackground(getDrawableWithRadius(Color.parseColor(color)));

        // Every callback call is skipped while no callback is set, so taps before setCallback do
        // nothing.
        holder.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null)
                    mCallback.onDelete(rowData);
            }
        });

        holder.accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null)
                    mCallback.onKabuleet(rowData);
            }
        });

        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null)
                    mCallback.onVazgec(rowData);
            }
        });

        holder.cansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null)
                    mCallback.onReddet(rowData);
            }
        });

        holder.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null)
                    mCallback.onStart(rowData);
            }
        });


        // Status decides which button groups show. "-1" shows the request group with accept
        // hidden, and "0" shows it with accept visible. "-2" shows only the start group. "4", "2",
        // "1", "5" and "3" show only the close image. A status outside these changes no
        // visibility, and a null status throws NullPointerException.
        if(rowData.getStatus().contentEquals("-1")){
            holder.layRequetst.setVisibility(View.VISIBLE);
            holder.accept.setVisibility(View.GONE);
            holder.imgClose.setVisibility(View.GONE);
            holder.layStart.setVisibility(View.GONE);
            holder.layCancel.setVisibility(View.GONE);

        }else if(rowData.getStatus().contentEquals("4")){
            holder.imgClose.setVisibility(View.VISIBLE);
            holder.layCancel.setVisibility(View.GONE);
            holder.layStart.setVisibility(View.GONE);
            holder.layRequetst.setVisibility(View.GONE);

        }else if(rowData.getStatus().contentEquals("0")) {
            // Only "-1" and "0" touch accept, so each sets it explicitly; a recycled holder may
            // still carry the other branch's setting.
            holder.accept.setVisibility(View.VISIBLE);
            holder.imgClose.setVisibility(View.GONE);

            holder.layCancel.setVisibility(View.GONE);
            holder.layStart.setVisibility(View.GONE);
            holder.layRequetst.setVisibility(View.VISIBLE);

        }else if(rowData.getStatus().contentEquals("2")) {
            holder.imgClose.setVisibility(View.VISIBLE);
            holder.layCancel.setVisibility(View.GONE);
            holder.layStart.setVisibility(View.GONE);
            holder.layRequetst.setVisibility(View.GONE);

        }else if(rowData.getStatus().contentEquals("-2")) {
            holder.imgClose.setVisibility(View.GONE);
            holder.layCancel.setVisibility(View.GONE);
            holder.layStart.setVisibility(View.VISIBLE);
            holder.layRequetst.setVisibility(View.GONE);

        }else if(rowData.getStatus().contentEquals("1")) {
            holder.imgClose.setVisibility(View.VISIBLE);
            holder.layCancel.setVisibility(View.GONE);
            holder.layStart.setVisibility(View.GONE);
            holder.layRequetst.setVisibility(View.GONE);

        }else if(rowData.getStatus().contentEquals("5")) {
            holder.imgClose.setVisibility(View.VISIBLE);
            holder.layCancel.setVisibility(View.GONE);
            holder.layStart.setVisibility(View.GONE);
            holder.layRequetst.setVisibility(View.GONE);

        }else if(rowData.getStatus().contentEquals("3")) {
            holder.imgClose.setVisibility(View.VISIBLE);
            holder.layCancel.setVisibility(View.GONE);
            holder.layStart.setVisibility(View.GONE);
            holder.layRequetst.setVisibility(View.GONE);

        }


        // An empty listener still makes the row clickable, though a tap does nothing.
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Installs the adapter's own layout manager, replacing any that the caller set.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Can be called before or after binding, because the listeners read mCallback at click time.
     * Passing null turns all clicks off.
     */
    public void setCallback(final GetDuelloRequestAdapter.Callback callback) {
        mCallback = callback;
    }

    private Drawable getDrawableWithRadius(int color) {
        GradientDrawable shape =  new GradientDrawable();
        // The eight values are x and y radii for the top-left, top-right, bottom-right and
        // bottom-left corners, each 50 pixels.
        shape.setCornerRadii(new float[] { 50, 50, 50, 50, 50, 50, 50, 50 });
        shape.setColor(color);
        return shape;
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated
     * GetDuelloRequestAdapter$CertificateHolder_ViewBinding. The fields are package-private so
     * that class can assign them.
     */
    static class CertificateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgPlayer1)
        ImageView imgPlayer1;
        @BindView(R.id.imgPlayer2)
        ImageView imgPlayer2;
        @BindView(R.id.tvPlayerName1)
        MyTextView tvPlayerName1;
        @BindView(R.id.tvPlayerName2)
        MyTextView tvPlayerName2;
        @BindView(R.id.tvPlayerPoint1)
        MyTextView tvPlayerPoint1;
        @BindView(R.id.tvPlayerPoint2)
        MyTextView tvPlayerPoint2;
        @BindView(R.id.tvTime)
        MyTextView tvTime;
        @BindView(R.id.layRequetst)
        LinearLayout layRequetst;
        @BindView(R.id.layCancel)
        LinearLayout layCancel ;
        @BindView(R.id.layStart)
        LinearLayout layStart ;
        @BindView(R.id.tvDetails)
        MyTextView tvDetails ;

        @BindView(R.id.row)
        LinearLayout row;

        @BindView(R.id.accept)
        MyTextView accept;
        @BindView(R.id.cansel)
        MyTextView cansel;
        @BindView(R.id.start)
        MyTextView start;
        @BindView(R.id.close)
        TextView close;
        @BindView(R.id.imgClose)
        ImageView imgClose;

        CertificateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Each method receives the row whose button was tapped: imgClose calls onDelete, accept calls
     * onKabuleet, close calls onVazgec, cansel calls onReddet and start calls onStart.
     */
    public interface Callback {
        void onDelete(DuelloRequestData duelloRequestData);
        void onKabuleet(DuelloRequestData duelloRequestData);
        void onVazgec(DuelloRequestData duelloRequestData);
        void onStart(DuelloRequestData duelloRequestData);
        void onReddet(DuelloRequestData duelloRequestData);
    }
}
