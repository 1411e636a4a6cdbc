/*
 * Shows the fragment_vertical layout and starts a vertical infinite-cycle pager in it, fed by a
 * VerticalPagerAdapter, scrolling on its own.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gigamole.infinitecycleviewpager.VerticalInfiniteCycleViewPager;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.adapters.VerticalPagerAdapter;

public class VerticalPagerFragment extends Fragment
{

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflates without attaching, leaving the fragment manager to add the view to container,
        // which still provides the layout parameters.
        return inflater.inflate(R.layout.fragment_vertical, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final VerticalInfiniteCycleViewPager infiniteCycleViewPager = view.findViewById(R.id.vicvp);
        // Runs in onViewCreated, so the fragment is attached and getContext is available for the
        // adapter.
        infiniteCycleViewPager.setAdapter(new VerticalPagerAdapter(getContext()));
        // Sets the duration of each scroll step; the library measures it in milliseconds, so one
        // step takes one second.
        infiniteCycleViewPager.setScrollDuration(1000);
        infiniteCycleViewPager.startAutoScroll(true);
    }

}
