/*
 * Stand-in for the InfiniteCycleViewPager library (com.gigamole.infinitecycleviewpager), which no
 * registry serves: a ViewPager turned on its side (pages stacked vertically, swiped up and down)
 * whose pages repeat without end, with only the members the app calls: setAdapter,
 * setScrollDuration (length of one page scroll, in ms) and startAutoScroll (moves on one page at
 * a time, forwards when true, while the view is attached).
 */
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class VerticalInfiniteCycleViewPager extends ViewPager {

    /** Time a page stays before auto-scroll moves on, on top of the scroll itself. */
    private static final int AUTO_SCROLL_PAUSE = 2000;
    private static final int DEFAULT_SCROLL_DURATION = 500;

    private int mScrollDuration = DEFAULT_SCROLL_DURATION;
    private boolean mAutoScroll;
    private boolean mAutoScrollForward = true;

    private final Runnable mAutoScrollStep = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (mAutoScroll && adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + (mAutoScrollForward ? 1 : -1);
                if (next >= 0 && next < adapter.getCount()) {
                    setCurrentItem(next, true);
                }
            }
            scheduleAutoScroll();
        }
    };

    public VerticalInfiniteCycleViewPager(Context context) {
        this(context, null);
    }

    public VerticalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each page is moved back over the horizontal offset the pager gives it and down by the
        // same fraction of the height, so the pages stack vertically.
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /** Shows the adapter's pages in a cycle, starting at its first item. */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        CycleAdapter cycle = adapter == null ? null : new CycleAdapter(this, adapter);
        super.setAdapter(cycle);
        if (cycle != null) {
            setCurrentItem(cycle.middleOf(0), false);
        }
    }

    /** Length of one animated page change, in milliseconds. */
    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new FixedDurationScroller(getContext()));
        } catch (ReflectiveOperationException e) {
            Log.w("InfiniteCycleViewPager", "scroll duration not applied", e);
        }
    }

    /** Moves on one page at a time, forwards when positive is true, until the view detaches. */
    public void startAutoScroll(boolean positive) {
        mAutoScroll = true;
        mAutoScrollForward = positive;
        scheduleAutoScroll();
    }

    private void scheduleAutoScroll() {
        removeCallbacks(mAutoScrollStep);
        if (mAutoScroll) {
            postDelayed(mAutoScrollStep, AUTO_SCROLL_PAUSE + mScrollDuration);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoScrollStep);
        super.onDetachedFromWindow();
    }

    /** Swaps x and y (scaled to the view's size), so a vertical drag works as a horizontal one. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Children get the event with its own coordinates back.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    private class FixedDurationScroller extends Scroller {
        FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }
}
