// Stand-in for the app's server: one HTTP request's parameters (query, form or multipart) and its AppToken.
package com.fs.qpl.stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

class Req {
    final Map<String, String> params = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    String token;

    Req(String token, String query, String contentType, byte[] body) {
        this.token = token == null || token.isEmpty() ? null : token;
        parseForm(query);
        if (contentType == null) return;
        if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8));
        else if (contentType.startsWith("multipart/form-data")) parseMultipart(contentType, body);
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) return;
        try {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) params.put(URLDecoder.decode(pair, "UTF-8"), "");
                else params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** multipart/form-data: text parts become parameters, file parts files (by part name). */
    private void parseMultipart(String contentType, byte[] body) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1), sep = "--" + boundary;
        int at = all.indexOf(sep);
        while (at >= 0) {
            int start = at + sep.length();
            if (all.startsWith("--", start)) break;
            int headEnd = all.indexOf("\r\n\r\n", start), next = all.indexOf("\r\n" + sep, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(all.substring(start, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] data = all.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) {
                files.put(name, data);
                fileNames.put(name, fileName);
            } else if (name != null) params.put(name, new String(data, StandardCharsets.UTF_8));
            at = next + 2;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    /** The parameter, or null when absent or empty (Retrofit drops null values). */
    String str(String k) {
        String v = params.get(k);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    String need(String k, String msg) {
        String v = str(k);
        if (v == null) throw new Store.Fail(500, msg);
        return v;
    }

    Long lng(String k) {
        String v = str(k);
        try {
            return v == null ? null : Long.valueOf(v);
        } catch (NumberFormatException e) {
            throw new Store.Fail(500, "参数" + k + "格式不正确");
        }
    }

    long lng(String k, long def) {
        Long v = lng(k);
        return v == null ? def : v;
    }

    int page() {
        return (int) Math.max(1, lng("page", 1));
    }
}
