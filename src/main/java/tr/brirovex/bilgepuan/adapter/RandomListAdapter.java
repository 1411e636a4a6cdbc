/*
 * Shows NewChatFriend entries in a three-column grid, each cell with an avatar loaded through
 * PicassoHelper and the friend's name. Tapping a cell's llRootButton passes that friend to the
 * Callback. The grid layout manager and a scale animation with a bounce interpolator are built
 * once in the constructor. The layout manager is set on the RecyclerView when the adapter is
 * attached.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.NewChatFriend;

public class RandomListAdapter extends RecyclerView.Adapter<RandomListAdapter.RandomHolder> {

    /**
     * The constant GRID_COLUMN_COUNT.
     */
    private static final int GRID_COLUMN_COUNT = 3;
    private final int RESOURCE = R.layout.item_random_list;
    private LayoutInflater mInflater;
    private Context mContext;
    private PicassoHelper mPicasso;
    private GridLayoutManager mLayoutManager;
    private List<NewChatFriend> mFriendList;
    private ScaleAnimation mScaleAnimation;
    private BounceInterpolator mBounceInterpolator;

    private Callback mCallback;


    /**
     * Instantiates a new Random list adapter.
     *
     * @param context    the context
     * @param friendList the friend list
     */
    public RandomListAdapter(Context context, List<NewChatFriend> friendList) {


        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Uses three columns. Example: with 7 friends, the cells fill rows of 3, 3 and 1.
        mLayoutManager = new GridLayoutManager(context, GRID_COLUMN_COUNT);
        // Scales from 0 to 0 on both axes, with the pivot at the view's top-left corner (relative
        // 0, 0).
        mScaleAnimation = new ScaleAnimation(0, 0, 0, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        // Lasts 500 milliseconds.
        mScaleAnimation.setDuration(500);
        mBounceInterpolator = new BounceInterpolator();
        mScaleAnimation.setInterpolator(mBounceInterpolator);
        // The list is kept by reference and read directly by getItemCount and binding, so it must
        // not be null.
        mFriendList = friendList;
        mPicasso = new PicassoHelper(context);
    }

    @NonNull
    @Override
    public RandomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new RandomHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RandomHolder holder, int position) {
        final NewChatFriend friend = mFriendList.get(position);
        // The extra R.drawable.profile argument gives PicassoHelper a local drawable for this
        // avatar alongside the friend's photo value.
        mPicasso.load(holder.ivAvatar, friend.getPhoto(), R.drawable.profile);

        holder.tvName.setText(friend.getName());

        // The listener is replaced on each bind and captures the friend at this position, so
        // recycled cells report the friend they currently show.
        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onFriendClicked(friend);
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

        // Installs the single GridLayoutManager built in the constructor, so the three-column
        // layout comes from here and not from the RecyclerView's own setup.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Sets callback.
     *
     * @param callback the callback
     */
    public void setCallback(Callback callback) {
        // Null is allowed; taps are then ignored.
        mCallback = callback;
    }

    /**
     * The interface Callback.
     */
    public interface Callback {
        /**
         * On friend clicked.
         *
         * @param friend the friend
         */
        void onFriendClicked(NewChatFriend friend);
    }

    /**
     * The type Random holder.
     */
    public static class RandomHolder extends RecyclerView.ViewHolder {
        /**
         * The Ll root button.
         */
        @BindView(R.id.llRootButton)
        LinearLayout llRootButton;
        /**
         * The Iv avatar.
         */
        @BindView(R.id.ivAvatar)
        ImageView   ivAvatar;
        /**
         * The Tv name.
         */
        @BindView(R.id.tvName)
        MyTextView  tvName;

        /**
         * Instantiates a new Random holder.
         *
         * @param itemView the item view
         */
        public RandomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
