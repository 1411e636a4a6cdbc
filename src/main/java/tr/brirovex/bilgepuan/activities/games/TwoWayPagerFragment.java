/*
 * Supplies the fragment_two_way layout as a fragment's view and, once the view exists, looks up
 * the horizontal infinite-cycle pager in it.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;

import tr.brirovex.bilgepuan.R;

public class TwoWayPagerFragment extends Fragment
{
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to
        // container itself; the container still supplies layout parameters.
        return inflater.inflate(R.layout.fragment_two_way, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final HorizontalInfiniteCycleViewPager infiniteCycleViewPager = view.findViewById(R.id.hicvp);
    }
}
