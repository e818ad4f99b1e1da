// Replacement for the app's content and coin server, for local runs and tests.
// Every reply is computed from the catalogue folder (config.json, addons.json, mods.json, files/)
// and the request; "${server}" in catalogue text becomes this server's base URL.
package replacement;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class ContentServer {
    static final int PAGE_SIZE = 10;
    // Fields of the "capitalised" ModApi shape (mods/search, mods).
    static final String[] CAPITALISED = {"id", "Name", "Category", "SubCategory", "Title_for_path",
            "DisplayImage", "SubImages", "Description", "Size", "DownloadCount", "Likes", "Version",
            "pack", "position", "price"};
    // Fields of the "lower-case" shape (objects): {field, field of the stored mod it comes from}; the app's
    // model reads Name, Description, Likes and Size only under their capitalised keys.
    static final String[][] LOWER = {{"Name", "Name"}, {"Description", "Description"},
            {"pack", "pack"}, {"position", "position"}, {"filesize", "filesize"},
            {"support_version", "Version"}, {"installs", "DownloadCount"}, {"Likes", "Likes"},
            {"deeping", "deeping"}, {"price", "price"}, {"priority", "priority"},
            {"remoteId", "id"}, {"innerId", "id"}, {"Size", "Size"}, {"timestamp", "timestamp"},
            {"type", "type"}};

    // The field each tab of the type browser orders by, highest first: newest, most installs, most likes.
    static final String[] TAB_ORDER = {"timestamp", "DownloadCount", "Likes"};

    private final File dir;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Long> coins = new ConcurrentHashMap<>();

    private ContentServer(File dir, HttpServer http) {
        this.dir = dir;
        this.http = http;
    }

    public static ContentServer start(File catalogueDir, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ContentServer server = new ContentServer(catalogueDir, http);
        http.createContext("/", server::handle);
        http.setExecutor(server.pool);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = start(new File(args.length > 0 ? args[0] : "."),
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // A request line "//a/b" parses as authority "a", path "/b": put the "a" back.
            URI uri = ex.getRequestURI();
            String path = ((uri.getAuthority() == null ? "" : "/" + uri.getAuthority()) + uri.getPath())
                    .replaceAll("/+", "/").replaceFirst("^/", "");
            String method = ex.getRequestMethod();
            Map<String, String> q = form(uri.getRawQuery());
            if (method.equals("POST")) {
                q.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                switch (path) {
                    case "get_coin_api": reply(ex, 200, "application/json", coinReply(q, false)); return;
                    case "add_coin_api": reply(ex, 200, "application/json", coinReply(q, true)); return;
                    case "add_device_api":
                        if (device(q) == null) { reply(ex, 400, "text/plain", "d_ID missing"); return; }
                        coins.putIfAbsent(device(q), startCoins());
                        reply(ex, 200, "text/plain", "ok");
                        return;
                    default: reply(ex, 405, "text/plain", "method not allowed"); return;
                }
            }
            if (!method.equals("GET") && !method.equals("HEAD")) {
                reply(ex, 405, "text/plain", "method not allowed");
                return;
            }
            switch (path) {
                case "config": json(ex, config()); return;
                case "addons": json(ex, addons(q)); return;
                case "mods/search": json(ex, mods(q, m -> matches(q.get("q"), m, "Name", "Category", "SubCategory"), false)); return;
                case "mods": json(ex, mods(q, m -> true, false)); return;
                case "objects": json(ex, mods(q, m -> text(m, "type").equalsIgnoreCase(q.getOrDefault("type", "")), true)); return;
                default: file(ex, path, method.equals("HEAD"));
            }
        } catch (RuntimeException e) {
            reply(ex, 400, "text/plain", "bad request: " + e);
        } catch (IOException e) {
            reply(ex, 500, "text/plain", "catalogue error: " + e);
        } finally {
            ex.close();
        }
    }

    // Remote-config values: every value as a string (objects and arrays as their JSON text).
    private JsonObject config() throws IOException {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : read("config.json").getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            out.addProperty(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : gson.toJson(v));
        }
        return out;
    }

    private JsonArray addons(Map<String, String> q) throws IOException {
        List<JsonObject> items = list("addons.json", m -> matches(q.get("q"), m, "title", "tags"));
        String sort = q.getOrDefault("sort", "");
        if (sort.startsWith("-")) {
            String[] keys = sort.substring(1).split("\\.");
            items.sort(Comparator.comparing((JsonObject m) -> at(m, keys), ContentServer::compare).reversed());
        }
        int page = Math.max(1, parseInt(q.get("page"), 1));
        return slice(items, (page - 1) * PAGE_SIZE, PAGE_SIZE);
    }

    private JsonArray mods(Map<String, String> q, Predicate<JsonObject> filter, boolean lowerCase) throws IOException {
        List<JsonObject> items = list("mods.json", filter);
        if ("a-z".equals(q.get("sort"))) {
            items.sort(Comparator.comparing(m -> text(m, "Name").toLowerCase(Locale.ROOT)));
        }
        if (q.containsKey("tab")) {  // the type browser's tabs New, Popular, Top; ties keep the order above
            String key = TAB_ORDER[parseInt(q.get("tab"), 0)];
            items.sort(Comparator.comparing((JsonObject m) -> m.has(key) ? number(m.get(key)) : null, ContentServer::compare).reversed());
        }
        JsonArray page = slice(items, parseInt(q.get("offset"), 0), parseInt(q.get("limit"), 1000));
        JsonArray out = new JsonArray();
        for (JsonElement e : page) {
            JsonObject m = e.getAsJsonObject(), shaped = new JsonObject();
            if (lowerCase) {
                for (String[] f : LOWER) {
                    if (m.has(f[1])) shaped.add(f[0], f[0].endsWith("Id") ? number(m.get(f[1])) : m.get(f[1]));
                }
            } else {
                for (String f : CAPITALISED) if (m.has(f)) shaped.add(f, m.get(f));
            }
            out.add(shaped);
        }
        return out;
    }

    // The app posts d_ID, and for add_coin_api the device's new total in Coin (CoinRequest sends
    // the local balance after adding the credit), so add_coin_api stores Coin as the balance.
    private String coinReply(Map<String, String> q, boolean set) {
        String id = device(q);
        if (id == null) throw new IllegalArgumentException("d_ID missing");
        if (set) coins.put(id, Long.parseLong(q.get("Coin").trim()));
        return "[{\"Coin\":\"" + coins.computeIfAbsent(id, k -> startCoins()) + "\"}]";
    }

    private long startCoins() {
        try {
            JsonElement v = read("config.json").getAsJsonObject().get("start_coins");
            return v == null ? 0 : Long.parseLong(v.getAsString());
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private void file(HttpExchange ex, String path, boolean head) throws IOException {
        File root = new File(dir, "files").getCanonicalFile();
        File f = new File(root, path).getCanonicalFile();
        if (!f.isFile() || !f.toPath().startsWith(root.toPath())) {
            reply(ex, 404, "text/plain", "not found: " + path);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type(f.getName()));
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(f.length()));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, f.length());
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(f.toPath(), out);
        }
    }

    private static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "json": return "application/json";
            case "zip": return "application/zip";
            case "txt": return "text/plain";
            case "html": return "text/html";
            default: return "application/octet-stream";
        }
    }

    private void json(HttpExchange ex, JsonElement body) throws IOException {
        reply(ex, 200, "application/json; charset=utf-8", gson.toJson(body));
    }

    private void reply(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.replace("${server}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(new File(dir, name).toPath()));
    }

    private List<JsonObject> list(String name, Predicate<JsonObject> filter) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : read(name).getAsJsonArray()) {
            if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray slice(List<JsonObject> items, int from, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < items.size() && i < (long) from + count; i++) out.add(items.get(i));
        return out;
    }

    // q (case-insensitive) is found in one of the fields; a field may be a string or a list of strings.
    private static boolean matches(String q, JsonObject m, String... fields) {
        String needle = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        if (needle.isEmpty()) return true;
        for (String f : fields) {
            JsonElement v = m.get(f);
            if (v == null || v.isJsonNull()) continue;
            for (JsonElement s : v.isJsonArray() ? v.getAsJsonArray() : List.of(v)) {
                if (s.getAsString().toLowerCase(Locale.ROOT).contains(needle)) return true;
            }
        }
        return false;
    }

    private static JsonElement at(JsonObject m, String[] keys) {
        JsonElement v = m;
        for (String k : keys) v = v != null && v.isJsonObject() ? v.getAsJsonObject().get(k) : null;
        return v;
    }

    // Numbers compare as numbers, everything else as text; missing values sort first.
    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || a.isJsonNull()) return b == null || b.isJsonNull() ? 0 : -1;
        if (b == null || b.isJsonNull()) return 1;
        if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber()
                && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    private static String text(JsonObject m, String field) {
        JsonElement v = m.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonElement number(JsonElement v) {
        try {
            return new JsonPrimitive(Long.parseLong(v.getAsString()));
        } catch (NumberFormatException e) {
            return v;
        }
    }

    private static String device(Map<String, String> q) {
        String id = q.get("d_ID");
        return id == null || id.isEmpty() ? null : id;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
