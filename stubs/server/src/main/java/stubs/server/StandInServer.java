/*
 * Stand-in for the shop's backend, which can't be had.
 *
 * The app talks to a backend through Retrofit (app.api.*, app.api2.*) and fetches version files
 * from fixed addresses. That backend is not available, so this is a small working replacement,
 * written from the app's own callers and beans: it serves the same relative paths on 127.0.0.1,
 * answers in the RespMsg envelope the app reads ({"code":200,"msg":..,"message":..,"data":..}),
 * and computes every reply from the request and from state it keeps in memory, seeded from
 * stubs/server/seed.json on the classpath.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The HTTP side: binds 127.0.0.1, parses each request into a {@link Req}, finds its handler by
 * path, and writes the {@link Reply}. Start it with {@link #start(int)} or {@link #main}.
 */
public final class StandInServer {

    /** A handler for one path. */
    interface Route {
        Reply handle(Req r) throws Exception;
    }

    /** The path table the handler classes fill. */
    static final class Router {
        final Map<String, Route> exact = new LinkedHashMap<>();
        final Map<String, Route> prefix = new LinkedHashMap<>();

        void on(String path, Route r) {
            exact.put(path, r);
        }

        void prefix(String path, Route r) {
            prefix.put(path, r);
        }

        Route find(String path) {
            Route r = exact.get(path);
            if (r != null) {
                return r;
            }
            for (Map.Entry<String, Route> e : prefix.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    return e.getValue();
                }
            }
            return null;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Shop shop;
    private final Router router = new Router();
    private final boolean log;

    private StandInServer(int port, boolean log) throws IOException {
        this.log = log;
        this.shop = new Shop(loadSeed());
        Mall mall = new Mall(shop);
        shop.routes(router);
        mall.routes(router);
        new Design(shop, mall).routes(router);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port, Boolean.getBoolean("server.log"));
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the base URL the app is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Runs in the foreground; the port comes from -Dserver.port (default 8765). */
    public static void main(String[] args) {
        System.setProperty("server.log", System.getProperty("server.log", "true"));
        StandInServer s = start(Integer.getInteger("server.port", 8765));
        System.out.println("stand-in server listening on " + s.baseUrl());
    }

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/stubs/server/seed.json")) {
            if (in == null) {
                throw new IOException("seed data stubs/server/seed.json is not on the class path");
            }
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // a slow network's delay, when the setting asks for one
            Thread.sleep(Long.getLong("server.latency", 0));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Reply reply;
        String path = normalize(ex.getRequestURI().getRawPath());
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
            Req req = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), headers,
                    readAll(ex.getRequestBody()));
            Route route = router.find(path);
            if (route == null) {
                reply = Reply.notFound("接口不存在: " + path);
            } else {
                synchronized (shop) {
                    reply = route.handle(req);
                }
            }
        } catch (Shop.Expired e) {
            reply = Reply.fail(666, "登录已失效，请重新登录");
        } catch (Exception e) {
            reply = Reply.envelope(500, 500, "服务器错误: " + e, null);
        }
        byte[] out;
        if (reply.json != null) {
            String host = ex.getRequestHeaders().getFirst("Host");
            String origin = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
            out = GSON.toJson(absolute(reply.json, origin)).getBytes(StandardCharsets.UTF_8);
        } else {
            out = reply.bytes;
        }
        if (log) {
            System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status
                    + (reply.json != null && reply.json.isJsonObject() && reply.json.getAsJsonObject().has("code")
                    ? " code " + reply.json.getAsJsonObject().get("code") : ""));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) {
                os.write(out);
            }
        }
    }

    /** Collapses doubled slashes, so "base/" + "/api/..." and "base/" + "api/..." meet. */
    private static String normalize(String raw) {
        String p = raw == null || raw.isEmpty() ? "/" : raw;
        while (p.contains("//")) {
            p = p.replace("//", "/");
        }
        return p.startsWith("/") ? p : "/" + p;
    }

    /** Paths the server serves itself ("/img/..", "/uploads/..", "/apk/..") become full URLs. */
    private static JsonElement absolute(JsonElement e, String origin) {
        if (e == null || e.isJsonNull()) {
            return e;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                o.add(x.getKey(), absolute(x.getValue(), origin));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(absolute(x, origin));
            }
            return a;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isString()) {
            String s = p.getAsString();
            for (String root : new String[] {"/img/", "/uploads/", "/apk/", "/vr/", "/union/", "/h5/"}) {
                if (s.startsWith(root)) {
                    return new JsonPrimitive(origin + s);
                }
            }
        }
        return e;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.split(",")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }
}
