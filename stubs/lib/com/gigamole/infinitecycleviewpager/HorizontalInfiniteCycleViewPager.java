/*
 * Stand-in for the InfiniteCycleViewPager library (com.gigamole.infinitecycleviewpager), which no
 * registry serves: a horizontal ViewPager whose pages repeat without end in both directions, with
 * only the members the app calls (setAdapter, and getRealItem for the app's item index).
 */
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class HorizontalInfiniteCycleViewPager extends ViewPager {

    private CycleAdapter mCycleAdapter;

    public HorizontalInfiniteCycleViewPager(Context context) {
        super(context);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the adapter's pages in a cycle, starting at its first item. */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        mCycleAdapter = adapter == null ? null : new CycleAdapter(this, adapter);
        super.setAdapter(mCycleAdapter);
        if (mCycleAdapter != null) {
            setCurrentItem(mCycleAdapter.middleOf(0), false);
        }
    }

    /** Index of the current page in the app's adapter. */
    public int getRealItem() {
        return mCycleAdapter == null ? getCurrentItem() : mCycleAdapter.toReal(getCurrentItem());
    }
}
