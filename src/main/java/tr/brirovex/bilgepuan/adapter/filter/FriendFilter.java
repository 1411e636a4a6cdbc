/*
 * Name filter for FriendListAdapter: NameFilter matches on each Friend's user name, and the result
 * replaces the adapter's mFriendList.
 */
package tr.brirovex.bilgepuan.adapter.filter;

import java.util.List;

import tr.brirovex.bilgepuan.activities.friends.FriendListAdapter;
import tr.brirovex.bilgepuan.manager.api.model.Friend;

/**
 * Filters the rows of FriendListAdapter by user name into its mFriendList.
 */
public class FriendFilter extends NameFilter<Friend> {

    private final FriendListAdapter mAdapter;

    public FriendFilter(List<Friend> sourceList, FriendListAdapter adapter) {
        super(sourceList);
        mAdapter = adapter;
    }

    @Override
    String nameOf(Friend item) {
        return item.getmUsername();
    }

    @Override
    void publish(List<Friend> rows) {
        // Assigns a fresh filtered list, leaving the full source intact for the next query.
        mAdapter.mFriendList = rows;
        mAdapter.notifyDataSetChanged();
    }
}
