/*
 * Stand-in for the shop's backend, which can't be had: part of a small working replacement
 * written from the app's own callers (see StandInServer).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One request as the app sends it: query string, form body, JSON body or multipart parts. The
 * accessors look in the JSON body, then the form, then the query, so a handler need not care how
 * a value came.
 */
final class Req {

    /** One part of a multipart body. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Gson GSON = new Gson();

    final String method;
    final String path;
    final Map<String, String> headers = new LinkedHashMap<>();
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> form = new LinkedHashMap<>();
    final List<Part> parts = new ArrayList<>();
    JsonElement json;

    Req(String method, String path, String rawQuery, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.path = path;
        headers.forEach((k, v) -> this.headers.put(k.toLowerCase(Locale.ROOT), v));
        parseUrlEncoded(rawQuery, query);
        String type = header("content-type").toLowerCase(Locale.ROOT);
        if (body.length > 0) {
            if (type.startsWith("multipart/")) {
                parseMultipart(body, boundary(header("content-type")));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{") || text.startsWith("[")) {
                    try {
                        json = GSON.fromJson(text, JsonElement.class);
                    } catch (RuntimeException e) {
                        json = null;
                    }
                } else if (text.contains("=")) {
                    parseUrlEncoded(text, form);
                }
            }
        }
    }

    String header(String name) {
        String v = headers.get(name.toLowerCase(Locale.ROOT));
        return v == null ? "" : v;
    }

    JsonObject body() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The raw value under name, from the JSON body, the form or the query; null when absent. */
    JsonElement raw(String name) {
        JsonObject b = body();
        if (b.has(name) && !b.get(name).isJsonNull()) {
            return b.get(name);
        }
        String v = form.containsKey(name) ? form.get(name) : query.get(name);
        if (v != null) {
            return new com.google.gson.JsonPrimitive(v);
        }
        for (Part p : parts) {
            if (p.name.equals(name) && p.filename == null) {
                return new com.google.gson.JsonPrimitive(new String(p.bytes, StandardCharsets.UTF_8));
            }
        }
        return null;
    }

    boolean has(String name) {
        return !str(name).isEmpty();
    }

    String str(String name) {
        JsonElement e = raw(name);
        if (e == null) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** The first non-empty value among the given names. */
    String first(String... names) {
        for (String n : names) {
            String v = str(n);
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    int integer(String name, int def) {
        String v = str(name);
        try {
            return v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A list value: a JSON array, or a comma separated string. */
    List<String> list(String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = raw(name);
        if (e == null) {
            return out;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) {
                    out.add(x.getAsString().trim());
                } else if (x.isJsonObject()) {
                    JsonObject o = x.getAsJsonObject();
                    for (String k : new String[] {"cartId", "id", "productId"}) {
                        if (o.has(k)) {
                            out.add(o.get(k).getAsString());
                            break;
                        }
                    }
                }
            }
        } else {
            for (String s : str(name).split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    /** Every string found anywhere in the JSON body (used where the app's key name is open). */
    List<String> allBodyStrings() {
        List<String> out = new ArrayList<>();
        collect(json, out);
        form.values().forEach(v -> out.addAll(List.of(v.split(","))));
        query.values().forEach(v -> out.addAll(List.of(v.split(","))));
        return out;
    }

    private static void collect(JsonElement e, List<String> out) {
        if (e == null || e.isJsonNull()) {
            return;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                collect(x, out);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                collect(x.getValue(), out);
            }
        } else {
            for (String s : e.getAsString().split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
    }

    Part filePart() {
        for (Part p : parts) {
            if (p.filename != null) {
                return p;
            }
        }
        return parts.isEmpty() ? null : parts.get(0);
    }

    /** All plain values sent, as one map (body keys, form, query). */
    Map<String, String> allParams() {
        Map<String, String> m = new LinkedHashMap<>(query);
        m.putAll(form);
        for (Map.Entry<String, JsonElement> e : body().entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                m.put(e.getKey(), e.getValue().getAsString());
            } else if (e.getValue().isJsonArray() || e.getValue().isJsonObject()) {
                m.put(e.getKey(), e.getValue().toString());
            }
        }
        return m;
    }

    static JsonArray arr(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return "";
    }

    private void parseMultipart(byte[] body, String boundary) {
        if (boundary.isEmpty()) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next delimiter
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(body, headEnd + 4, Math.max(0, dataEnd - headEnd - 4));
            String name = "";
            String filename = null;
            String ctype = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = line.contains("filename=") ? attr(line, "filename") : null;
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            parts.add(new Part(name, filename, ctype, data.toByteArray()));
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return "";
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
