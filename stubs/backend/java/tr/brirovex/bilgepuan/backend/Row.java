package tr.brirovex.bilgepuan.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (the app's real backend cannot be had): one row of a table of its in-memory
 * state. Values are plain strings; a column that the row does not hold reads as "".
 */
public final class Row {

    private final Map<String, String> values = new LinkedHashMap<>();

    /** The value of the column, "" when the row has none. */
    public String get(String column) {
        String value = values.get(column);
        return value == null ? "" : value;
    }

    /** The value as a number, 0 when empty. */
    public int getInt(String column) {
        String value = get(column).trim();
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** Sets (updates) a column; any value is stored as its String.valueOf text. */
    public Row set(String column, Object value) {
        values.put(column, value == null ? "" : String.valueOf(value));
        return this;
    }

    /** The values of the given columns, in that order (one reply line, see Reply.join). */
    public List<String> pick(String... columns) {
        List<String> list = new ArrayList<>();
        for (String column : columns) {
            list.add(get(column));
        }
        return list;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
