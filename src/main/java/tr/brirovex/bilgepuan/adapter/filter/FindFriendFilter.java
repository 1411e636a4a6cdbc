package tr.brirovex.bilgepuan.adapter.filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tr.brirovex.bilgepuan.adapter.FindFriendListAdapter;
import tr.brirovex.bilgepuan.manager.api.model.Friend;

/**
 * Filters the rows of FindFriendListAdapter by user name:
 * a row stays when its user name contains the typed text, ignoring case.
 * Empty text brings back every row. The result is published as a new list into the
 * adapter's mFriendList, so the source list itself is never changed.
 */
public class FindFriendFilter extends Filter {

    private final List<Friend> mSourceList;
    private final FindFriendListAdapter mAdapter;

    public FindFriendFilter(List<Friend> sourceList, FindFriendListAdapter adapter) {
        mSourceList = sourceList;
        mAdapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
        List<Friend> filtered = new ArrayList<>();
        for (Friend item : mSourceList) {
            String name = item.getmUsername();
            if (query.isEmpty() || (name != null && name.toLowerCase(Locale.getDefault()).contains(query))) {
                filtered.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = filtered;
        results.count = filtered.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        mAdapter.mFriendList = (List<Friend>) results.values;
        mAdapter.notifyDataSetChanged();
    }
}
