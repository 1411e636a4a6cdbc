/*
 * Keeps mIndex, the adapter position of the top card, and rebuilds all children from it in
 * loadCards when the adapter, visible count or index changes. Every touch goes to onTouchEvent,
 * which measures the finger's offset from the down point and moves and tilts the top card. While a
 * throw-off animation runs, touches are ignored; when it ends mIndex advances, the cards reload
 * and only then is discarded called.
 */
package tr.brirovex.bilgepuan.cardstack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * A stack of cards built from an Adapter, the top card drawn last (it is the last child). The top
 * card follows the finger; on release the listener's swipeEnd decides whether it is thrown off
 * the screen (discarded, and the next card comes up) or goes back. A tap without a drag is
 * reported as topCardTapped. A new adapter starts a new stack at its first card.
 *
 * Sections and directions: 0 up-left, 1 up-right, 2 down-left, 3 down-right.
 */
public class CardStack extends FrameLayout {

    public interface CardEventListener {
        boolean swipeEnd(int section, float distance);

        boolean swipeStart(int section, float distance);

        boolean swipeContinue(int section, float distanceX, float distanceY);

        void discarded(int index, int direction);

        void topCardTapped();
    }

    private Adapter mAdapter;
    private CardEventListener mListener;
    private int mContentResource;
    /**
     * The default of 1 builds only the top card.
     */
    private int mVisibleCardNum = 1;
    /**
     * With swiping off, a move never starts a drag, so each release is reported as a tap.
     */
    private boolean mCanSwipe = true;
    /**
     * Cards below the top use mIndex+1, mIndex+2 and so on.
     */
    private int mIndex;

    /**
     * Pixel distance a finger must move before a touch counts as a drag.
     */
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private boolean mDragging;
    /**
     * Set for the whole throw-off animation; touches are refused until it ends.
     */
    private boolean mAnimating;

    public CardStack(Context context) {
        this(context, null);
    }

    public CardStack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The layout each card is inflated from; the adapter fills it as its convertView. */
    public void setContentResource(int layoutRes) {
        mContentResource = layoutRes;
    }

    public void setListener(CardEventListener listener) {
        mListener = listener;
    }

    public void setCanSwipe(boolean canSwipe) {
        mCanSwipe = canSwipe;
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        // Resetting here makes a new adapter start at its first card.
        mIndex = 0;
        loadCards();
    }

    public void setVisibleCardNum(int visibleCardNum) {
        mVisibleCardNum = visibleCardNum;
        loadCards();
    }

    private void loadCards() {
        removeAllViews();
        // All views are removed even without an adapter, so clearing the adapter empties the
        // stack.
        if (mAdapter == null) return;
        // E.g. 5 items, mIndex 3, visible 3 gives min(3,2)=2 cards; once mIndex reaches the count,
        // nothing is built.
        int shown = Math.min(mVisibleCardNum, mAdapter.getCount() - mIndex);
        // 8 dp per level, converted to pixels.
        float step = 8 * getResources().getDisplayMetrics().density;
        // the lowest card first, so the card at mIndex ends up on top
        for (int i = shown - 1; i >= 0; i--) {
            // Without a content resource the adapter gets a null convertView and must build its
            // own view.
            View convertView = mContentResource != 0
                    ? LayoutInflater.from(getContext()).inflate(mContentResource, this, false) : null;
            View card = mAdapter.getView(mIndex + i, convertView, this);
            // E.g. the card at i=2 sits 16 dp lower and is scaled to 0.92.
            card.setTranslationY(i * step);
            card.setScaleX(1f - 0.04f * i);
            card.setScaleY(1f - 0.04f * i);
            addView(card);
        }
    }

    private View topCard() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private static int section(float dx, float dy) {
        // E.g. dx=-10, dy=5 gives 2+0=2, down-left; a zero offset counts as up or left.
        return (dy > 0 ? 2 : 0) + (dx > 0 ? 1 : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any card present makes every touch come here, so views inside a card never get touches.
        return topCard() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = topCard();
        // Returning false on a down while animating drops the rest of that gesture.
        if (top == null || mAnimating) return false;
        // Worked out before the switch from the previous down point; on ACTION_DOWN these values
        // are not used.
        float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
        float distance = (float) Math.hypot(dx, dy);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mCanSwipe && distance > mTouchSlop) {
                    mDragging = true;
                    // swipeStart's return value is not used.
                    if (mListener != null) mListener.swipeStart(section(dx, dy), distance);
                }
                if (mDragging) {
                    top.setTranslationX(dx);
                    top.setTranslationY(dy);
                    // The tilt grows with the sideways offset: a drag of a third of the width
                    // tilts the card 5 degrees.
                    top.setRotation(getWidth() > 0 ? 15f * dx / getWidth() : 0f);
                    if (mListener != null) mListener.swipeContinue(section(dx, dy), dx, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    int section = section(dx, dy);
                    // Only a true from swipeEnd throws the card; without a listener it always goes
                    // back.
                    if (mListener != null && mListener.swipeEnd(section, distance)) {
                        discardTop(top, section, dx, dy);
                    } else {
                        putBack(top);
                    }
                } else if (mListener != null) {
                    mListener.topCardTapped();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // A cancelled drag returns the card without discarding it or reporting a tap.
                    putBack(top);
                }
                return true;
            default:
                return true;
        }
    }

    private void putBack(View card) {
        // Clearing the listener stops a listener left on the card's animator from running when
        // this return finishes.
        card.animate().translationX(0).translationY(0).rotation(0).setDuration(200).setListener(null);
    }

    private void discardTop(View card, final int direction, float dx, float dy) {
        // Captured so the callback reports the thrown card even after mIndex moves on.
        final int index = mIndex;
        // 1.5 times the larger side sends the card fully off the view along the drag direction.
        float far = Math.max(getWidth(), getHeight()) * 1.5f;
        // The floor of 1 avoids dividing by zero; e.g. dx=30, dy=40 gives length 50 and direction
        // (0.6, 0.8).
        float length = Math.max(1f, (float) Math.hypot(dx, dy));
        mAnimating = true;
        card.animate().translationX(dx / length * far).translationY(dy / length * far).setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mAnimating = false;
                        mIndex = index + 1;
                        // Reloaded before the callback, so the listener already sees the next card
                        // on top.
                        loadCards();
                        if (mListener != null) mListener.discarded(index, direction);
                    }
                });
    }
}
