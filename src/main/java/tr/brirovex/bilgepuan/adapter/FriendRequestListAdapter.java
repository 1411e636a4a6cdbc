/*
 * Lists FriendRequest entries with an avatar, a username and a status text. Each row has an accept
 * button and a decline button, and their presses go to the matching method of an optional
 * Callback. The public mFriendList is read on every bind and every count, so the adapter always
 * reflects whatever list that field currently holds. The adapter installs its own vertical layout
 * manager when attached.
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
import tr.brirovex.bilgepuan.manager.api.model.FriendRequest;

public class FriendRequestListAdapter extends RecyclerView.Adapter<FriendRequestListAdapter.FriendHolder> {

    private final int RESOURCE = R.layout.item_friend_request_list;
    public List<FriendRequest> mFriendList;
    private LayoutInflater mInflater;
    private PicassoHelper mPicasso;
    private LinearLayoutManager mLayoutManager;
    private Callback mCallback;
    private Context mContext;

    /**
     * The list is kept by reference, with no copy, and the inflater, layout manager and
     * PicassoHelper are all built from the same context.
     */
    public FriendRequestListAdapter(Context context, List<FriendRequest> rowList) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.mFriendList = rowList;
        mPicasso = new PicassoHelper(context);
    }

    @NonNull
    @Override
    public FriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_friend_request_list, parent, false);
        return new FriendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, int position) {
        // position must be below mFriendList.size(). The request is held in a final local so both
        // listeners below can capture it.
        final FriendRequest friend = mFriendList.get(position);


        mPicasso.load(holder.ivAvatar, friend.getPhoto(),R.drawable.profile);
        // tvCity shows the request's status text, not a city.
        holder.tvCity.setText(friend.getStatusText());
        holder.tvName.setText(friend.getUsername());

        // Both listeners are replaced on every bind so they report the request now shown in this
        // recycled holder. mCallback is read at click time, so presses do nothing until
        // setCallback supplies a callback.
        holder.llAcceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onAccepted(friend);
                }
            }
        });
        // Decline reports the same captured request object as accept, and the two presses go to
        // separate callback methods.
        holder.llDeclineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onDeclined(friend);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFriendList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The same layout manager instance is handed over each time the adapter is attached.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Callers must implement both methods. Each receives the exact FriendRequest object from
     * mFriendList for the pressed row.
     */
    public interface Callback {
        void onAccepted(FriendRequest friend);

        void onDeclined(FriendRequest friend);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Holds the row views, which ButterKnife.bind fills in through
     * FriendRequestListAdapter$FriendHolder_ViewBinding.
     */
    static class FriendHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt1)
        MyTextView txt1;
        @BindView(R.id.txt2)
        MyTextView txt2;
        @BindView(R.id.tvCity)
        MyTextView tvCity;
        @BindView(R.id.tvName)
        MyTextView tvName;
        @BindView(R.id.ivAvatar)
        CircleImageView ivAvatar;
        @BindView(R.id.llAcceptButton)
        LinearLayout llAcceptButton;
        @BindView(R.id.llDeclineButton)
        LinearLayout llDeclineButton;


        FriendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
