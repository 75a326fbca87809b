package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had here. It answers the four RetrofitService calls,
 * GET /api?method=Category, Post (with category_id), SubCategory and Search (with category_id and
 * sub_category_id), from a JSON data file that holds the arrays "category", "sub_category" and
 * "post". Posts are filtered by the ids asked for; a list that nothing fills is answered empty.
 * Run: java backend.BackendServer data.json [port, 8080 if left out]
 */
public class BackendServer {

    private static final String[] POST_KEYS = {"category_id", "sub_category_id"};

    public static HttpServer start(String dataFile, int port) throws IOException {
        final JsonObject data;
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api", exchange -> {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String method = query.get("method");
            JsonObject answer = new JsonObject();
            if ("Category".equals(method)) {
                answer.add("category", list(data, "category"));
            } else if ("SubCategory".equals(method)) {
                answer.add("sub_category", list(data, "sub_category"));
            } else if ("Post".equals(method) || "Search".equals(method)) {
                JsonArray posts = new JsonArray();
                for (JsonElement post : list(data, "post")) {
                    if (matches(post.getAsJsonObject(), query)) {
                        posts.add(post);
                    }
                }
                answer.add("post", posts);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer.size() == 0 ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static JsonArray list(JsonObject data, String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }

    /** A post matches when each id that the query gives equals the post's own. */
    private static boolean matches(JsonObject post, Map<String, String> query) {
        for (String key : POST_KEYS) {
            if (query.containsKey(key) && !(post.has(key) && post.get(key).getAsString().equals(query.get(key)))) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                            URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
