/*
 * Name filter for NewChatFriendListAdapter: NameFilter matches on each NewChatFriend's name, and
 * the result replaces the adapter's mNewChatFriendList.
 */
package tr.brirovex.bilgepuan.adapter.filter;

import java.util.List;

import tr.brirovex.bilgepuan.adapter.NewChatFriendListAdapter;
import tr.brirovex.bilgepuan.manager.api.model.NewChatFriend;

/**
 * Filters the rows of NewChatFriendListAdapter by name into its mNewChatFriendList.
 */
public class NewChatFriendFilter extends NameFilter<NewChatFriend> {

    private final NewChatFriendListAdapter mAdapter;

    public NewChatFriendFilter(List<NewChatFriend> sourceList, NewChatFriendListAdapter adapter) {
        super(sourceList);
        mAdapter = adapter;
    }

    @Override
    String nameOf(NewChatFriend item) {
        return item.getName();
    }

    @Override
    void publish(List<NewChatFriend> rows) {
        // The adapter reads this list from now on; the source list stays the complete set.
        mAdapter.mNewChatFriendList = rows;
        mAdapter.notifyDataSetChanged();
    }
}
