/*
 * Shows books in a two-column grid. Each cell has a cover image, title, level and point text, plus
 * separate listen and read areas. A tap on the listen area hands the whole MyBookData item to
 * onListen, and a tap on the read area hands it to onRead. On attach the adapter installs its grid
 * manager and decoration, following the same steps as the store grids.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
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

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.extras.decoration.GridItemDecoration;
import tr.brirovex.bilgepuan.manager.api.model.MyBookData;

public class MainBookGridAdapter
      extends RecyclerView.Adapter<MainBookGridAdapter.ProductHolder> {

   private static final int RESOURCE = R.layout.item_my_book;
   /**
    * Two cells per row; positions 0 and 1 fill the first row.
    */
   private static final int GRID_COLUMN_COUNT = 2;

   private Context mContext;
   private RecyclerView mRecyclerView;
   private LayoutInflater mInflater;
   private GridLayoutManager mLayoutManager;
   private PicassoHelper mPicasso;
   private List<MyBookData> mCategoryListItems;
   private ScaleAnimation mScaleAnimation;
   private BounceInterpolator mBounceInterpolator;
   private Callback mCallback;

   public MainBookGridAdapter(Context context, List<MyBookData> categoryListItems) {
      mContext = context;
      mInflater = LayoutInflater.from(context);
      mPicasso = new PicassoHelper(context);
      mLayoutManager = new GridLayoutManager(mContext, GRID_COLUMN_COUNT);
      // X scales from 1.7 to 1.0 and Y from 0.7 to 1.0, pivoting at 70% of the view's width and
      // height, over 500 ms with a bounce curve.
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


      final MyBookData product = mCategoryListItems.get(position);
      mPicasso.load(holder.imageView,product.getImage());

      holder.txtTitle.setText(product.getTitle());
      holder.txtLevel.setText(product.getLevel());
      holder.txtPoint.setText(product.getPoint());

      // Selecting the title lets it scroll as a marquee when its layout enables marquee
      // ellipsizing.
      holder.txtTitle.setSelected(true);

      holder.row_grid.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Row clicks trigger no action.
            if(mCallback != null) {
            }
         }
      });

      // layListen and layRead sit inside the cell, so their own listeners take their taps before
      // row_grid does. Each one passes the book captured at bind time, so a recycled cell reports
      // the book it shows now.
      holder.layListen.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if(mCallback != null) {
               mCallback.onListen(product);
            }
         }
      });

      holder.layRead.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if(mCallback != null) {
               mCallback.onRead(product);
            }
         }
      });
   }

   @Override public int getItemCount() {
      return mCategoryListItems.size();
   }

   /**
    * The single grid manager held by this adapter is installed on each attach, so it cannot serve
    * two RecyclerViews at once. A lone existing decoration is replaced rather than stacked.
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
    * Looks up the views once per cell, including the two action areas. A null from a missing id
    * makes the matching setText or setOnClickListener call throw during binding.
    */
   public static class ProductHolder extends RecyclerView.ViewHolder {
      public ImageView imageView;
      public MyTextView txtTitle, txtLevel, txtPoint, tv3, tv4;
      public LinearLayout row_grid, layListen, layRead;

      public ProductHolder(View v) {
         super(v);
         imageView = v.findViewById(R.id.img_main_grid);
         txtTitle = v.findViewById(R.id.txtTitle);
         txtLevel = v.findViewById(R.id.txtLevel);
         txtPoint = v.findViewById(R.id.txtPoint);

         tv3 = v.findViewById(R.id.myTextView3);
         tv4 = v.findViewById(R.id.myTextView4);

         row_grid = v.findViewById(R.id.row_grid);
         layListen = v.findViewById(R.id.layListen);
         layRead = v.findViewById(R.id.layRead);


      }
   }
   /**
    * onListen and onRead receive the full MyBookData item, while onMenuSelect takes id, name and
    * image strings. Any callback passed to setCallback must implement all three.
    */
   public interface Callback {

      void onMenuSelect(String id, String name, String image);

      void onListen(MyBookData book);

      void onRead(MyBookData book);
   }

}
