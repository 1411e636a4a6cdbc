/*
 * Lists PracticalSolutionsData titles in a vertical list and hands a tapped item's detail and
 * title to the Callback. Holders look their views up by id, and every row gets the same pratik
 * icon. onBindViewHolder sets only the title text and the click listener.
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
import android.widget.TextView;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.manager.api.model.PracticalSolutionsData;

public class PracticalSolutionsAdapter extends RecyclerView.Adapter<PracticalSolutionsAdapter.SettingHolder> {

    private static final int RESOURCE = R.layout.item_practical_setting_list;
    private LayoutInflater mInflater;
    /**
     * Built in the constructor and installed when the adapter is attached to a RecyclerView, so
     * the list needs no layout manager of its own.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds the RecyclerView from the most recent attach.
     */
    private RecyclerView mRecyclerView;

    private List<PracticalSolutionsData> mSettingsDataList;

    private Callback mCallback;

    public PracticalSolutionsAdapter(Context context, List<PracticalSolutionsData> settingsDataList) {
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mSettingsDataList = settingsDataList;
    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new SettingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SettingHolder holder, int position) {
        final PracticalSolutionsData data = mSettingsDataList.get(position);
        holder.tvName.setText(data.getTitle());
        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // Arguments go in (detail, title) order, so the title arrives in the parameter
                    // named path.
                    mCallback.onMenuSelect(data.getDetail(), data.getTitle());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSettingsDataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        mRecyclerView = recyclerView;
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Null is allowed; taps are then ignored.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onMenuSelect(String detail, String path);
    }

    /**
     * Non-static, so each holder keeps a reference to its enclosing adapter.
     */
    public class SettingHolder extends RecyclerView.ViewHolder {

        public LinearLayout llRootButton;
        public ImageView ivIcon;
        public TextView tvName;

        public SettingHolder(View itemView) {
            super(itemView);

            llRootButton = itemView.findViewById(R.id.llRootButton);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            // The icon is set once when the holder is created, not on each bind, because it is the
            // same for every row.
            ivIcon.setImageResource(R.drawable.pratik);

            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
