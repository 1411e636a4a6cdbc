/*
 * Shows a vertical list of chat friends, one row per ChatFriend, with avatar, name, last message
 * and an unread badge. The caller's list is kept by reference and read by position on every bind,
 * so changes to it need a notify call on this adapter before the list shows them. A tap on a row
 * goes to the Callback given to setCallback, and nothing happens while none is set. Attaching the
 * adapter to a RecyclerView also installs its own vertical layout manager there.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.ChatFriend;
import tr.brirovex.bilgepuan.util.Base64;

public class ChatFriendListAdapter extends RecyclerView.Adapter<ChatFriendListAdapter.FriendHolder> {

	/**
	 * Row layout inflated for every holder; it must contain every id that FriendHolder binds.
	 */
	private final int RESOURCE = R.layout.item_chat_friend_list;

	private LayoutInflater mInflater;
	private Context mContext;
	private LinearLayoutManager mLayoutManager;
	private List<ChatFriend> mChatFriendList;

    static class FriendHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llRootButton)
        LinearLayout llRootButton;
        @BindView(R.id.ivAvatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tvLastMessage)
        MyTextView tvLastMessage;
        @BindView(R.id.tvName)
        MyTextView tvName;
        @BindView(R.id.tvBadgeCount)
        MyTextView tvBadgeCount;

        FriendHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ChatFriendListAdapter(Context context, List<ChatFriend> pNotificationList) {
		mContext = context;
		mInflater = LayoutInflater.from(context);

		// One manager instance per adapter, and a LayoutManager can serve only one RecyclerView at
		// a time, so the adapter belongs on a single list.
		mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
		mChatFriendList = pNotificationList;
		mPicasso = new PicassoHelper(mContext);
	}

	private PicassoHelper mPicasso;

	@NonNull
	@Override
	public ChatFriendListAdapter.FriendHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
		View view = mInflater.inflate(RESOURCE, parent, false);
		return new ChatFriendListAdapter.FriendHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ChatFriendListAdapter.FriendHolder holder, final int position) {

        final ChatFriend friend = mChatFriendList.get(position);
        mPicasso.load(holder.ivAvatar, friend.getPhoto(), R.drawable.profile);
        // The text shown is the stored last message decoded twice, the inner Base64.decode result
        // being the input of the outer call.
        holder.tvLastMessage.setText(Base64.decode(Base64.decode(friend.getLastMessage())));
        holder.tvName.setText(friend.getName());
        // A new listener replaces the old one on every bind, so a recycled holder reports the
        // friend at its current position, captured in the final local.
        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCallback != null)
                    mCallback.onFriendClicked(friend);
            }
        });

        // A count of zero or less hides the badge, and any positive count, e.g. 3, shows the text
        // "3". The else branch must set VISIBLE again because a recycled holder may still be GONE
        // from an earlier row.
        if(friend.getBadgeCount() <= 0) {
            holder.tvBadgeCount.setVisibility(View.GONE);
        }
        else {
            holder.tvBadgeCount.setVisibility(View.VISIBLE);
            holder.tvBadgeCount.setText(friend.getBadgeCount()+"");
        }
	}

	@Override
	public int getItemCount() {
		return mChatFriendList.size();
	}

	@Override
	public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		recyclerView.setLayoutManager(mLayoutManager);
	}

	public interface Callback {
		void onFriendClicked(ChatFriend chatFriend);
	}

    /**
     * Null until setCallback is called; row taps are ignored while it is null.
     */
    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

}
