// Stand-in for the app's backend game server (https://api.server.example/prime11development/Api/),
// which can't be had. This class is the HTTP side: it listens on 127.0.0.1, parses the
// form-encoded requests, routes the 47 paths and writes the JSON envelopes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend server. {@link #start(int)} runs a fresh instance with state loaded from the seed
 * file (system property {@code backend.seed}, default {@code stubs/backend/seed.json}).
 */
public final class BackendServer {

    static final String BASE_PATH = "/prime11development/Api/";

    /** One backend path: form fields in, reply object out. */
    interface Route {
        Map<String, Object> handle(Map<String, String> form);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        new AccountsApi(store).register(routes);
        new ContestsApi(store).register(routes);
        new WalletApi(store).register(routes);
        http.createContext(BASE_PATH, this::serve);
    }

    /** Starts a fresh instance on 127.0.0.1 ({@code port} 0 picks a free port). */
    public static BackendServer start(int port) {
        Store store = Store.load();
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer server = new BackendServer(http, store);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** {@code http://127.0.0.1:<port>/prime11development/Api/} */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH;
    }

    public void stop() {
        http.stop(0);
    }

    /** Number of backend paths served (47). */
    int routeCount() {
        return routes.size();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println(server.baseUrl());
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(BASE_PATH.length());
        if (name.endsWith("/")) name = name.substring(0, name.length() - 1);
        Route route = routes.get(name);
        Map<String, Object> reply;
        int http = 200;
        try {
            Map<String, String> form = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            try (InputStream in = ex.getRequestBody()) {
                parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), form);
            }
            if (route == null) {
                http = 404;
                reply = fail(404, "Unknown path " + name);
            } else {
                synchronized (store) {
                    reply = route.handle(form);
                }
            }
        } catch (RuntimeException e) {
            http = 500;
            reply = fail(500, "Server error: " + e);
            e.printStackTrace();
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        System.err.println("[backend] " + ex.getRequestMethod() + " " + name + " -> " + reply.get("status"));
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Adds the fields of an x-www-form-urlencoded string; later values win. */
    static void parseForm(String raw, Map<String, String> form) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.put(key, value);
        }
    }

    // ---- envelope helpers for the route classes ----

    /** A form field, trimmed; a missing field reads as "". */
    static String arg(Map<String, String> form, String key) {
        String v = form.get(key);
        return v == null ? "" : v.trim();
    }

    static Map<String, Object> ok(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 200);
        m.put("message", message);
        return m;
    }

    static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = ok(message);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    /** A list reply: status 200 with the rows, or status 404 with a message when there are none. */
    static Map<String, Object> rows(List<?> rows, String emptyMessage) {
        return rows.isEmpty() ? fail(404, emptyMessage) : ok("Success", rows);
    }

    /** An ordered map from alternating keys and values. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
