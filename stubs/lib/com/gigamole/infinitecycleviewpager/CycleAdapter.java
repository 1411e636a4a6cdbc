/*
 * Stand-in for the InfiniteCycleViewPager library (com.gigamole.infinitecycleviewpager), which no
 * registry serves: the adapter wrapper both cycle pagers use. It repeats the app's adapter many
 * times over, so a pager that starts in the middle can be swiped on in either direction; each
 * position maps to the app's item at position % real count. When the app's item count changes,
 * the pager is put back in the middle copy on the same item.
 */
package com.gigamole.infinitecycleviewpager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

class CycleAdapter extends PagerAdapter {

    /** How often the real items are repeated; the pager starts in the middle copy. */
    private static final int COPIES = 1000;

    final PagerAdapter real;
    private int mLastCount;

    CycleAdapter(final ViewPager pager, PagerAdapter real) {
        this.real = real;
        mLastCount = real.getCount();
        real.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                int before = mLastCount;
                int item = before == 0 ? 0 : pager.getCurrentItem() % before;
                mLastCount = realCount();
                notifyDataSetChanged();
                if (before != mLastCount) {
                    pager.setCurrentItem(middleOf(Math.max(0, Math.min(item, mLastCount - 1))), false);
                }
            }
        });
    }

    int realCount() {
        return real.getCount();
    }

    /** Cycling needs at least two items; one or none are shown as they are. */
    boolean cycles() {
        return realCount() > 1;
    }

    int toReal(int position) {
        int count = realCount();
        return count == 0 ? 0 : position % count;
    }

    /** The position in the middle copy that shows the given real item. */
    int middleOf(int realPosition) {
        return cycles() ? realCount() * (COPIES / 2) + realPosition : realPosition;
    }

    @Override
    public int getCount() {
        return cycles() ? realCount() * COPIES : realCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return real.instantiateItem(container, toReal(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        real.destroyItem(container, toReal(position), object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        real.setPrimaryItem(container, toReal(position), object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        real.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        real.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(android.view.View view, Object object) {
        return real.isViewFromObject(view, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after a change, since one real item may stand at many positions.
        return real.getItemPosition(object) == POSITION_UNCHANGED ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return real.getPageTitle(toReal(position));
    }

    @Override
    public float getPageWidth(int position) {
        return real.getPageWidth(toReal(position));
    }

    @Override
    public Parcelable saveState() {
        return real.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        real.restoreState(state, loader);
    }
}
