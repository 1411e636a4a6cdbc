/*
 * Lists Friend entries with avatar, username and city, and reports presses of each row's add
 * button to an optional Callback. It implements Filterable. mFriendList is the list that is
 * counted and bound, while mFilterList holds the list first given to the constructor. getFilter
 * passes mFilterList, together with this adapter, to a FindFriendFilter. Because mFriendList is
 * public, other code can replace the shown list while mFilterList still points at the original
 * one.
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
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.adapter.filter.FindFriendFilter;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.Friend;

public class FindFriendListAdapter extends RecyclerView.Adapter<FindFriendListAdapter.FriendHolder> implements Filterable {

    private final int RESOURCE = R.layout.item_find_friend_list;
    public List<Friend> mFriendList;
    private LayoutInflater mInflater;
    private PicassoHelper mPicasso;
    private LinearLayoutManager mLayoutManager;
    private Callback mCallback;
    private List<Friend> mFilterList;
    private FindFriendFilter mFilter;
    private Context mContext;

    /**
     * Both list fields start as the same list object, with no copy, so an in-place change to the
     * caller's list shows in both.
     */
    public FindFriendListAdapter(Context context, List<Friend> rowList) {
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.mFriendList = rowList;
        mPicasso = new PicassoHelper(context);
        this.mFilterList=rowList;
        this.mContext=context;
    }

    @NonNull
    @Override
    public FriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_find_friend_list, parent, false);
        return new FriendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, int position) {
        // The friend is held in a final local so the click listener below can capture it.
        final Friend friend = mFriendList.get(position);

        // Both fonts are created from the app assets on every bind, not once per adapter.
        Typeface custom_font = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");
        Typeface custom_font2 = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Regular.ttf");

        mPicasso.load(holder.ivAvatar, friend.getmPhoto(),R.drawable.profile);
        holder.tvCity.setText(friend.getmCity());
        holder.tvName.setText(friend.getmUsername());

        // Typefaces are set on every bind, so a recycled holder always ends up with the bold name
        // and the regular city font.
        holder.tvName.setTypeface(custom_font);
        holder.tvCity.setTypeface(custom_font2);

        // A new listener per bind makes a click report the friend now shown in this holder.
        // mCallback is checked at click time, so presses are dropped until a callback is set.
        holder.ibAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onFriendRequestClicked(friend);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from mFriendList, not mFilterList, so it follows whichever list is
        // currently being shown.
        return mFriendList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter supplies its own vertical layout manager, so the RecyclerView it is attached
        // to needs none set by the caller.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public interface Callback {
        void onFriendRequestClicked(Friend friend);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Holds the four row views, which ButterKnife.bind fills in through
     * FindFriendListAdapter$FriendHolder_ViewBinding.
     */
    static class FriendHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivAvatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tvCity)
        TextView tvCity;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ibAddFriend)
        ImageButton ibAddFriend;


        FriendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public FindFriendFilter getFilter() {
        // The filter is built on the first call and the same instance is returned on every later
        // call. It receives mFilterList, which this class never reassigns after the constructor.
        if (mFilter == null) {
            mFilter = new FindFriendFilter(mFilterList, this);
        }
        return mFilter;
    }
}
