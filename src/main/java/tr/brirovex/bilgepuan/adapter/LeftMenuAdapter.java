/*
 * Shows a vertical list of left-menu rows, each with a logo loaded from the row's URL and its
 * name, and reports the tapped row's data to a registered callback. The adapter owns its
 * LinearLayoutManager and installs it on whatever RecyclerView it is attached to, so the host does
 * not set one. The row list is kept by reference, so item count and positions follow that list.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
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

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.LeftMenuData;

public class LeftMenuAdapter
      extends RecyclerView.Adapter<LeftMenuAdapter.CertificateHolder> {

   private final int RESOURCE = R.layout.item_menu;

   private List<LeftMenuData> mRows;
   private LayoutInflater mInflater;
   private LinearLayoutManager mLayoutManager;
   private Callback mCallback;
   private PicassoHelper mPicasso;
   private Context mContext;

   public LeftMenuAdapter(@NonNull Context context, List<LeftMenuData> rowList) {
      mRows = rowList;
      mInflater = LayoutInflater.from(context);
      // Created once per adapter; a layout manager can belong to only one RecyclerView, so this
      // adapter cannot serve two RecyclerViews at the same time.
      mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
      mContext = context;
      mPicasso = new PicassoHelper(context);
   }

   @Override @NonNull public CertificateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = mInflater.inflate(RESOURCE, parent, false);
      return new CertificateHolder(view);
   }

   @Override public void onBindViewHolder(final @NonNull CertificateHolder holder, int position) {

      final LeftMenuData rowData = mRows.get(position);
         mPicasso.load(holder.imgLogo, rowData.getUrl());
         holder.tvName.setText(rowData.getName());

      // The listener is set again on every bind because holders are recycled. Capturing rowData
      // ties each click to the row now shown, and while no callback is set a click does nothing.
      holder.row.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if (mCallback != null) {
               mCallback.onRowSelected(rowData);
            }
         }
      });
   }

   @Override public int getItemCount() {
      return mRows.size();
   }

   @Override public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);
      recyclerView.setLayoutManager(mLayoutManager);
   }

   public void setCallback(Callback callback) {
      mCallback = callback;
   }

   public interface Callback {

      void onRowSelected(LeftMenuData rowData);
   }

   static class CertificateHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.tvName) MyTextView tvName;
      @BindView(R.id.imgLogo) ImageView imgLogo;
      @BindView(R.id.row) LinearLayout row;

      CertificateHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
      }
   }
}
