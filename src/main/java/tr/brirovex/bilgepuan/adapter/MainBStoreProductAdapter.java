/*
 * Shows store products in a three-column grid using the same item_bstore cell as
 * MainBStoreAdapter. Each cell gets the product image, title, first price and its value, and one
 * bundled font is applied to the title and all four price labels. On attach the adapter installs
 * its grid manager and swaps in a GridItemDecoration, following the same steps as the other grid
 * adapters.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.extras.decoration.GridItemDecoration;
import tr.brirovex.bilgepuan.manager.api.model.BStoreProduct;

public class MainBStoreProductAdapter
      extends RecyclerView.Adapter<MainBStoreProductAdapter.ProductHolder> {

   private static final int RESOURCE = R.layout.item_bstore;
   /**
    * Three cells per row, against two in MainBStoreAdapter for the same layout, so each cell here
    * gets about a third of the list's width.
    */
   private static final int GRID_COLUMN_COUNT = 3;

   private Context mContext;
   private RecyclerView mRecyclerView;
   private LayoutInflater mInflater;
   private GridLayoutManager mLayoutManager;
   private PicassoHelper mPicasso;
   private List<BStoreProduct> mCategoryListItems;
   private ScaleAnimation mScaleAnimation;
   private BounceInterpolator mBounceInterpolator;
   private Callback mCallback;

   public MainBStoreProductAdapter(Context context, List<BStoreProduct> categoryListItems) {
      mContext = context;
      mInflater = LayoutInflater.from(context);
      mPicasso = new PicassoHelper(context);
      mLayoutManager = new GridLayoutManager(mContext, GRID_COLUMN_COUNT);
      // Same setup as the other grid adapters: X scales from 1.7 to 1.0 and Y from 0.7 to 1.0,
      // pivoting at 70% of the view's width and height, for 500 ms with a bounce.
      mScaleAnimation = new ScaleAnimation(1.7f, 1.0f, 0.7f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.7f,
            Animation.RELATIVE_TO_SELF, 0.7f);
      mScaleAnimation.setDuration(500);
      mBounceInterpolator = new BounceInterpolator();
      mScaleAnimation.setInterpolator(mBounceInterpolator);
      mCategoryListItems = categoryListItems;

   }

   @Override @NonNull public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = mInflater.inflate(RESOURCE, parent, false);
      return new ProductHolder(view);
   }

   @Override public void onBindViewHolder(@NonNull ProductHolder holder, int position) {


      final BStoreProduct product = mCategoryListItems.get(position);
      mPicasso.load(holder.imageView,product.getImage());

      // The font is read on every bind from the app's assets by the file name Comfortaa-Bold.ttf.
      // That file must be present in assets, otherwise createFromAsset throws and the bind fails.
      Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");
      holder.txtTitle.setText(product.getName());
      holder.txtTitle.setTypeface(tf);
      holder.price1.setTypeface(tf);
      holder.price2.setTypeface(tf);
      holder.pricevalues1.setTypeface(tf);
      holder.pricevalues2.setTypeface(tf);
      // Only the first price pair is filled, from getPrice and getPoint. price2 and pricevalues2
      // keep the layout's own text, and only their font changes.
      holder.price1.setText(product.getPrice());
      holder.pricevalues1.setText(product.getPoint());

      holder.txtTitle.setSelected(true);

      holder.row_grid.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Row clicks trigger no action.
            if(mCallback != null) {
            }
         }
      });
   }

   @Override public int getItemCount() {
      return mCategoryListItems.size();
   }

   /**
    * Each attach installs the single grid manager held by this adapter, so the adapter cannot back
    * two RecyclerViews at once. If exactly one decoration is already present, it is removed before
    * the new one is added.
    */
   @Override public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);
      mRecyclerView = recyclerView;
      mRecyclerView.setLayoutManager(mLayoutManager);
      if (mRecyclerView.getItemDecorationCount() == 1) {
         mRecyclerView.removeItemDecorationAt(0);
      }
      mRecyclerView.addItemDecoration(new GridItemDecoration(3));

   }

   public void setCallback(Callback callback) {
      mCallback = callback;
   }

   /**
    * Views are found once per inflated cell and reused across binds. A field whose id is missing
    * from item_bstore stays null, and the bind fails when it touches that field.
    */
   public static class ProductHolder extends RecyclerView.ViewHolder {
      public ImageView imageView;
      public TextView txtTitle, txtLevel, txtPoint, price1,price2, pricevalues1, pricevalues2;
      public LinearLayout row_grid;

      public ProductHolder(View v) {
         super(v);
         imageView = v.findViewById(R.id.img_main_grid);
         txtTitle = v.findViewById(R.id.txtTitle);
         txtLevel = v.findViewById(R.id.txtLevel);
         txtPoint = v.findViewById(R.id.txtPoint);
         price1 = v.findViewById(R.id.price1);
         price2 = v.findViewById(R.id.price2);
         pricevalues1 = v.findViewById(R.id.price1values);
         pricevalues2 = v.findViewById(R.id.price2values);

         row_grid = v.findViewById(R.id.row_grid);
      }
   }
   /**
    * Has the same method shape as MainBStoreAdapter's callback and is set through setCallback.
    */
   public interface Callback {

      void onMenuSelect(String id, String name, String image);
   }

}
