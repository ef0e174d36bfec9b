// Stand-in for the app's server (which cannot be had): HTTP API, pages, images, uploads and the classroom websocket.
package com.fs.qpl.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubServer {
    interface Api {
        JsonObject call(Req r);
    }

    private static StubServer instance;

    /** Base URLs, both ending in "/": what the app's RetrofitClient and Constants.WEBSOCKETURL read. */
    public final String url, wsUrl;
    private final Store store;
    private final HttpServer http;
    private final Classroom classroom;
    private final Map<String, Api> routes = new HashMap<>();

    /** One instance per class loader on 127.0.0.1, free ports; sets qpl.server and qpl.websocket. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer(0, 0);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        System.setProperty("qpl.server", instance.url);
        System.setProperty("qpl.websocket", instance.wsUrl);
        return instance;
    }

    /** Runs the server on ports 8080 (HTTP) and 8081 (websocket), or the two given. */
    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 8081);
        System.out.println("[stub-server] HTTP " + s.url + "  websocket " + s.wsUrl);
        Thread.currentThread().join();
    }

    StubServer(int port, int wsPort) throws IOException, InterruptedException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(url);
        AccountApi.register(store, routes);
        ContentApi.register(store, routes);
        TeacherApi.register(store, routes);
        OrderApi.register(store, routes);
        LessonApi.register(store, routes);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        classroom = new Classroom(wsPort);
        classroom.start();
        if (!classroom.started.await(10, TimeUnit.SECONDS)) throw new IOException("websocket port " + wsPort + " did not open");
        wsUrl = "ws://127.0.0.1:" + classroom.getPort() + "/";
        store.push = classroom::send;
    }

    /** The store, for tests: SMS codes, payment notify, the teacher's side, and the data itself. */
    public Store store() {
        return store;
    }

    public void stop() throws InterruptedException {
        http.stop(0);
        classroom.stop();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path.hashCode()));
            } else if (path.startsWith("upload/")) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(path.substring(7));
                }
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", file);
            } else if (path.startsWith("h5/") && store.pages.has(path.substring(3))) {
                String title = store.pages.getAsJsonArray(path.substring(3)).get(0).getAsString();
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                        + "</title></head><body><h3>" + title + "</h3>" + store.pages.getAsJsonArray(path.substring(3)).get(1).getAsString() + "</body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("download/") || path.startsWith("video/")) {
                String text = "stand-in file " + path + " (version " + Store.s(store.version, "versionName") + ")";
                send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : "application/vnd.android.package-archive", text.getBytes(StandardCharsets.UTF_8));
            } else {
                Api api = routes.get(path);
                JsonObject res;
                if (store.failing.contains(path)) {
                    store.failed.add(path);
                    send(ex, 500, "text/plain", "failing".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (api == null) res = Store.obj("code", 404, "msg", "接口不存在：" + path);
                else {
                    Req req = new Req(ex.getRequestHeaders().getFirst("AppToken"), ex.getRequestURI().getRawQuery(),
                            ex.getRequestHeaders().getFirst("Content-Type"), body);
                    synchronized (store) {
                        try {
                            res = api.call(req);
                        } catch (Store.Fail f) {
                            res = Store.obj("code", f.code, "msg", f.getMessage());
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            res = Store.obj("code", 500, "msg", "服务器繁忙，请稍后再试");
                        }
                    }
                }
                System.out.println("[stub-server] " + ex.getRequestMethod() + " /" + path + " -> " + res.get("code") + " " + res.get("msg").getAsString());
                send(ex, 200, "application/json; charset=utf-8", Store.GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** A 64x64 PNG in one soft colour picked by the seed: the image placeholder. */
    static byte[] png(int seed) throws IOException {
        int w = 64, h = 64, rgb = 0x808080 | (seed & 0x7f7f7f);
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int at = y * (1 + w * 3) + 1 + x * 3;
                raw[at] = (byte) (rgb >> 16);
                raw[at + 1] = (byte) (rgb >> 8);
                raw[at + 2] = (byte) rgb;
            }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return bytes.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** The classroom socket: the app connects at "/u:<uid>", sends heartbeats; the teacher's side pushes messages. */
    private class Classroom extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Classroom(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
            setReuseAddr(true);
            setConnectionLostTimeout(0);
        }

        int send(String userId, String text) {
            int n = 0;
            for (WebSocket c : getConnections())
                if (userId.equals(c.getAttachment()) && c.isOpen()) {
                    c.send(text);
                    n++;
                }
            return n;
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            try {
                conn.setAttachment(URLDecoder.decode(handshake.getResourceDescriptor().substring(1), "UTF-8"));
            } catch (Exception e) {
                conn.setAttachment(handshake.getResourceDescriptor());
            }
            System.out.println("[stub-server] classroom open " + conn.getAttachment());
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            try {
                JsonObject m = JsonParser.parseString(message).getAsJsonObject();
                if ("heartbeat".equals(Store.s(m, "cmd"))) {
                    String user = Store.s(m, "userId") != null ? Store.s(m, "userId") : conn.<String>getAttachment();
                    synchronized (store) {
                        store.heartbeats.put(user, Store.fmt(new Date()));
                    }
                }
            } catch (RuntimeException e) {
                System.out.println("[stub-server] classroom: bad message " + message);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            System.out.println("[stub-server] classroom closed " + conn.getAttachment());
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            System.out.println("[stub-server] classroom error: " + ex);
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
