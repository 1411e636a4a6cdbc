/*
 * Lists duel history rows. Each shows the two players' photos, the duel title and its result over
 * a rounded background tinted from the row's colour data. Rows come from the caller's list by
 * position, and a tapped row goes to the Callback if one is set. Attaching to a RecyclerView
 * installs the adapter's vertical layout manager, and player photos load through Picasso with the
 * profile drawable shown while they arrive.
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

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Random;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoRounder;
import tr.brirovex.bilgepuan.manager.api.model.DuelloHistoryData;

public class DuelloHistoryAdapter extends RecyclerView.Adapter<DuelloHistoryAdapter.CertificateHolder> {

	private final int RESOURCE = R.layout.item_duello_hostory;

	private List<DuelloHistoryData> mRows;
	private LayoutInflater mInflater;
	private LinearLayoutManager mLayoutManager;
	private Context mContext;

    static class CertificateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgPlayer1)
        CircleImageView imgPlayer1;
        @BindView(R.id.imgPlayer2)
        CircleImageView imgPlayer2;
        @BindView(R.id.tvDuelloSubject)
        MyTextView tvDuelloSubject;
        @BindView(R.id.tvDuelloResult)
        MyTextView tvDuelloResult;
        @BindView(R.id.row)
        LinearLayout row;

        CertificateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

	public DuelloHistoryAdapter(Context context, List<DuelloHistoryData> pRows) {
		mRows = pRows;

		mInflater = LayoutInflater.from(context);

		mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		mContext = context;
		mPicasso = new PicassoRounder(mContext);
	}

	private PicassoRounder mPicasso;

	@NonNull
	@Override
	public CertificateHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
		View view = mInflater.inflate(RESOURCE, parent, false);
		return new CertificateHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull CertificateHolder holder, final int position) {

	    final DuelloHistoryData rowData = mRows.get(position);

        // The font must exist in the app's assets under exactly this name, or createFromAsset
        // throws; a new Typeface is made on every bind and set on both texts.
        Typeface font = Typeface.createFromAsset( mContext.getAssets(), "Comfortaa-Bold.ttf" );

        holder.tvDuelloResult.setText(rowData.getDuelloDetail());
        holder.tvDuelloResult.setTypeface(font);

        // Picasso.with returns the shared instance, and loading into a recycled ImageView cancels
        // that view's earlier request, so a reused row never shows the old player's photo at the
        // end.
        Picasso.with(mContext)
                .load(rowData.getSenderPhoto())
                .placeholder(R.drawable.profile)
                .into(holder.imgPlayer1);

        Picasso.with(mContext)
                .load(rowData.getReceiverPhoto())
                .placeholder(R.drawable.profile)
                .into(holder.imgPlayer2);

        holder.tvDuelloSubject.setText(rowData.getDuelloTitle());
        holder.tvDuelloSubject.setTypeface(font);

        // background color pair is sent as "RRGGBB[-]RRGGBB"
        String color[] = rowData.getBackgroundColor().split("\\[-]");
        // The leading # lets Color.parseColor read the part as #RRGGBB, e.g. "3A7BD5" becomes
        // "#3A7BD5"; parseColor throws IllegalArgumentException on text it cannot parse.
        String color1 = "#"+color[0];
        String color2 = "#"+color[1];

        holder.row.setBackground(getDrawableWithRadius(Color.parseColor(color1)));

        // Replaced on each bind so a recycled row reports its current DuelloHistoryData.
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCallback != null)
                    mCallback.onRowSelected(rowData);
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

	public interface Callback {
		void onRowSelected(DuelloHistoryData item);
	}

    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Builds a solid fill with all four corners rounded. setCornerRadii takes eight values, an x
     * and a y radius per corner in the order top-left, top-right, bottom-right, bottom-left, here
     * 20 pixels each.
     */
    private Drawable getDrawableWithRadius(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(new float[]{20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f});
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public static int getRandomColor(){
        Random rnd = new Random();
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(56), rnd.nextInt(256));
    }

}
