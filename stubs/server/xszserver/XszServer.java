/*
 * Stand-in for the app's own server, which can't be had: a small working replacement written from the app's
 * callers (net/XszApi). It keeps what the app posts per user in memory and answers from it; its fixed content
 * (institutions, semesters, section-time templates, FAQ, standard rules, papers, fee list) and the default of
 * every answer's fields come from stubs/server/seed.json. Sign-in is a stand-in (the SMS code goes to this log),
 * billing answers unpaid, and what needs outside services (WeChat, server-side parsing, OCR) says it can't.
 *
 *   java -cp <classes + gson> xszserver.XszServer [port]     (0 or none: a free port; it prints its base URL)
 */
package xszserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class XszServer {

    public static final String PREFIX = "/xsz/";
    static final int CODE_SESSION_INVALID = 40001;

    interface Route {
        JsonObject handle(long usrId, JsonObject p, HttpExchange ex);
    }

    /** A failed answer: {code, msg}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Gson gson = new Gson();
    public final JsonObject seed;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Route> publicRoutes = new HashMap<>();
    /** collection name -> id -> object; every object of a user carries usrId */
    final Map<String, Map<Long, JsonObject>> store = new HashMap<>();
    final Map<String, String> verifyCodes = new HashMap<>();
    final Map<Long, String> sessions = new HashMap<>();
    final AtomicLong ids = new AtomicLong(1000);
    final SecureRandom random = new SecureRandom();
    PrintStream log = System.out;
    private HttpServer http;

    public XszServer() throws IOException {
        this(Paths.get("stubs/server/seed.json"));
    }

    public XszServer(Path seedFile) throws IOException {
        seed = new JsonParser().parse(Files.readString(seedFile)).getAsJsonObject();
        for (String name : new String[]{"inst", "paper", "element", "question", "chapter", "rule"}) {
            for (JsonElement e : seed.getAsJsonArray(name + "List")) {
                JsonObject o = e.getAsJsonObject();
                table(name).put(o.get(name.equals("element") ? "elementId" : idKey(name)).getAsLong(), o);
            }
        }
        XszRoutes.register(this);
    }

    static String idKey(String name) {
        return name.equals("question") ? "questionId" : name.equals("chapter") ? "chapterId" : name + "Id";
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the base URL the app is to use. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PREFIX, this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    /** The code last sent to a phone number (the stand-in's "SMS", also written to the log). */
    public synchronized String sentCode(String mobilePhone) {
        return verifyCodes.get("86" + mobilePhone);
    }

    void route(String path, Route r) {
        routes.put(path, r);
    }

    void publicRoute(String path, Route r) {
        publicRoutes.put(path, r);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        JsonObject answer;
        int status = 200;
        synchronized (this) {
            try {
                JsonObject p = params(ex);
                Route pub = publicRoutes.get(path);
                Route r = routes.get(path);
                if (pub != null) {
                    answer = pub.handle(0, p, ex);
                } else if (r == null) {
                    status = 404;
                    answer = fail(404, "no such path: " + path);
                } else {
                    long usrId = headerLong(ex, "Biz-UsrId");
                    String key = ex.getRequestHeaders().getFirst("Biz-SessionKey");
                    if (usrId <= 0 || key == null || !key.equals(sessions.get(usrId))) {
                        answer = fail(CODE_SESSION_INVALID, "登录已失效，请重新登录");
                    } else {
                        answer = r.handle(usrId, p, ex);
                    }
                }
            } catch (Fail f) {
                answer = fail(f.code, f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace(log);
                answer = fail(500, "服务器错误: " + e);
            }
            log.println(ex.getRequestMethod() + " " + path + " -> " + answer.get("code"));
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Query parameters and the JSON body merged into one object (the old screens post ids the new ones query). */
    private JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    p.addProperty(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                JsonObject b = new JsonParser().parse(body).getAsJsonObject();
                b.entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            } else if (!body.isEmpty()) {
                p.addProperty("body", body);
            }
        }
        return p;
    }

    static long headerLong(HttpExchange ex, String name) {
        try {
            return Long.parseLong(ex.getRequestHeaders().getFirst(name));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- answers and objects ----

    JsonObject ok(Object... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "成功");
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] == null ? null : gson.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** An answer whose fields are those of the given object (an answer class kept whole in seed.json). */
    static JsonObject ok(JsonObject fields) {
        fields.addProperty("code", 0);
        fields.addProperty("msg", "成功");
        return fields;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** A new object of a response bean: every field of seed.json's defaults, then those of the params it knows. */
    JsonObject bean(String type, JsonObject p) {
        JsonObject o = seed.getAsJsonObject("defaults").getAsJsonObject(type).deepCopy();
        return p == null ? o : merge(o, p);
    }

    /** Copies the params whose names the object has; nested beans may come as objects or as JSON text. */
    static JsonObject merge(JsonObject o, JsonObject p) {
        for (String k : new ArrayList<>(o.keySet())) {
            if (!p.has(k) || p.get(k).isJsonNull()) {
                continue;
            }
            JsonElement v = p.get(k);
            if (o.get(k).isJsonObject() && v.isJsonPrimitive()) {
                v = new JsonParser().parse(v.getAsString());
            }
            o.add(k, v);
        }
        return o;
    }

    public Map<Long, JsonObject> table(String name) {
        return store.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    long newId() {
        return ids.incrementAndGet();
    }

    String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    JsonObject stamp(JsonObject o) {
        String t = now();
        if (o.has("createTime") && o.get("createTime").getAsString().isEmpty()) {
            o.addProperty("createTime", t);
        }
        o.addProperty("lastModifyTime", t);
        return o;
    }

    /** Adds an object to a table under a new id (field idKey) and owner. */
    JsonObject insert(String table, String idKey, long usrId, JsonObject o) {
        long id = newId();
        o.addProperty(idKey, id);
        if (o.has("usrId") && usrId > 0) {
            o.addProperty("usrId", usrId);
        }
        table(table).put(id, stamp(o));
        return o;
    }

    /** The object with that id, if the predicate allows it; else a failed answer. */
    JsonObject find(String table, long id, Predicate<JsonObject> allowed) {
        JsonObject o = table(table).get(id);
        if (o == null || !allowed.test(o)) {
            throw new Fail(10004, "数据不存在");
        }
        return o;
    }

    JsonObject own(String table, long id, long usrId) {
        return find(table, id, o -> o.get("usrId").getAsLong() == usrId);
    }

    /** Deletes the user's own object with that id; else a failed answer. */
    JsonObject delete(String table, long id, long usrId) {
        own(table, id, usrId);
        table(table).remove(id);
        return ok();
    }

    List<JsonObject> list(String table, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table).values()) {
            if (which.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    static Predicate<JsonObject> ofUsr(long usrId) {
        return o -> o.get("usrId").getAsLong() == usrId;
    }

    static long num(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() && !p.get(key).getAsString().isEmpty() ? p.get(key).getAsLong() : 0;
    }

    static String str(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }

    /** Seconds, also where a caller sent milliseconds. */
    static long seconds(long ts) {
        return ts > 100_000_000_000L ? ts / 1000 : ts;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    public static void main(String[] args) throws IOException {
        XszServer server = new XszServer();
        String url = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("xsz server replacement at " + url);
    }
}
