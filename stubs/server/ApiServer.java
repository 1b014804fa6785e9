// Stand-in for the app's API and config servers: answers every path the app calls from api-data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Routes requests by path (absolute or proxy-form URIs alike): the longest route in "routes" that
 * equals the path or is a prefix of it ending at a '/' names a table. A list table is filtered by
 * every request parameter that names a field of its items, loses the items whose id is in
 * {@code used_id}, and is cut to {@code page}/{@code page_size}; the reply is
 * {@code {"code":0,"msg":"success","data":{"list":[..],"page":p,"total":n}}}. An object table is the
 * reply's data, or the whole reply when its name is listed in "raw".
 */
public class ApiServer {
    public static final String DATA_PROPERTY = "api.data";
    private static final String DEFAULT_DATA = "stubs/server/api-data.json";
    private static final Set<String> PAGING = new HashSet<>(Arrays.asList("page", "page_size", "used_id"));

    /** Starts the server on 127.0.0.1 (0 = a free port) and returns its port. */
    public static int start(int port) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ApiServer");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", exchange -> {
            try {
                handle(data, exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, error(500, String.valueOf(e)));
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in listening on 127.0.0.1:" + port);
    }

    private static void handle(JsonObject data, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String table = route(data.getAsJsonObject("routes"), path);
        if (table == null) {
            send(exchange, 404, error(404, "no route for " + path));
            return;
        }
        Map<String, String> params = params(exchange);
        JsonElement source = data.getAsJsonObject("tables").get(table);
        if (source.isJsonArray()) {
            send(exchange, 200, success(page(source.getAsJsonArray(), params)));
        } else if (data.getAsJsonArray("raw").contains(new JsonPrimitive(table))) {
            send(exchange, 200, source);
        } else {
            send(exchange, 200, success(source));
        }
    }

    private static String route(JsonObject routes, String path) {
        String best = null;
        for (String key : routes.keySet()) {
            if ((path.equals(key) || path.startsWith(key + "/")) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best == null ? null : routes.get(best).getAsString();
    }

    /** Query-string parameters, then the body's: a form body, or a JSON object body. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), text(e.getValue()));
            }
        } else {
            parseForm(body, params);
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static JsonObject page(JsonArray items, Map<String, String> params) {
        Set<String> used = new HashSet<>();
        for (String id : params.getOrDefault("used_id", "").split(",")) {
            if (!id.trim().isEmpty()) used.add(id.trim());
        }
        JsonArray kept = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            boolean keep = !item.has("id") || !used.contains(text(item.get("id")));
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (keep && !PAGING.contains(p.getKey()) && item.has(p.getKey())) {
                    keep = text(item.get(p.getKey())).equals(p.getValue());
                }
            }
            if (keep) kept.add(item);
        }
        int page = Math.max(1, intParam(params, "page", 1));
        int size = Math.max(1, intParam(params, "page_size", Math.max(1, kept.size())));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(kept.size(), page * size); i++) {
            list.add(kept.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("page", page);
        result.addProperty("total", kept.size());
        return result;
    }

    private static String text(JsonElement e) {
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int intParam(Map<String, String> params, String key, int fallback) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static JsonObject success(JsonElement data) {
        JsonObject reply = error(0, "success");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
