/*
 * Shows CallDuelloPersonData entries as a three-column grid of person cards: a photo in a round
 * border, a name, a point and a number, all tinted with the person's own colour. The shown set can
 * be narrowed by name. Two lists are kept: mCategoryListItems is the full source, and
 * preferencesListFiltered is what getItemCount and onBindViewHolder read; both are the same list
 * object until a search runs. A search runs either through getFilter, which builds matches off the
 * UI thread and swaps them in publishResults, or through filter(String), which rebuilds the list
 * on the spot; both end with notifyDataSetChanged. Taps pass the person from the shown list to the
 * Callback.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.extras.decoration.GridItemDecoration;
import tr.brirovex.bilgepuan.manager.api.model.CallDuelloPersonData;

public class GridPersonData extends RecyclerView.Adapter<GridPersonData.ProductHolder> implements Filterable{

    private static final int GRID_COLUMN_COUNT = 3;

    private static final int RESOURCE = R.layout.item_duello_person;

    private Context mContext;

    private LayoutInflater mInflater;

    private PicassoHelper mPicasso;

    private GridLayoutManager mLayoutManager;

    private Callback mCallback;

    private RecyclerView mRecyclerView;
    private List<CallDuelloPersonData> mCategoryListItems;

    private ScaleAnimation mScaleAnimation;
    private BounceInterpolator mBounceInterpolator;

    public GridPersonData(Context context, List<CallDuelloPersonData> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mPicasso = new PicassoHelper(context);

        mLayoutManager = new GridLayoutManager(mContext, GRID_COLUMN_COUNT);
        mScaleAnimation = new ScaleAnimation(0f, 0f, 0f, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        mScaleAnimation.setDuration(500);
        mBounceInterpolator = new BounceInterpolator();
        mScaleAnimation.setInterpolator(mBounceInterpolator);
        this.mCategoryListItems = list;
        // The display list starts as the very same object as the source, so items the caller adds
        // to the source before any search appear once the adapter is notified.
        preferencesListFiltered = this.mCategoryListItems;
    }

    @Override
    @NonNull
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(RESOURCE, viewGroup, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder productHolder, int i) {
        // Positions index the filtered list, not the source: after a search, position 0 is the
        // first match.
        final CallDuelloPersonData product = preferencesListFiltered.get(i);
        String.valueOf(i);
        Typeface title = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");
        productHolder.tvName.setText(product.getName());
        productHolder.tvPoint.setText(product.getPoint());
        productHolder.tvPoint.setTypeface(title);
        productHolder.tvNumber.setText(product.getNumber());
        productHolder.tvNumber.setTypeface(title);
        productHolder.tvName.setTypeface(title);
        // getColor must yield hex digits without the leading '#', e.g. "FF5722" becomes "#FF5722";
        // Color.parseColor throws IllegalArgumentException on anything it cannot parse, including
        // "#null", and binding stops there.
        String color="#"+product.getColor();
        productHolder.tvPoint.setTextColor(Color.parseColor(color));
        productHolder.tvName.setTextColor(Color.parseColor(color));
        productHolder.imageView.setBorderColor(Color.parseColor(color));
        productHolder.imageView.setBorderWidth(5);
        // The strip behind the card gets 50-pixel rounded corners filled with the person's colour.
        productHolder.layColor.setBackground(getDrawableWithRadius1(Color.parseColor(color)));
        mPicasso.load(productHolder.imageView, product.getPhoto());

        productHolder.row_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onMenuSelect(product);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return preferencesListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mRecyclerView.setLayoutManager(mLayoutManager);

        if (mRecyclerView.getItemDecorationCount() == 1) {
            mRecyclerView.removeItemDecorationAt(0);
        }

        mRecyclerView.addItemDecoration(new GridItemDecoration(3));
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {

        public CircleImageView imageView;
        public LinearLayout row_grid,layColor;
        public MyTextView tvName,tvPoint,tvNumber;

        public ProductHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.userImage);
            row_grid = itemView.findViewById(R.id.row);
            tvName = itemView.findViewById(R.id.tvName);
            tvPoint = itemView.findViewById(R.id.tvPoint);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            layColor = itemView.findViewById(R.id.laycolor);
        }

    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Read by getItemCount and onBindViewHolder; replaced, never edited in place, by
     * filter(String) and publishResults, so the source list keeps every item.
     */
    private List<CallDuelloPersonData> preferencesListFiltered;

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<CallDuelloPersonData> resultList;
                if (charString.isEmpty()) {
                    resultList = mCategoryListItems;
                } else {
                    List<CallDuelloPersonData> filteredList = new ArrayList<>();
                    for (CallDuelloPersonData row : mCategoryListItems) {
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread, swapping in the result and redrawing every cell.
                preferencesListFiltered = (ArrayList<CallDuelloPersonData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Synchronous search that lowercases both sides with the default locale; an empty string
     * restores every source item into a new list, and a null argument throws a
     * NullPointerException at the first call.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // a fresh list, so the source list is never cleared through a shared reference
        preferencesListFiltered = new ArrayList<>();
        if (charText.length() == 0) {
            preferencesListFiltered.addAll(mCategoryListItems);
        } else {
            for (CallDuelloPersonData wp : mCategoryListItems) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    preferencesListFiltered.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * The eight values are x and y radii for the top-left, top-right, bottom-right and bottom-left
     * corners, in pixels; this variant rounds by 20, getDrawableWithRadius1 by 50.
     */
    private Drawable getDrawableWithRadius(int color) {

        GradientDrawable drawable = new GradientDrawable();

        // set corner radius for four corners
        drawable.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});

        // set solid background color
        drawable.setColor(color);

        return drawable;
    }
    private Drawable getDrawableWithRadius1(int color) {

        GradientDrawable drawable = new GradientDrawable();

        // set corner radius for four corners
        drawable.setCornerRadii(new float[]{50, 50, 50, 50, 50, 50, 50, 50});

        // set solid background color
        drawable.setColor(color);

        return drawable;
    }

    /**
     * Receives the person behind the tapped card, taken from the filtered list.
     */
    public interface Callback {
        void onMenuSelect(CallDuelloPersonData person);
    }

}
