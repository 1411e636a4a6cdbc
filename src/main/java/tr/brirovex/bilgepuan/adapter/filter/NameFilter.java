package tr.brirovex.bilgepuan.adapter.filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filters list rows by name (FriendFilter, FindFriendFilter, NewChatFriendFilter): a row stays
 * when its name contains the typed text, ignoring case. Empty text brings back every row. The
 * result is published as a new list into the adapter, so the source list itself is never changed.
 */
abstract class NameFilter<T> extends Filter {

    private final List<T> mSourceList;

    NameFilter(List<T> sourceList) {
        mSourceList = sourceList;
    }

    abstract String nameOf(T item);

    abstract void publish(List<T> rows);

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
        List<T> filtered = new ArrayList<>();
        for (T item : mSourceList) {
            String name = nameOf(item);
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
        publish((List<T>) results.values);
    }
}
