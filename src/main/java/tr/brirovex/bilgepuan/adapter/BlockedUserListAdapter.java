/*
 * Lists blocked users vertically with avatar, name and a switch whose checked state comes from
 * each user's value field. Switch flips are forwarded to a Callback with the user and the new
 * state. The adapter supplies its own vertical LinearLayoutManager when it is attached to a
 * RecyclerView. The switch is the only per-row interaction, and the row itself has no click
 * handling.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.BlockedUser;

public class BlockedUserListAdapter extends RecyclerView.Adapter<BlockedUserListAdapter.UserHolder> {

    private final int RESOURCE = R.layout.item_blocked_user_list;
    private List<BlockedUser> mBlockedUserList;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    private Callback mCallback;
    private Context mContext;
    private PicassoHelper mPicasso;

    public BlockedUserListAdapter(Context context, List<BlockedUser> rowList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.mBlockedUserList = rowList;
        mPicasso = new PicassoHelper(context);
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new UserHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserHolder holder, int position) {
        final BlockedUser user = mBlockedUserList.get(position);
        mPicasso.load(holder.ivAvatar, user.getPhoto(), R.drawable.profile);
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");
        holder.tvName.setText(user.getUsername());
        holder.tvName.setTypeface(typeface);
        // the bound state is applied with no listener, so it is not reported as a user change
        holder.Switch.setOnCheckedChangeListener(null);
        // The switch is checked only for the exact string "1". For example, "1" turns it on, while
        // "0" or "true" leaves it off. A null value throws NullPointerException here, because
        // equals is called on it.
        if (user.getValue().equals("1")) {
            holder.Switch.setChecked(true);
        } else {
            holder.Switch.setChecked(false);
        }
        // The listener captures this bind's user, so a recycled holder reports the user it now
        // shows. The boolean passed on is the switch's new checked state.
        holder.Switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (mCallback != null) mCallback.onSwitchChanged(user, b);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size is read live from the list passed to the constructor, which is kept by
        // reference.
        return mBlockedUserList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Listeners read mCallback at change time, so the callback may be set after binding. While it
     * is null, switch flips are dropped.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {

        void onSwitchChanged(BlockedUser blockedUser, boolean status);
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Switch)
        Switch Switch;
        @BindView(R.id.tvName)
        MyTextView tvName;
        @BindView(R.id.ivAvatar)
        CircleImageView ivAvatar;

        UserHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
