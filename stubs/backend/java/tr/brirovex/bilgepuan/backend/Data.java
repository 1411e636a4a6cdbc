package tr.brirovex.bilgepuan.backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (the app's real backend cannot be had): reads its starting state from the
 * plain data file backend-data.txt (format described at the top of that file): sections
 * "[table]", each followed by a header line of column names and then one row per line, cells
 * separated by "|".
 */
final class Data {

    static final String RESOURCE = "/backend-data.txt";
    static final String SOURCE_PATH = "stubs/backend/data/backend-data.txt";

    private Data() {
    }

    /**
     * Opens the given file, else the test resource, else the file under the working directory.
     */
    static InputStream open(String path) throws IOException {
        if (path != null) {
            return new FileInputStream(path);
        }
        InputStream in = Data.class.getResourceAsStream(RESOURCE);
        if (in != null) {
            return in;
        }
        if (new File(SOURCE_PATH).isFile()) {
            return new FileInputStream(SOURCE_PATH);
        }
        throw new IOException("backend data not found: " + RESOURCE + " or " + SOURCE_PATH);
    }

    static Map<String, Table> load(String path) throws IOException {
        Map<String, Table> tables = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(open(path), StandardCharsets.UTF_8))) {
            Table table = null;
            String sectionName = null;
            String line;
            int number = 0;
            while ((line = reader.readLine()) != null) {
                number++;
                String trimmed = line.trim();
                if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                    continue;
                }
                if (trimmed.startsWith("[") && trimmed.endsWith("]") && !trimmed.contains("|")) {
                    sectionName = trimmed.substring(1, trimmed.length() - 1).trim();
                    if (tables.containsKey(sectionName)) {
                        throw new IOException("line " + number + ": section [" + sectionName + "] twice");
                    }
                    table = null;
                    continue;
                }
                if (sectionName == null) {
                    throw new IOException("line " + number + ": row outside of a [section]");
                }
                List<String> cells = cells(line);
                if (table == null) {
                    table = new Table(sectionName, cells);
                    tables.put(sectionName, table);
                    continue;
                }
                if (cells.size() > table.columns().size()) {
                    throw new IOException("line " + number + ": " + cells.size() + " cells, ["
                            + sectionName + "] has " + table.columns().size() + " columns");
                }
                Row row = new Row();
                for (int i = 0; i < table.columns().size(); i++) {
                    row.set(table.columns().get(i), i < cells.size() ? cells.get(i) : "");
                }
                table.add(row);
            }
        }
        return tables;
    }

    /** Splits on "|" and trims each cell; "\|" is a "|" inside a cell, "\n" a line break, "\\" a "\". */
    private static List<String> cells(String line) {
        List<String> cells = new ArrayList<>();
        StringBuilder cell = new StringBuilder();
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '\\' && i + 1 < line.length()) {
                char next = line.charAt(++i);
                cell.append(next == 'n' ? '\n' : next);
            } else if (c == '|') {
                cells.add(cell.toString().trim());
                cell.setLength(0);
            } else {
                cell.append(c);
            }
        }
        cells.add(cell.toString().trim());
        return cells;
    }
}
