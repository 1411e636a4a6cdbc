/*
 * Shows a list of Friend items in a RecyclerView and provides a FriendFilter for searching. Each
 * bound row loads the avatar through PicassoHelper, using the profile drawable as a placeholder,
 * and shows the username and city in a font from assets. A tap on the row goes to Callback1 and a
 * tap on the action icon goes to Callback, and each listener reports the Friend bound to that row.
 * getItemCount and onBindViewHolder both read mFriendList, while the filter is built from
 * mFilterList together with the adapter itself.
 */
package tr.brirovex.bilgepuan.activities.friends;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.adapter.filter.FriendFilter;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.Friend;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.FriendHolder>
implements Filterable {

  private final int RESOURCE = R.layout.item_friend_list;
  private FriendFilter mFilter;
  private Context mContext;
  /**
   * This public list drives both the count and the binding. It starts as the same object as
   * mFilterList, so in-place changes to one show up in the other until either field is given a new
   * list.
   */
  public List<Friend> mFriendList;
  private LayoutInflater mInflater;
  /**
   * The adapter owns its vertical layout manager and installs it when attached. A LayoutManager
   * can belong to only one RecyclerView, so this adapter instance cannot serve two lists at once.
   */
  private LinearLayoutManager mLayoutManager;
  private Callback mCallback;
  private Callback1 mCallback1;
  private PicassoHelper mPicasso;

  /**
   * Passed to FriendFilter on the filter's first creation.
   */
  private List<Friend> mFilterList;

  public FriendListAdapter(Context context, List<Friend> friendList) {
    mContext = context;
    mInflater = LayoutInflater.from(context);
    mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
        false);
    mFriendList = friendList;
    mPicasso = new PicassoHelper(context);
    mFilterList = friendList;
  }

  public void setCallback(Callback callback) {
    mCallback = callback;
  }

  @Override @NonNull public FriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = mInflater.inflate(RESOURCE, parent, false);
    return new FriendHolder(view);
  }

  @Override public void onBindViewHolder(@NonNull FriendHolder holder, int position) {
    final Friend friend = mFriendList.get(position);

    mPicasso.load(holder.ivAvatar, friend.getmPhoto(), R.drawable.profile);
    // The font is read from assets on every bind and applied to both text views.
    Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "Comfortaa-Bold.ttf");

    holder.tvCity.setText(friend.getmCity());
    holder.tvCity.setTypeface(typeface);
    holder.tvName.setText(friend.getmUsername());
    holder.tvName.setTypeface(typeface);

    // The listener captures the final friend, so a click reports the item bound at this moment.
    // The callback is checked for null only when the click happens, so a callback set after
    // binding still receives it.
    holder.rowChat.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mCallback1 != null) mCallback1.onActionClicked1(friend);
      }
    });
    holder.ibAction.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (mCallback != null) mCallback.onActionClicked(friend);
      }
    });
  }

  @Override public int getItemCount() {
    return mFriendList.size();
  }

  @Override public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    recyclerView.setLayoutManager(mLayoutManager);
  }

  /**
   * The filter is created lazily on the first call and the same instance is returned afterwards.
   */
  @Override public FriendFilter getFilter() {
    if (mFilter == null) {
      mFilter = new FriendFilter(mFilterList, this);
    }

    return mFilter;
  }

  static class FriendHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivAvatar) CircleImageView ivAvatar;
    @BindView(R.id.rowChat) LinearLayout rowChat;
    @BindView(R.id.tvCity) TextView tvCity;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.ibAction) ImageView ibAction;

    FriendHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Notified when a row's action icon is tapped.
   */
  public interface Callback {
    void onActionClicked(Friend friend);
  }

  /**
   * Notified when a row itself is tapped.
   */
  public interface Callback1 {
    void onActionClicked1(Friend friend);
  }

  public void setCallback1(Callback1 callback1) {
    mCallback1 = callback1;
  }
}
