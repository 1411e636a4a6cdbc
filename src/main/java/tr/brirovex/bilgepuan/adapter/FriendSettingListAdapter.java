/*
 * Shows a vertical list of friend settings, each row with an icon loaded by Picasso and a name,
 * and reports a row tap through Callback.onMenuSelect with that item's getSeque() value. The
 * adapter reads the caller's list in place and makes one holder per visible row from
 * item_profile_setting_list. It owns its LinearLayoutManager and installs it on the RecyclerView
 * when attached, so the host only sets the adapter and, if it wants taps, a callback.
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

import com.squareup.picasso.Picasso;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.manager.api.model.FriendSettingData;

public class FriendSettingListAdapter extends RecyclerView.Adapter<FriendSettingListAdapter.SettingHolder> {
    private LayoutInflater mInflater;
    /**
     * Created once in the constructor and handed to the RecyclerView on attach; a
     * LinearLayoutManager can serve only one RecyclerView at a time, so this adapter should be
     * attached to just one.
     */
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private Callback mCallback;

    private static final int RESOURCE = R.layout.item_profile_setting_list;

    private Picasso mPicasso;

    private List<FriendSettingData> mSettingsDataList;

    public FriendSettingListAdapter(Context context, List<FriendSettingData> settingsDataList) {
        this.mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mSettingsDataList = settingsDataList;
        mPicasso = Picasso.with(context);
    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(RESOURCE, parent, false);
        return new SettingHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
        // The item is captured as final so the click listener below reports the item bound now;
        // each bind gives a recycled holder a new listener, replacing the old one.
        final FriendSettingData data = mSettingsDataList.get(position);

        mPicasso.load(data.getImage())
                .into(holder.ivIcon);

        holder.tvName.setText(data.getName());

        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time rather than bind time, so a callback set after rows are
                // bound still receives taps.
                if (mCallback != null) {
                    mCallback.onMenuSelect(data.getSeque());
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
        this.mRecyclerView = recyclerView;
        this.mRecyclerView.setLayoutManager(mLayoutManager);
    }

    public class SettingHolder extends RecyclerView.ViewHolder {
        public LinearLayout llRootButton;
        public ImageView ivIcon;
        public TextView tvName;

        public SettingHolder(View v) {
            super(v);
            llRootButton = v.findViewById(R.id.llRootButton);
            ivIcon = v.findViewById(R.id.ivIcon);
            tvName = v.findViewById(R.id.tvName);
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onMenuSelect(String key);
    }
}
