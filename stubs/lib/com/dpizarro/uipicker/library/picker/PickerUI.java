/*
 * Stand-in for the UIPicker library (com.dpizarro.uipicker), which no registry serves: a panel
 * holding a wheel-like list of strings, with only the members the app calls. slide() / slide(int)
 * open the panel (at the given item) or close it when it is open. The item in the middle row is
 * the chosen one: when a scroll stops, the nearest item snaps to the middle and is reported to
 * the PickerUIItemClickListener; a tap moves the tapped item to the middle and reports it too,
 * and with clickable items and auto-dismiss on, the tap also closes the panel. The middle row is
 * framed by two lines. Blur is accepted and not drawn.
 */
package com.dpizarro.uipicker.library.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PickerUI extends LinearLayout {

    /** Rows shown at once; the middle one holds the chosen item. */
    private static final int VISIBLE_ROWS = 5;

    public interface PickerUIItemClickListener {
        void onItemClickPickerUI(int which, int position, String valueResult);
    }

    private final List<String> mItems = new ArrayList<>();
    private final ListView mList;
    private final ItemAdapter mAdapter = new ItemAdapter();
    private final Paint mLinePaint = new Paint();
    private final int mRowHeight;

    private int mSelected = 0;
    private int mColorCenter = Color.BLACK;
    private int mColorNoCenter = Color.GRAY;
    private boolean mItemsClickables = true;
    private boolean mAutoDismiss = true;
    private PickerUIItemClickListener mListener;

    public PickerUI(Context context) {
        this(context, null);
    }

    public PickerUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        mRowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        mLinePaint.setColor(Color.BLACK);
        mLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));

        mList = new ListView(context);
        mList.setDivider(null);
        mList.setVerticalScrollBarEnabled(false);
        mList.setClipToPadding(false);
        int edge = mRowHeight * (VISIBLE_ROWS / 2);
        mList.setPadding(0, edge, 0, edge);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                centre(position);
                choose(position);
                if (mItemsClickables && mAutoDismiss && getVisibility() == VISIBLE) {
                    setVisibility(GONE);
                }
            }
        });
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    int nearest = nearestToMiddle();
                    if (nearest >= 0) {
                        centre(nearest);
                        if (nearest != mSelected) {
                            choose(nearest);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, mRowHeight * VISIBLE_ROWS));

        // The panel stays closed until slide() is called.
        setVisibility(GONE);
    }

    /** Replaces the items; null leaves the picker empty. */
    public void setItems(Context context, List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mAdapter.notifyDataSetChanged();
        centre(clamp(mSelected));
    }

    public void setSettings(PickerUISettings settings) {
        setItems(getContext(), settings.items);
        mAutoDismiss = settings.autoDismiss;
        mItemsClickables = settings.itemsClickables;
    }

    /** Text colour of the middle row (colour resource). */
    public void setColorTextCenter(int colorRes) {
        mColorCenter = ContextCompat.getColor(getContext(), colorRes);
        mAdapter.notifyDataSetChanged();
    }

    /** Text colour of the other rows (colour resource). */
    public void setColorTextNoCenter(int colorRes) {
        mColorNoCenter = ContextCompat.getColor(getContext(), colorRes);
        mAdapter.notifyDataSetChanged();
    }

    /** Panel background: a colour or drawable resource. */
    public void setBackgroundColorPanel(int res) {
        setBackgroundResource(res);
    }

    /** Colour of the two lines around the middle row (colour resource). */
    public void setLinesColor(int colorRes) {
        mLinePaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setItemsClickables(boolean itemsClickables) {
        mItemsClickables = itemsClickables;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
    }

    public void setOnClickItemPickerUIListener(PickerUIItemClickListener listener) {
        mListener = listener;
    }

    /** Opens the panel at the current item, or closes it when open. */
    public void slide() {
        slide(mSelected);
    }

    /** Opens the panel with the given item in the middle, or closes it when open. */
    public void slide(int position) {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            return;
        }
        mSelected = position;
        centre(clamp(position));
        setVisibility(VISIBLE);
    }

    private int clamp(int position) {
        if (mItems.isEmpty()) return 0;
        return Math.max(0, Math.min(position, mItems.size() - 1));
    }

    private void centre(int position) {
        if (position >= 0 && position < mItems.size()) {
            // With the top padding of two rows, an item at offset 0 sits in the middle row.
            mList.setSelectionFromTop(position, 0);
        }
    }

    private int nearestToMiddle() {
        int middle = mList.getHeight() / 2;
        int best = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < mList.getChildCount(); i++) {
            View child = mList.getChildAt(i);
            int distance = Math.abs((child.getTop() + child.getBottom()) / 2 - middle);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = mList.getFirstVisiblePosition() + i;
            }
        }
        return best < mItems.size() ? best : -1;
    }

    private void choose(int position) {
        mSelected = position;
        mAdapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onItemClickPickerUI(getId(), position, mItems.get(position));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int top = mList.getTop() + mRowHeight * (VISIBLE_ROWS / 2);
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mRowHeight, getWidth(), top + mRowHeight, mLinePaint);
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public String getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(parent.getContext());
                row.setGravity(Gravity.CENTER);
                row.setSingleLine(true);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, mRowHeight));
            }
            row.setText(mItems.get(position));
            row.setTextColor(position == mSelected ? mColorCenter : mColorNoCenter);
            return row;
        }
    }
}
