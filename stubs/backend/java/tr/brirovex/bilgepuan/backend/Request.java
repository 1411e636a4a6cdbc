package tr.brirovex.bilgepuan.backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in (the app's real backend cannot be had): one request to POST /mobil/<name>.
 * Reads the query string, an application/x-www-form-urlencoded body or a multipart/form-data
 * body (text parts and one file part). The app sends each field as MIME Base64 of its UTF-8 text
 * (android.util.Base64.DEFAULT wraps lines at 76 characters): text() decodes it.
 */
public final class Request {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    /** A String part as Retrofit's Simple XML converter writes it: <string>BASE64</string>. */
    private static final Pattern XML_STRING = Pattern.compile("<string>(.*)</string>", Pattern.DOTALL);

    private final String name;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private String fileName;
    private byte[] fileBytes;

    Request(String name, String query, String contentType, byte[] body) {
        this.name = name;
        if (query != null) {
            parseForm(query);
        }
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            Matcher m = BOUNDARY.matcher(contentType);
            if (!m.find()) {
                throw new IllegalArgumentException("multipart without boundary");
            }
            parseMultipart(body, m.group(1));
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The endpoint name, the part of the path after /mobil/. */
    public String name() {
        return name;
    }

    public boolean has(String field) {
        return fields.containsKey(field);
    }

    /** The field as sent (still Base64 for the app's fields), "" when absent. */
    public String raw(String field) {
        String value = fields.get(field);
        return value == null ? "" : value;
    }

    /** The field's Base64 decoded to UTF-8 text, "" when absent or empty. */
    public String text(String field) {
        String value = raw(field);
        if (value.isEmpty()) {
            return "";
        }
        return new String(Base64.getMimeDecoder().decode(value), StandardCharsets.UTF_8);
    }

    /** The uploaded file's name as the multipart part gives it, or null without a file. */
    public String fileName() {
        return fileName;
    }

    /** The uploaded file's bytes, or null without a file. */
    public byte[] fileBytes() {
        return fileBytes;
    }

    @Override
    public String toString() {
        return name + " " + fields + (fileName == null ? "" : " file=" + fileName);
    }

    private void parseForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(urlDecode(key), urlDecode(value));
        }
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break; // closing delimiter
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4;
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);

            Matcher nameMatcher = NAME.matcher(headers);
            String partName = nameMatcher.find() ? nameMatcher.group(1) : "";
            Matcher fileMatcher = FILENAME.matcher(headers);
            if (fileMatcher.find()) {
                fileName = fileMatcher.group(1);
                fileBytes = content;
            } else {
                String text = new String(content, StandardCharsets.UTF_8);
                Matcher xml = XML_STRING.matcher(text);
                fields.put(partName, xml.matches() ? xml.group(1) : text);
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
