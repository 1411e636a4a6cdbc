/*
 * Lists friendship settings, each row showing an icon, a name, an optional badge count and either
 * a switch or an arrow. onBindViewHolder picks the switch or the arrow from the item's type, sets
 * the switch from its segment value and wires two callbacks. A switch change reports the item's
 * toggle value and the new state, and a row tap passes the whole item. The caller's list is read
 * in place, and the adapter installs its own vertical LinearLayoutManager when attached to a
 * RecyclerView.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.FriendshipSettings;

public class FriendshipSettingsListAdapter extends RecyclerView.Adapter<FriendshipSettingsListAdapter.SettingsHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    private Callback mCallback;
    private List<FriendshipSettings> mFriendshipSettingList;
    private final int RESOURCE = R.layout.item_friendship_settings_list;
    private PicassoHelper mPicasso;

    public FriendshipSettingsListAdapter(Context context, List<FriendshipSettings> friendshipSettingsArrayList) {
        mContext = context;
        mFriendshipSettingList = friendshipSettingsArrayList;
        this.mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mPicasso = new PicassoHelper(context);
    }

    @NonNull
    @Override
    public SettingsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(RESOURCE, parent, false);
        return new SettingsHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingsHolder holder, int position) {
        final FriendshipSettings settings = mFriendshipSettingList.get(position);
        // Type 2 rows are switches and every other type shows an arrow. Both views are set in each
        // branch because a recycled holder keeps whatever visibility its last item left.
        if (settings.getType() == 2) {
            holder.ivArrow.setVisibility(View.GONE);
            holder.Switch.setVisibility(View.VISIBLE);
        } else {
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.Switch.setVisibility(View.GONE);
        }
        mPicasso.load(holder.imageView, settings.getImage());

        // a recycled holder still carries the listener of its previous item
        holder.Switch.setOnCheckedChangeListener(null);
        // Any segment value other than "0" counts as on, e.g. "1" checks the switch; a null value
        // would throw here, so every item must carry one.
        if (settings.getSegmentValue().equals("0")) {
            holder.Switch.setChecked(false);
            holder.Switch.setChecked(false);
        } else {
            holder.Switch.setChecked(true);
        }
        holder.textView.setText(settings.getName());

        // Added only after setChecked above, so setting the initial state never reports a change;
        // only a user toggle reaches onToggleChanged.
        holder.Switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCallback != null) {
                    mCallback.onToggleChanged(settings.getToggleValue(), isChecked);
                }
            }
        });
        // The row listener is set for every type, not just arrow rows.
        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onMenuClicked(settings);
                }
            }
        });

        // Zero or negative counts hide the badge; e.g. a value of 3 shows "3". The text is set
        // only when the badge is shown, but visibility is reset on each bind for recycled holders.
        if (settings.getBadgeValue() <= 0) {
            holder.tvBadgeCount.setVisibility(View.GONE);
        } else {
            holder.tvBadgeCount.setText(settings.getBadgeValue() + "");
            holder.tvBadgeCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mFriendshipSettingList.size();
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
     * Fields are package-private, not private, so the binding class can assign them directly.
     */
    static class SettingsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llRootButton)
        LinearLayout llRootButton;
        @BindView(R.id.Switch)
        Switch Switch;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        @BindView(R.id.textView)
        MyTextView textView;
        @BindView(R.id.tvBadgeCount)
        MyTextView tvBadgeCount;

        SettingsHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


    }

    public interface Callback {
        void onMenuClicked(FriendshipSettings settings);

        void onToggleChanged(int toggleValue, boolean isChecked);
    }
}
