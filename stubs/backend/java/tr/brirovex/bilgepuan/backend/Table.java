package tr.brirovex.bilgepuan.backend;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/**
 * Backend stand-in (the app's real backend cannot be had): one table of its in-memory state, a
 * mutable list of rows loaded from a section of backend-data.txt. Being an ArrayList, it also
 * offers add, remove, removeIf, stream, ... directly.
 */
public final class Table extends ArrayList<Row> {

    private final String name;
    private final List<String> columns = new ArrayList<>();

    public Table(String name, Collection<String> columns) {
        this.name = name;
        this.columns.addAll(columns);
    }

    public String name() {
        return name;
    }

    public List<String> columns() {
        return columns;
    }

    /** The first row whose column equals the value, or null. */
    public Row find(String column, String value) {
        for (Row row : this) {
            if (row.get(column).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The first row that matches, or null. */
    public Row find(Predicate<Row> condition) {
        for (Row row : this) {
            if (condition.test(row)) {
                return row;
            }
        }
        return null;
    }

    /** All rows whose column equals the value, in table order. */
    public List<Row> findAll(String column, String value) {
        return findAll(row -> row.get(column).equals(value));
    }

    /** All rows that match, in table order. */
    public List<Row> findAll(Predicate<Row> condition) {
        List<Row> found = new ArrayList<>();
        for (Row row : this) {
            if (condition.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    /**
     * Appends a row: every column of the table starts as "", then the column/value pairs are set,
     * e.g. insert("id", table.nextId(), "name", "Ali"). Returns the new row.
     */
    public Row insert(Object... columnValuePairs) {
        Row row = new Row();
        for (String column : columns) {
            row.set(column, "");
        }
        set(row, columnValuePairs);
        add(row);
        return row;
    }

    /** Sets the column/value pairs on every row whose column equals the value; returns the count. */
    public int update(String column, String value, Object... columnValuePairs) {
        List<Row> rows = findAll(column, value);
        for (Row row : rows) {
            set(row, columnValuePairs);
        }
        return rows.size();
    }

    /** Removes every row whose column equals the value; returns the count. */
    public int delete(String column, String value) {
        int before = size();
        removeIf(row -> row.get(column).equals(value));
        return before - size();
    }

    /** One more than the largest number in the "id" column (1 for an empty table). */
    public int nextId() {
        int max = 0;
        for (Row row : this) {
            max = Math.max(max, row.getInt("id"));
        }
        return max + 1;
    }

    /** The given columns of each row, in order: the list form that Reply.join writes. */
    public static List<List<String>> pick(Collection<Row> rows, String... columns) {
        List<List<String>> list = new ArrayList<>();
        for (Row row : rows) {
            list.add(row.pick(columns));
        }
        return list;
    }

    private static void set(Row row, Object[] columnValuePairs) {
        if (columnValuePairs.length % 2 != 0) {
            throw new IllegalArgumentException("column/value pairs expected");
        }
        for (int i = 0; i < columnValuePairs.length; i += 2) {
            row.set((String) columnValuePairs[i], columnValuePairs[i + 1]);
        }
    }
}
