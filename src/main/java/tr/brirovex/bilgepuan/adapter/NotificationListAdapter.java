/*
 * Backs a ListView of notifications. Each row shows an avatar, date, title, text and a rounded
 * background tinted with the notification's own color. getView inflates a row on each call and
 * fills it from the notification at that position. An edit-mode flag decides whether the remove
 * button is shown and wired to the callback. Because the flag is only read in getView, rows
 * already on screen change only after the list redraws them.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.manager.api.model.Notification;

public class NotificationListAdapter extends BaseAdapter {

    public interface Callback {
        void onRemoveClick(Notification item);
    }

    private final int RESOURCE = R.layout.item_notification_list;

    private Context mContext;
    private LayoutInflater mInflater;

    private List<Notification> mNotificationList;

    private Callback mCallback;
    private boolean mIsEditMode = false;

    /* Constructors */
    public NotificationListAdapter(Context context, List<Notification> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mNotificationList = list;
    }

    /* Overrides */
    @Override
    public int getCount() {
        return mNotificationList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNotificationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        final Notification info = mNotificationList.get(position);

        TextView tvDate = view.findViewById(R.id.tvDate);
        CircleImageView circleImageView = view.findViewById(R.id.imgPlayer1);
        Picasso.with(mContext)
                .load(info.getmImage())
                .placeholder(R.drawable.profile)
                .into(circleImageView);
        // The title goes into the view with id tvText, and the body text into the view with id
        // tvTitle.
        TextView tvTitle = view.findViewById(R.id.tvText);
        TextView tvText = view.findViewById(R.id.tvTitle);
        LinearLayout row_grid = view.findViewById(R.id.row_grid);
        ImageButton ibRemove = view.findViewById(R.id.ibRemove);

        tvDate.setText(info.getDate());
        tvTitle.setText(info.getTitle());
        tvText.setText(info.getText());

        // Outside edit mode the button is hidden with GONE, so it takes no space in the row and
        // gets no listener.
        if(mIsEditMode) {
            ibRemove.setVisibility(View.VISIBLE);
            ibRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mCallback != null) mCallback.onRemoveClick(info);
                }
            });
        } else {
            ibRemove.setVisibility(View.GONE);
        }

        // The stored color is expected without a leading hash, which is added here, so FF8800
        // becomes #FF8800. Color.parseColor throws IllegalArgumentException for an invalid string,
        // which fails the whole getView call.
        String color = "#" + info.getmColor();
        row_grid.setBackground(getDrawableWithRadius(Color.parseColor(color)));

        return view;
    }

    /* Public Methods */
    public void enableEditMode(boolean enable) { mIsEditMode = enable; }
    public boolean isEditMode() { return mIsEditMode; }

    /* Listeners */
    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    /* Private Methods */
    private Drawable getDrawableWithRadius( int strokeColor) {
        GradientDrawable shape = new GradientDrawable();
        // The eight values are x and y radii for the four corners, giving every corner the same
        // 20-pixel rounding. The argument becomes the fill color.
        shape.setCornerRadii(new float[] { 20,20,20,20,20,20,20,20});
        shape.setColor(strokeColor);

        return shape;
    }
}
