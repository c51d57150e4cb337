// Backend stand-in: one request as a handler sees it (host, method, path, query, headers, body), with readers for
// the body forms the app sends (JSON, form fields, multipart parts).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.mockwebserver.RecordedRequest;

public final class Call {
    public final String host;
    public final String method;
    /** Path without the slashes around it and without the query, e.g. "mobileService2024.ashx". */
    public final String path;
    public final Map<String, String> query;
    public final Headers headers;
    public final byte[] body;
    private JsonElement json;

    Call(RecordedRequest request) {
        String hostHeader = request.getHeader("Host");
        String h = hostHeader == null ? "localhost" : hostHeader;
        int colon = h.lastIndexOf(':');
        host = (colon > 0 ? h.substring(0, colon) : h).toLowerCase(Locale.ROOT);
        method = request.getMethod();
        String target = request.getPath() == null ? "/" : request.getPath();
        int q = target.indexOf('?');
        path = trimSlashes(q < 0 ? target : target.substring(0, q));
        query = parsePairs(q < 0 ? "" : target.substring(q + 1));
        headers = request.getHeaders();
        body = request.getBody().readByteArray();
    }

    private static String trimSlashes(String p) {
        int start = 0, end = p.length();
        while (start < end && p.charAt(start) == '/') start++;
        while (end > start && p.charAt(end - 1) == '/') end--;
        return p.substring(start, end);
    }

    /** name=value pairs joined by '&', percent-decoded; the last of a repeated name wins. */
    public static Map<String, String> parsePairs(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return out;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(decode(name), decode(value));
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    public String header(String name) {
        return headers.get(name);
    }

    /** The bearer token of the Authorization header, or null. */
    public String bearer() {
        String auth = header("Authorization");
        if (auth == null) return null;
        return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as JSON (JsonNull when empty or not JSON). */
    public JsonElement json() {
        if (json == null) {
            try {
                String t = text().trim();
                json = t.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(t);
            } catch (RuntimeException e) {
                json = JsonNull.INSTANCE;
            }
        }
        return json;
    }

    /** The body as a JSON object (empty when it is none). */
    public JsonObject obj() {
        JsonElement e = json();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Form fields of an x-www-form-urlencoded body. */
    public Map<String, String> form() {
        return parsePairs(text());
    }

    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body, in order. */
    public List<Part> parts() {
        List<Part> out = new ArrayList<>();
        String type = header("Content-Type");
        if (type == null || !type.contains("boundary=")) return out;
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            String name = null, fileName = null, contentType = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            out.add(new Part(name, fileName, contentType, data));
            pos = next;
        }
        return out;
    }

    private static String attribute(String line, String attr) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(attr + "=")) return p.substring(attr.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    @Override
    public String toString() {
        return method + " " + host + "/" + path;
    }
}
