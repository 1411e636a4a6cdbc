/*
 * Lists duel subjects vertically, each row showing a name, an image loaded through PicassoRounder
 * and a description on a two-color vertical gradient. Row taps are reported to a Callback. The
 * colors are drawn anew on every bind, so a row's background changes whenever it is recycled or
 * rebound. The adapter provides its own vertical LinearLayoutManager when attached.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Random;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoRounder;
import tr.brirovex.bilgepuan.manager.api.model.CallDuelloSubjectData;

public class CallDuealloSubjectAdapter extends RecyclerView.Adapter<CallDuealloSubjectAdapter.CertificateHolder> {

    private final int RESOURCE = R.layout.item_call_duello;

    private List<CallDuelloSubjectData> mRows;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    private Callback mCallback;

    private Context mContext;
    private PicassoRounder mPicasso;

    public CallDuealloSubjectAdapter(Context context, List<CallDuelloSubjectData> rowList) {
        this.mRows = rowList;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mContext = context;
        mPicasso = new PicassoRounder(context);
    }

    @NonNull
    @Override
    public CertificateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new CertificateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CertificateHolder holder, int position) {
        final CallDuelloSubjectData rowData = mRows.get(position);

        holder.tvName.setText(rowData.getName());
        mPicasso.load(holder.imgBook, rowData.getImage());
        holder.tvDescription.setText(rowData.getDescription());
        Random rand = new Random();
        int rgb = Color.rgb(rand.nextInt(255), rand.nextInt(255), rand.nextInt(255));

        // Two independent random colors run from top to bottom. If both draws happen to be equal,
        // the row gets a flat fill.
        int[] colorArray = {getRandomColor(), getRandomColor()};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorArray);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setGradientRadius(300);
        // Rounds all four corners of the row background by 20 pixels.
        gradientDrawable.setCornerRadius(20);

        // Replaces any background set in the layout, once per bind.
        holder.row.setBackground(gradientDrawable);

        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setCallback, or after null was passed to it, are dropped.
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
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Builds a solid drawable with every corner rounded by 20. The eight values are the x and y
     * radii for top-left, top-right, bottom-right and bottom-left in turn.
     */
    private Drawable getDrawableWithRadius(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(new float[]{20, 20, 20, 20,
                20, 20, 20, 20});
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    /**
     * Alpha is fixed at 255, so the color is opaque. Red and blue range over 0 to 255 via
     * nextInt(256), while green uses nextInt(56) and so stays within 0 to 55. For example, draws
     * of 200, 30 and 120 give an opaque color with those red, green and blue values.
     */
    public static int getRandomColor() {
        // A new Random is made on each call. Each instance gets its own seed, so consecutive calls
        // still give differing values.
        Random rand = new Random();
        return Color.argb(255,
                rand.nextInt(256),
                rand.nextInt(56),
                rand.nextInt(256));
    }

    public interface Callback {

        void onRowSelected(CallDuelloSubjectData rowData);
    }

    static class CertificateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        MyTextView tvName;
        @BindView(R.id.imgBook)
        ImageView imgBook;
        @BindView(R.id.tvDescription)
        MyTextView tvDescription;
        @BindView(R.id.row)
        LinearLayout row;

        CertificateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
