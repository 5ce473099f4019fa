// Stand-in for the CRM's REST backend, which cannot be had here: a small working server on
// 127.0.0.1 that keeps its own state (users, systems, tokens, SMS codes, office menus, notices,
// home data), seeded from stubs/server/data/stub-seed.json, and answers the endpoints that the app
// calls with the app's envelope {code, msg, data} ("200" success, "1000" token no longer valid).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class CrmStubServer {
    public static final String OK = "200";
    public static final String TOKEN_INVALID = "1000";
    public static final String FAILED = "400";

    private final HttpServer server;
    private final JsonObject seed;
    /** token -> session (user account and the system logged in to) */
    private final Map<String, String[]> sessions = new HashMap<>();
    /** mobile -> last SMS code sent */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** account -> push device token sent with the last password log-in */
    private final Map<String, String> pushTokens = new HashMap<>();
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public CrmStubServer() throws IOException {
        try (InputStream in = CrmStubServer.class.getResourceAsStream("/stub-seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        routes.put("user/login", this::login);
        routes.put("user/loginWithCode", this::loginWithCode);
        routes.put("user/sendSms", this::sendSms);
        routes.put("user/switchUserSystem", this::switchUserSystem);
        routes.put("user/getUserInfo", this::userInfo);
        HomeRoutes.register(this);
        NoticeRoutes.register(this);
        BlackRoutes.register(this);
        ClientRoutes.register(this);
        ClientDetailRoutes.register(this);
        FormRoutes.register(this);
        DealWithRoutes.register(this);
        FollowRoutes.register(this);
        UploadRoutes.register(this);
        VisitRoutes.register(this);
        GoalRoutes.register(this);
        CallRoutes.register(this);
        ApprovalRoutes.register(this);
    }

    /** Registers an endpoint of an area (path without the leading slash); the server's lock is held while it runs. */
    void route(String path, Function<Map<String, String>, JsonObject> handler) {
        routes.put(path, handler);
    }

    /** The server's state, seeded from stub-seed.json; areas read and change it in place. */
    JsonObject seed() {
        return seed;
    }

    /** The HTTP server, for areas that serve files rather than JSON (createContext). */
    HttpServer http() {
        return server;
    }

    /** The seeded user of a session (account, system). */
    JsonObject user(String[] session) {
        return findUser("account", session[0]);
    }

    /** A string member of a stored row, or "" where the row or member is missing or null. */
    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A request parameter, or "" where it is missing or sent as "null". */
    static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.equals("null") ? "" : v;
    }

    /**
     * One page of rows in the app's list shape (BaseListEntity): data, current_page, page_size,
     * total_page, total_num.
     */
    static JsonObject page(JsonArray rows, int page, int size) {
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(rows.size(), page * size); i++) data.add(rows.get(i));
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("current_page", String.valueOf(page));
        o.addProperty("page_size", String.valueOf(size));
        o.addProperty("total_page", size <= 0 ? 0 : (rows.size() + size - 1) / size);
        o.addProperty("total_num", rows.size());
        return o;
    }

    public CrmStubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app is pointed at through its baseUrl setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The code last sent to a phone, as the phone would receive it. */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The push device token that the account's last password log-in carried. */
    public synchronized String pushToken(String account) {
        return pushTokens.get(account);
    }

    /** Publishes a newer release of the app (version, notes, forced or not), as its maintainers would. */
    public synchronized void releaseVersion(String version, String content, boolean forced) {
        JsonObject latest = seed.getAsJsonObject("app_version");
        latest.addProperty("version", version);
        latest.addProperty("versionName", version);
        latest.addProperty("content", content);
        latest.addProperty("apk_path", "/app/CRM" + version + ".apk");
        latest.addProperty("forced_update", forced ? "1" : "0");
    }

    /** Ends every session, as when tokens expire on the server. */
    public synchronized void expireAllTokens() {
        sessions.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !text.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            parseForm(text, params);
        }
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Function<Map<String, String>, JsonObject> route = routes.get(path);
        JsonObject answer;
        synchronized (this) {
            answer = route == null ? envelope("404", "接口不存在: " + path, null) : route.apply(params);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    static JsonObject envelope(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    JsonObject findUser(String key, String value) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has(key) && u.get(key).getAsString().equals(value)) return u;
        }
        return null;
    }

    /** The session of a token, or null when the server does not know it. */
    String[] session(Map<String, String> p) {
        return sessions.get(p.getOrDefault("token", ""));
    }

    static JsonObject tokenInvalid() {
        return envelope(TOKEN_INVALID, "登录已失效，请重新登录", null);
    }

    JsonObject system(JsonObject user, String sourceId) {
        for (JsonElement s : user.getAsJsonArray("systems")) {
            if (s.getAsJsonObject().get("source_id").getAsString().equals(sourceId)) return s.getAsJsonObject();
        }
        return null;
    }

    /**
     * Logs the user in to a system: with one system it is chosen; with several and no choice the
     * answer asks the app to choose (choose_signal) and issues no token.
     */
    private JsonObject signIn(JsonObject user, String source) {
        JsonArray systems = user.getAsJsonArray("systems");
        JsonObject chosen;
        if (source == null || source.isEmpty()) {
            if (systems.size() > 1) {
                JsonObject data = new JsonObject();
                data.addProperty("choose_signal", true);
                data.add("source_data", systems);
                return envelope(OK, "请选择系统", data);
            }
            chosen = systems.get(0).getAsJsonObject();
        } else {
            chosen = system(user, source);
            if (chosen == null) return envelope(FAILED, "该账号未开通此系统", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new String[]{user.get("account").getAsString(), chosen.get("source_id").getAsString()});
        return envelope(OK, "登录成功", userData(user, chosen, token));
    }

    private JsonObject userData(JsonObject user, JsonObject chosen, String token) {
        JsonObject data = new JsonObject();
        for (String k : new String[]{"user_id", "user_name", "user_mobile", "user_img", "city_name", "uuid"}) {
            if (user.has(k)) data.add(k, user.get(k));
        }
        data.add("org", chosen.get("org"));
        JsonObject source = new JsonObject();
        source.add("source_id", chosen.get("source_id"));
        source.add("source_name", chosen.get("source_name"));
        data.add("source", source);
        JsonArray all = new JsonArray();
        for (JsonElement s : user.getAsJsonArray("systems")) {
            JsonObject brief = new JsonObject();
            brief.add("source_id", s.getAsJsonObject().get("source_id"));
            brief.add("source_name", s.getAsJsonObject().get("source_name"));
            all.add(brief);
        }
        data.add("source_data", all);
        data.addProperty("can_change", all.size() > 1);
        data.addProperty("choose_signal", false);
        data.addProperty("token", token);
        return data;
    }

    private JsonObject login(Map<String, String> p) {
        String account = p.getOrDefault("account", "");
        JsonObject user = findUser("account", account);
        if (user == null) user = findUser("user_mobile", account);
        if (user == null || !user.get("password").getAsString().equals(p.getOrDefault("password", ""))) {
            return envelope(FAILED, "账号或密码错误", null);
        }
        pushTokens.put(user.get("account").getAsString(), p.getOrDefault("ym_token", ""));
        return signIn(user, p.get("source"));
    }

    private JsonObject sendSms(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (findUser("user_mobile", mobile) == null) return envelope(FAILED, "该手机号未注册", null);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        return envelope(OK, "验证码已发送", null);
    }

    private JsonObject loginWithCode(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        JsonObject user = findUser("user_mobile", mobile);
        String sent = smsCodes.get(mobile);
        if (user == null || sent == null || !sent.equals(p.getOrDefault("random_code", ""))) {
            return envelope(FAILED, "验证码错误", null);
        }
        JsonObject answer = signIn(user, p.get("source"));
        if (answer.get("data").getAsJsonObject().has("token")) smsCodes.remove(mobile);
        return answer;
    }

    private JsonObject switchUserSystem(Map<String, String> p) {
        String[] s = session(p);
        if (s == null) return tokenInvalid();
        sessions.remove(p.get("token"));
        return signIn(findUser("account", s[0]), p.get("source"));
    }

    private JsonObject userInfo(Map<String, String> p) {
        String[] s = session(p);
        if (s == null) return tokenInvalid();
        JsonObject user = findUser("account", s[0]);
        return envelope(OK, "", userData(user, system(user, s[1]), p.get("token")));
    }

    /** Runs the server alone: prints its base URL and serves until stopped. */
    public static void main(String[] args) throws Exception {
        CrmStubServer s = new CrmStubServer().start();
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}
