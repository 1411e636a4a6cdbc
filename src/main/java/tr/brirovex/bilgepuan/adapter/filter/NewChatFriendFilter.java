package tr.brirovex.bilgepuan.adapter.filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tr.brirovex.bilgepuan.adapter.NewChatFriendListAdapter;
import tr.brirovex.bilgepuan.manager.api.model.NewChatFriend;

/**
 * Filters the rows of NewChatFriendListAdapter by name:
 * a row stays when its name contains the typed text, ignoring case.
 * Empty text brings back every row. The result is published as a new list into the
 * adapter's mNewChatFriendList, so the source list itself is never changed.
 */
public class NewChatFriendFilter extends Filter {

    private final List<NewChatFriend> mSourceList;
    private final NewChatFriendListAdapter mAdapter;

    public NewChatFriendFilter(List<NewChatFriend> sourceList, NewChatFriendListAdapter adapter) {
        mSourceList = sourceList;
        mAdapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
        List<NewChatFriend> filtered = new ArrayList<>();
        for (NewChatFriend item : mSourceList) {
            String name = item.getName();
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
        mAdapter.mNewChatFriendList = (List<NewChatFriend>) results.values;
        mAdapter.notifyDataSetChanged();
    }
}
