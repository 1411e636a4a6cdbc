package tr.brirovex.bilgepuan.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Backend stand-in (the app's real backend cannot be had): writes one reply,
 * {@code <response><rows><row><part1>..</part1>..</row></rows></response>}, each part the Base64
 * of its UTF-8 text. The parts are given in order and become part1, part2, ...: give exactly the
 * parts the app's response class reads (several are strict and fail on extra elements). "" is
 * written as an empty element; null leaves that part out (numbering still counts it).
 */
public final class Reply {

    /** Separators of lists inside a part, as util.Splitter reads them. */
    public static final String ROWS = "[##]", COLUMNS = "[#]";
    public static final String LINES = "[--]", FIELDS = "[-]";
    public static final String GROUPS = "[###]";

    private final String[] parts;

    private Reply(String[] parts) {
        this.parts = parts;
    }

    /** The reply with these parts (part1, part2, ...). */
    public static Reply of(Object... parts) {
        String[] texts = new String[parts.length];
        for (int i = 0; i < parts.length; i++) {
            texts[i] = parts[i] == null ? null : String.valueOf(parts[i]);
        }
        return new Reply(texts);
    }

    /** Rows joined with "[##]", columns with "[#]" (Splitter.split). */
    public static String join(List<? extends List<String>> rows) {
        return join(rows, ROWS, COLUMNS);
    }

    /** Rows joined with "[--]", columns with "[-]" (Splitter.splitLine). */
    public static String joinLines(List<? extends List<String>> rows) {
        return join(rows, LINES, FIELDS);
    }

    /** Rows joined with rowSeparator, the columns of each with columnSeparator. */
    public static String join(List<? extends List<String>> rows, String rowSeparator, String columnSeparator) {
        List<String> lines = new ArrayList<>();
        for (List<String> row : rows) {
            lines.add(String.join(columnSeparator, row));
        }
        return String.join(rowSeparator, lines);
    }

    String toXml() {
        StringBuilder xml = new StringBuilder("<response><rows><row>");
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] == null) {
                continue;
            }
            String tag = "part" + (i + 1);
            xml.append('<').append(tag).append('>')
                    .append(Base64.getEncoder().encodeToString(parts[i].getBytes(StandardCharsets.UTF_8)))
                    .append("</").append(tag).append('>');
        }
        return xml.append("</row></rows></response>").toString();
    }
}
