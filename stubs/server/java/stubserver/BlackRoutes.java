// Stand-in server endpoints for the blacklist, on the state that CrmStubServer keeps.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A blacklisted client is a seeded client row with sea "black"; its blacklist entry id (list_id)
 * is its client_id, and the row keeps the entry's reasons (black_options_id, black_select_name,
 * black_reason) and who pulled it in when (pull_black_name, pull_black_time).
 */
final class BlackRoutes {
    private BlackRoutes() {
    }

    static void register(CrmStubServer s) {
        s.route("black/v2/appListCondition", p -> condition(s, p));
        s.route("black/appList", p -> list(s, p));
        s.route("black/appBlackBtnBefore", p -> buttonBefore(s, p));
        s.route("black/appPullBlack", p -> pull(s, p));
        s.route("black/appRelease", p -> move(s, p, "release"));
        s.route("black/appReceive", p -> move(s, p, "receive"));
        s.route("black/appAssign", p -> move(s, p, "assign"));
    }

    private static JsonObject condition(CrmStubServer s, Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        return CrmStubServer.envelope(CrmStubServer.OK, "", s.seed().getAsJsonObject("black_condition"));
    }

    /** Values of a filter as the app sends them: a JSON array text, or a comma list. */
    private static List<String> values(String raw) {
        if (raw == null || raw.isEmpty()) return new ArrayList<>();
        List<String> out = new ArrayList<>();
        if (raw.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray()) out.add(e.getAsString());
        } else {
            out.addAll(Arrays.asList(raw.split(",")));
        }
        return out;
    }

    private static boolean any(List<String> wanted, String have) {
        if (wanted.isEmpty()) return true;
        for (String h : have.split(",")) if (wanted.contains(h)) return true;
        return false;
    }

    /** The blacklisted clients of the user's system, found by keyword, filtered, sorted and paged (10 a page). */
    private static JsonObject list(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String keyword = p.getOrDefault("keyword", "").trim();
        List<String> stars = values(p.get("star_level"));
        List<String> options = values(p.get("options_id"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.seed().getAsJsonArray("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("sea").getAsString().equals("black") || !c.get("source_id").getAsString().equals(session[1])) continue;
            if (!keyword.isEmpty() && !c.get("client_name").getAsString().contains(keyword)
                    && !c.get("client_mobile").getAsString().contains(keyword)) continue;
            if (!any(stars, c.get("star_level").getAsString()) || !any(options, c.get("black_options_id").getAsString())) continue;
            found.add(c);
        }
        Comparator<JsonObject> byTime = Comparator.comparing(c -> c.get("pull_black_time").getAsString());
        found.sort("2".equals(p.get("sort_type")) ? byTime : byTime.reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject c : found) {
            JsonObject row = new JsonObject();
            row.add("list_id", c.get("client_id"));
            for (String k : new String[]{"client_id", "client_name", "client_mobile", "star_level", "member_type"}) row.add(k, c.get(k));
            row.add("operate_name", c.get("pull_black_name"));
            row.add("operate_time", c.get("pull_black_time"));
            row.add("select_name", c.get("black_select_name"));
            row.add("reason", c.get("black_reason"));
            rows.add(row);
        }
        int page = (int) Double.parseDouble(p.getOrDefault("current_page", "1"));
        JsonObject data = CrmStubServer.page(rows, page, 10);
        data.add("operate_btn", s.seed().getAsJsonObject("black_buttons"));
        data.addProperty("batch_operate", true);
        data.addProperty("detail_btn", true);
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    /** Whether an action (sub_type 2 receive, 3 transfer, 4 assign) needs only a confirmation (signal 1) or reasons. */
    private static JsonObject buttonBefore(CrmStubServer s, Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        JsonElement signal = s.seed().getAsJsonObject("black_btn_signal").get(p.getOrDefault("sub_type", ""));
        JsonObject data = new JsonObject();
        data.addProperty("signal", signal == null ? 0 : signal.getAsInt());
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    private static JsonObject client(CrmStubServer s, String id) {
        for (JsonElement e : s.seed().getAsJsonArray("clients")) {
            if (e.getAsJsonObject().get("client_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject done(String message) {
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        return CrmStubServer.envelope(CrmStubServer.OK, message, data);
    }

    /** Pulls a client into the blacklist with the chosen reasons (options_id, comma list) and details. */
    private static JsonObject pull(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        List<String> chosen = values(p.get("options_id"));
        if (chosen.isEmpty()) return CrmStubServer.envelope(CrmStubServer.FAILED, "请选择拉黑原因", null);
        JsonObject c = client(s, p.getOrDefault("client_id", ""));
        if (c == null || !c.get("source_id").getAsString().equals(session[1])) {
            return CrmStubServer.envelope(CrmStubServer.FAILED, "客户不存在", null);
        }
        if (c.get("sea").getAsString().equals("black")) return CrmStubServer.envelope(CrmStubServer.FAILED, "该客户已在黑名单中", null);
        List<String> names = new ArrayList<>();
        for (JsonElement e : s.seed().getAsJsonObject("client_reasons").getAsJsonObject("crm_customer_block").getAsJsonArray("list")) {
            if (chosen.contains(e.getAsJsonObject().get("setting_options_id").getAsString())) {
                names.add(e.getAsJsonObject().get("select_name").getAsString());
            }
        }
        c.addProperty("sea", "black");
        c.addProperty("user_id", "");
        c.addProperty("seller_name", "");
        c.addProperty("black_options_id", String.join(",", chosen));
        c.addProperty("black_select_name", String.join(",", names));
        c.addProperty("black_reason", p.getOrDefault("reason", ""));
        c.addProperty("pull_black_name", s.user(session).get("user_name").getAsString());
        c.addProperty("pull_black_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return done("拉黑成功");
    }

    /**
     * Moves blacklist entries (list_ids) out: released to the public sea with the chosen reasons
     * (options_id) and details (reason), or into the private sea of the session user (receive) or
     * of the chosen user (assign, assign_id), up to the clients that user may hold.
     */
    private static JsonObject move(CrmStubServer s, Map<String, String> p, String action) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String sea = action.equals("release") ? "public" : "private";
        JsonObject owner = action.equals("receive") ? s.user(session)
                : action.equals("assign") ? s.findUser("user_id", p.getOrDefault("assign_id", "")) : null;
        if (sea.equals("private") && owner == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "请选择指派人", null);
        List<JsonObject> entries = new ArrayList<>();
        for (String id : values(p.get("list_ids"))) {
            JsonObject c = client(s, id);
            if (c == null || !c.get("sea").getAsString().equals("black") || !c.get("source_id").getAsString().equals(session[1])) {
                return CrmStubServer.envelope(CrmStubServer.FAILED, "客户已不在黑名单中，请刷新后重试", null);
            }
            entries.add(c);
        }
        if (entries.isEmpty()) return CrmStubServer.envelope(CrmStubServer.FAILED, "请选择客户", null);
        // as a public-sea claim, a receive or an assign may not take the user past the clients one may hold
        if (owner != null && ClientRoutes.held(s, owner, session[1]) + entries.size() > ClientRoutes.max(s, owner)) {
            return CrmStubServer.envelope(CrmStubServer.FAILED, "持有客户已达上限(" + ClientRoutes.max(s, owner) + ")，请先放弃部分客户", null);
        }
        List<String> chosen = values(p.get("options_id"));
        String button = s.seed().getAsJsonObject("black_buttons").getAsJsonObject("transfer_btn").get("operate_id").getAsString();
        for (JsonObject c : entries) {
            c.addProperty("sea", sea);
            c.addProperty("user_id", owner == null ? "" : owner.get("user_id").getAsString());
            c.addProperty("seller_name", owner == null ? "" : owner.get("user_name").getAsString());
            c.remove("give_up_json");
            if (owner == null && !chosen.isEmpty()) {
                // the public sea shows why the client came to it, as for a client given up
                JsonObject why = new JsonObject();
                why.addProperty("select_name", String.join(",", ClientRoutes.reasonNames(s, button, chosen)));
                why.addProperty("give_up_remark", CrmStubServer.str(p, "reason"));
                why.addProperty("options_id", String.join(",", chosen));
                c.add("give_up_json", why);
            }
        }
        return done("操作成功");
    }
}
