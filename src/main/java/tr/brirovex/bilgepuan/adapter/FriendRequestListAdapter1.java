/*
 * Lists FriendRequest entries using the item_friend_request_list1 layout. Each row shows an
 * avatar, a username and a status text, set in a bold asset font. Each row has a single cancel
 * button, and its presses are reported to an optional Callback. As with the other request adapter,
 * the public mFriendList is read directly on every bind and count, and a vertical
 * LinearLayoutManager is installed when the adapter is attached.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.FriendRequest;

public class FriendRequestListAdapter1 extends RecyclerView.Adapter<FriendRequestListAdapter1.FriendHolder> {

    private final int RESOURCE = R.layout.item_friend_request_list1;
    public List<FriendRequest> mFriendList;
    private LayoutInflater mInflater;
    private PicassoHelper mPicasso;
    private LinearLayoutManager mLayoutManager;
    private Callback mCallback;
    private Context mContext;

    /**
     * The caller's list is stored by reference, with no copy, so later in-place changes are seen
     * on the next bind and count.
     */
    public FriendRequestListAdapter1(Context context, List<FriendRequest> rowList) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.mFriendList = rowList;
        mPicasso = new PicassoHelper(context);
    }

    @NonNull
    @Override
    public FriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_friend_request_list1, parent, false);
        return new FriendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, int position) {
        // position must be below mFriendList.size(). The request is kept final so the cancel
        // listener can capture it.
        final FriendRequest friend = mFriendList.get(position);

        mPicasso.load(holder.ivAvatar, friend.getPhoto(),R.drawable.profile);

        // The bold font is created from the assets on every bind and shared by the three text
        // views below.
        Typeface custom_font = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");

        // tvCity receives the request's status text rather than a city.
        holder.tvCity.setText(friend.getStatusText());
        holder.tvCity.setTypeface(custom_font);

        // txt3 gets only the font here; its text comes from the layout and is never set by this
        // adapter.
        holder.txt3.setTypeface(custom_font);

        holder.tvName.setText(friend.getUsername());
        holder.tvName.setTypeface(custom_font);

        // A new listener per bind reports the request currently shown in this recycled holder.
        // mCallback is checked at click time, so presses are ignored until a callback is set.
        holder.llCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onCanceled(friend);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count reads the same list field that onBindViewHolder indexes, so the two always
        // agree.
        return mFriendList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public interface Callback {
        void onCanceled(FriendRequest friend);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Holds the five row views, which ButterKnife.bind fills in through
     * FriendRequestListAdapter1$FriendHolder_ViewBinding.
     */
    static class FriendHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt3)
        TextView txt3;
        @BindView(R.id.tvCity)
        TextView tvCity;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivAvatar)
        CircleImageView ivAvatar;
        @BindView(R.id.llCancelButton)
        LinearLayout llCancelButton;


        FriendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
