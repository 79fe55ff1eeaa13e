// Part of the server stand-in (stands in for the app's real server): one parsed index.php request.
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Query, form and multipart values in one flat map, keyed exactly as sent ("data[uid]", "uid"...).
 * A later value with the same key replaces the earlier one; body values come after the query.
 */
public final class Request {

    /** A multipart part that carried a file name. */
    public static final class FilePart {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final int PAGE_SIZE = 10;
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILE_NAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    public final String method;
    /** The URL's query as sent, before decoding ("" when none). */
    public final String query;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, FilePart> files = new LinkedHashMap<>();

    public Request(String method, String rawQuery, String contentType, byte[] body) {
        this.method = method;
        this.query = rawQuery == null ? "" : rawQuery;
        parseUrlEncoded(rawQuery);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            Matcher b = BOUNDARY.matcher(contentType);
            if (b.find()) {
                parseMultipart(body, b.group(1));
            }
        }
    }

    /** The value sent under key, or "" when absent. */
    public String get(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    /** The value as an int, or def when absent or not a number. */
    public int getInt(String key, int def) {
        try {
            return Integer.parseInt(get(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The page that the "page" parameter asks for (from 1, ten items each) of all; empty past the end. */
    public <T> List<T> page(List<T> all) {
        int from = Math.min(all.size(), (Math.max(1, getInt("page", 1)) - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }

    /** The uploaded file under key, or null. */
    public FilePart file(String key) {
        return files.get(key);
    }

    /** "s=..&c=..&m=.." of this request. */
    public String route() {
        return "s=" + get("s") + "&c=" + get("c") + "&m=" + get("m");
    }

    private void parseUrlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            parsePart(body, start, next);
            pos = next;
        }
    }

    /** One part between two delimiters: CRLF, headers, blank line, content, CRLF. */
    private void parsePart(byte[] body, int from, int to) {
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headerEnd = indexOf(body, blank, from);
        if (headerEnd < 0 || headerEnd > to) {
            return;
        }
        String headers = new String(body, from, headerEnd - from, StandardCharsets.UTF_8);
        int contentStart = headerEnd + blank.length;
        int contentEnd = Math.max(contentStart, to - 2); // drop the CRLF before the delimiter
        String disposition = "";
        String partType = "";
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String header = line.substring(0, colon).trim().toLowerCase();
            if (header.equals("content-disposition")) {
                disposition = line.substring(colon + 1).trim();
            } else if (header.equals("content-type")) {
                partType = line.substring(colon + 1).trim();
            }
        }
        Matcher name = NAME.matcher(disposition);
        if (!name.find()) {
            return;
        }
        Matcher fileName = FILE_NAME.matcher(disposition);
        byte[] content = Arrays.copyOfRange(body, contentStart, contentEnd);
        if (fileName.find()) {
            files.put(name.group(1), new FilePart(name.group(1), fileName.group(1), partType, content));
        } else {
            params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
