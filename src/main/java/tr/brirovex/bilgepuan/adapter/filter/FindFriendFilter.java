/*
 * Name filter for FindFriendListAdapter: NameFilter matches on each Friend's user name, and the
 * matching rows replace the adapter's mFriendList.
 */
package tr.brirovex.bilgepuan.adapter.filter;

import java.util.List;

import tr.brirovex.bilgepuan.adapter.FindFriendListAdapter;
import tr.brirovex.bilgepuan.manager.api.model.Friend;

/**
 * Filters the rows of FindFriendListAdapter by user name into its mFriendList.
 */
public class FindFriendFilter extends NameFilter<Friend> {

    private final FindFriendListAdapter mAdapter;

    public FindFriendFilter(List<Friend> sourceList, FindFriendListAdapter adapter) {
        super(sourceList);
        mAdapter = adapter;
    }

    @Override
    String nameOf(Friend item) {
        return item.getmUsername();
    }

    @Override
    void publish(List<Friend> rows) {
        // A new list each time; the source list stays whole, so later searches cover every friend.
        mAdapter.mFriendList = rows;
        mAdapter.notifyDataSetChanged();
    }
}
