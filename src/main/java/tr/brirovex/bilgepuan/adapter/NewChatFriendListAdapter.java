/*
 * Shows a vertical, divider-separated list of friends to start a new chat with and reports a
 * tapped row through a callback. The constructor builds the layout manager and divider once, and
 * attaching the adapter to a RecyclerView installs both, so the list needs no setup of its own.
 * Each row is inflated per holder, bound from the friend list by position, and given a click
 * listener that captures that friend. Filtering is handed to a lazily created NewChatFriendFilter
 * that also receives this adapter.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.adapter.filter.NewChatFriendFilter;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.NewChatFriend;

public class NewChatFriendListAdapter extends RecyclerView.Adapter<NewChatFriendListAdapter.FriendHolder> implements Filterable{

    public interface Callback {
        void onFriendClicked(NewChatFriend friend);
    }

    private final int RESOURCE = R.layout.item_new_chat_friend_list;

    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    private DividerItemDecoration mItemDecoration;
    private PicassoHelper mPicasso;

    /**
     * Rows and the item count both index this public list directly, so it must stay non-null and
     * should change only together with a matching notify call to the RecyclerView.
     */
    public List<NewChatFriend> mNewChatFriendList;
    private List<NewChatFriend> mFilterList;

    private Callback mCallback;
    private NewChatFriendFilter mFilter;

    public NewChatFriendListAdapter(Context context, List<NewChatFriend> friendList) {
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        mNewChatFriendList = friendList;
        mPicasso = new PicassoHelper(context);
        // Only the reference is assigned, so the filter source starts as the very same list object
        // as the displayed list.
        mFilterList = mNewChatFriendList;
    }

    @NonNull
    @Override
    public FriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new FriendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, int position) {
        final NewChatFriend friend = mNewChatFriendList.get(position);
        mPicasso.load(holder.ivAvatar, friend.getPhoto());
        holder.tvName.setText(friend.getName());
        // The listener is replaced on every bind, so a recycled holder reports the friend of its
        // latest position. A tap before setCallback is ignored.
        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCallback != null) mCallback.onFriendClicked(friend);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNewChatFriendList.size();
    }

    @Override
    public NewChatFriendFilter getFilter() {
        // The filter is created on the first request and reused afterwards, so it keeps the list
        // that mFilterList held at that first call.
        if (mFilter == null) mFilter = new NewChatFriendFilter(mFilterList, this);
        return mFilter;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(mItemDecoration);
    }

    /* Listeners */
    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    /* ViewHolder */
    static class FriendHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivAvatar) CircleImageView ivAvatar;
        @BindView(R.id.tvName) MyTextView tvName;
        @BindView(R.id.llRootButton) LinearLayout llRootButton;

        FriendHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
