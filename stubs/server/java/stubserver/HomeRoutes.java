// Stand-in server endpoints for the Home, Mine and Office tabs (home figures, user, update, office menus, web page), on the state that CrmStubServer keeps.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class HomeRoutes {
    /** Days a period reaches back: 1 today, 2 this week (7 days), 3 this month (30 days), 4 this year (365 days). */
    private static final int[] PERIOD_DAYS = {0, 1, 7, 30, 365};

    private HomeRoutes() {
    }

    static void register(CrmStubServer s) {
        s.route("homepage/appCondition", p -> condition(s, p));
        s.route("homepage/appHomepageData", p -> homeData(s, p));
        s.route("homepage/appOfficeHomepageList", p -> officeHome(s, p));
        s.route("user/getAppUpdate", p -> appUpdate(s, p));
        s.http().createContext("/h5/", e -> webPage(s, e));
        s.http().createContext("/app/", e -> apkFile(s, e));
    }

    /** Header of the home tab: the periods the user's system may see and the scene choices. */
    private static JsonObject condition(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject user = s.user(session);
        JsonObject system = s.system(user, session[1]);
        JsonObject data = new JsonObject();
        data.addProperty("user_name", user.get("user_name").getAsString());
        data.addProperty("org_name", system.getAsJsonArray("org").get(0).getAsJsonObject().get("org_name").getAsString());
        LocalDate today = LocalDate.now();
        data.addProperty("date", today.toString());
        data.addProperty("left_days", today.lengthOfMonth() - today.getDayOfMonth());
        data.addProperty("timestamp", System.currentTimeMillis() / 1000);
        JsonArray periods = new JsonArray();
        Set<String> allowed = strings(system.getAsJsonArray("period_type"));
        for (JsonElement e : s.seed().getAsJsonArray("period_types")) {
            if (allowed.contains(e.getAsJsonObject().get("data").getAsString())) periods.add(e);
        }
        data.add("period_type", periods);
        data.add("scene_condition", s.seed().getAsJsonArray("scene_condition"));
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    /**
     * The figures of one period for one scene ("我的": the user's own rows; "本部门": the rows of
     * every user of the same department in the system): orders, clients and the period's target.
     */
    private static JsonObject homeData(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        int period;
        try {
            period = Integer.parseInt(p.getOrDefault("period_type", ""));
        } catch (NumberFormatException e) {
            period = 0;
        }
        if (period < 1 || period >= PERIOD_DAYS.length) return CrmStubServer.envelope(CrmStubServer.FAILED, "统计周期有误", null);
        JsonObject user = s.user(session);
        String me = user.get("user_id").getAsString();
        boolean org = "1".equals(p.get("is_org"));
        Set<String> owners = new HashSet<>();
        owners.add(me);
        if (org) owners.addAll(department(s, user, session[1]));

        int orders = 0;
        double amount = 0;
        for (JsonElement e : s.seed().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("source_id").getAsString().equals(session[1]) && owners.contains(o.get("user_id").getAsString())
                    && o.get("days_ago").getAsInt() < PERIOD_DAYS[period]) {
                orders++;
                amount += o.get("amount").getAsDouble();
            }
        }
        int added = 0, privateClients = 0, publicClients = 0;
        LocalDate today = LocalDate.now();
        for (JsonElement e : s.seed().getAsJsonArray("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("source_id").getAsString().equals(session[1])) continue;
            String sea = c.get("sea").getAsString();
            if (sea.equals("public")) publicClients++;
            if (!owners.contains(c.get("user_id").getAsString())) continue;
            if (sea.equals("private")) privateClients++;
            LocalDate in = LocalDate.parse(c.get("inflow_time").getAsString().substring(0, 10));
            if (ChronoUnit.DAYS.between(in, today) < PERIOD_DAYS[period]) added++;
        }
        JsonArray orderInfo = new JsonArray();
        orderInfo.add(item("订单数", String.valueOf(orders), "单"));
        orderInfo.add(item("订单金额", String.format("%.2f", amount), "元"));
        JsonArray otherInfo = new JsonArray();
        otherInfo.add(item("新增客户", String.valueOf(added), "个"));
        otherInfo.add(item("私海客户", String.valueOf(privateClients), "个"));
        otherInfo.add(item("公海客户", String.valueOf(publicClients), "个"));
        JsonArray targets = new JsonArray();
        for (JsonElement e : s.seed().getAsJsonArray("home_targets")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("user_id").getAsString().equals(me) || !t.get("source_id").getAsString().equals(session[1])
                    || !t.get("period_type").getAsString().equals(String.valueOf(period)) || org) continue;
            double goal = t.get("target_amount").getAsDouble();
            float rate = (float) Math.min(100, amount * 100 / goal);
            JsonObject banner = new JsonObject();
            banner.addProperty("title", s.seed().getAsJsonArray("period_types").get(period - 1).getAsJsonObject().get("name").getAsString() + "目标");
            banner.addProperty("goal_id", t.get("goal_id").getAsString());
            banner.addProperty("has_target", true);
            banner.addProperty("is_myself", true);
            banner.addProperty("target_amount", String.format("%.2f", goal));
            banner.addProperty("actual_amount", String.format("%.2f", amount));
            banner.addProperty("completion_rate", rate);
            banner.addProperty("fighting_message", String.format("已完成%d%%，继续加油！", (int) rate));
            targets.add(banner);
        }
        JsonObject data = new JsonObject();
        data.add("order_info", orderInfo);
        data.add("other_info", otherInfo);
        data.add("target_list", targets);
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    /** The user ids of everyone in the user's department of the system. */
    private static Set<String> department(CrmStubServer s, JsonObject user, String source) {
        String org = s.system(user, source).getAsJsonArray("org").get(0).getAsJsonObject().get("org_id").getAsString();
        Set<String> ids = new HashSet<>();
        for (JsonElement e : s.seed().getAsJsonArray("users")) {
            JsonObject other = s.system(e.getAsJsonObject(), source);
            if (other != null && other.getAsJsonArray("org").get(0).getAsJsonObject().get("org_id").getAsString().equals(org)) {
                ids.add(e.getAsJsonObject().get("user_id").getAsString());
            }
        }
        return ids;
    }

    private static JsonObject item(String name, String value, String unit) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("data", value);
        o.addProperty("unit", unit);
        return o;
    }

    /** The office and personal menus of the session's system; web entries point at this server. */
    private static JsonObject officeHome(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonElement menus = s.seed().getAsJsonObject("office_menus").get(session[1]);
        if (menus == null) return CrmStubServer.envelope(CrmStubServer.OK, "", new JsonObject());
        JsonObject data = menus.getAsJsonObject().deepCopy();
        for (String group : new String[]{"office", "personal"}) {
            for (JsonElement e : data.getAsJsonArray(group)) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("h5_url").getAsString().startsWith("/")) m.addProperty("h5_url", s.baseUrl() + m.get("h5_url").getAsString());
            }
        }
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    /** The latest release when it is newer than the version the app sends, else no data. */
    private static JsonObject appUpdate(CrmStubServer s, Map<String, String> p) {
        JsonObject latest = s.seed().getAsJsonObject("app_version");
        if (compare(latest.get("version").getAsString(), p.getOrDefault("version", "")) <= 0) {
            return CrmStubServer.envelope(CrmStubServer.OK, "当前已是最新版本", null);
        }
        return CrmStubServer.envelope(CrmStubServer.OK, "", latest);
    }

    /** Compares dotted version numbers part by part ("2.10.0" is after "2.9.1"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The report page of an Office web entry, or the sales policy page of a notice, for the user whose token the app appends. */
    private static void webPage(CrmStubServer s, HttpExchange e) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = e.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String path = e.getRequestURI().getPath();
        boolean policy = path.equals("/h5/policy.html");
        String title = policy ? "销售政策" : "brief".equals(q.get("kind")) ? "业绩简报" : "销售报表";
        String body;
        int status = 200;
        synchronized (s) {
            String[] session = s.session(q);
            if (!policy && !path.equals("/h5/report.html")) {
                status = 404;
                body = "<p>页面不存在</p>";
            } else if (session == null) {
                body = "<p>登录已失效，请重新登录</p>";
            } else if (policy) {
                JsonObject user = s.user(session);
                body = "<p>" + user.get("user_name").getAsString() + "（" + s.system(user, session[1]).get("source_name").getAsString()
                        + "）</p><p>私海客户上限 " + ClientRoutes.max(s, user) + " 个，已有 " + ClientRoutes.held(s, user, session[1]) + " 个</p>";
            } else {
                JsonObject user = s.user(session);
                int clients = 0;
                for (JsonElement c : s.seed().getAsJsonArray("clients")) {
                    JsonObject row = c.getAsJsonObject();
                    if (row.get("source_id").getAsString().equals(session[1]) && row.get("user_id").getAsString().equals(user.get("user_id").getAsString())) clients++;
                }
                body = "<p>" + user.get("user_name").getAsString() + "（" + s.system(user, session[1]).get("source_name").getAsString()
                        + "）</p><p>名下客户 " + clients + " 个</p><p>生成于 "
                        + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) + "</p>";
            }
        }
        byte[] out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        send(e, status, "text/html; charset=utf-8", out);
    }

    /** The apk that the latest release names (a zip of apk_size bytes), for the update download. */
    private static void apkFile(CrmStubServer s, HttpExchange e) throws IOException {
        String path;
        String version;
        int size;
        synchronized (s) {
            JsonObject latest = s.seed().getAsJsonObject("app_version");
            path = latest.get("apk_path").getAsString();
            version = latest.get("version").getAsString();
            size = latest.get("apk_size").getAsInt();
        }
        if (!e.getRequestURI().getPath().equals(path)) {
            send(e, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The apk built here is a zip holding only a version text file and a classes.dex of random
        // bytes, unlike a real Android package, which also carries a manifest and a signature. The
        // random bytes come from a Random seeded with the version string's hashCode, so every
        // download of the same version gets identical content of apk_size bytes.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            byte[] dex = new byte[size];
            new Random(version.hashCode()).nextBytes(dex);
            zip.write(dex);
        }
        send(e, 200, "application/vnd.android.package-archive", bytes.toByteArray());
    }

    private static void send(HttpExchange e, int status, String type, byte[] out) throws IOException {
        e.getResponseHeaders().set("Content-Type", type);
        e.sendResponseHeaders(status, out.length);
        try (OutputStream os = e.getResponseBody()) {
            os.write(out);
        }
    }

    private static Set<String> strings(JsonArray array) {
        Set<String> out = new HashSet<>();
        if (array != null) for (JsonElement e : array) out.add(e.getAsString());
        return out;
    }
}
