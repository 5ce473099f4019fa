// Stand-in server endpoints for follow-ups and accompanied follow-ups, on the state that CrmStubServer keeps.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FollowRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private FollowRoutes() {
    }

    static void register(CrmStubServer s) {
        s.route("follow/v2/appFollowLogListCondition", p -> condition(s, p));
        s.route("follow/v2/appFollowOption", p -> options(s, p));
        s.route("follow/v4/appFollowLogList", p -> list(s, p));
        s.route("follow/v3/appFollowLogDetail", p -> detail(s, p));
        s.route("follow/v2/appAddFollowLog", p -> add(s, p));
        s.route("follow/v2/getAccompanyFollowList", p -> accompanyList(s, p));
        s.route("follow/v2/addAccompanyFollow", p -> addAccompany(s, p));
        // the log id is part of the path, so this one is a context of its own
        s.http().createContext("/follow/v2/appEditFollowLog/", ex -> edit(s, ex));
        // one list of follow types, the list filter's, serves the add form and the edit form too
        JsonArray types = new JsonArray();
        for (JsonObject t : types(s)) {
            JsonObject option = new JsonObject();
            option.add("value", t.get("data"));
            option.add("label", t.get("name"));
            option.add("relate_column", new JsonArray());
            types.add(option);
        }
        List<JsonElement> items = new ArrayList<>();
        FormRoutes.form(s, "crm_follow_up").getAsJsonArray("app_body").forEach(items::add);
        s.seed().getAsJsonArray("follow_form").forEach(items::add);
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("column_map").getAsString().equals("CRM_FOLLOW_FOLLOW_TYPE")) e.getAsJsonObject().add("options", types);
        }
    }

    /** The follow types, as the list filter offers them: {name, data}. */
    private static List<JsonObject> types(CrmStubServer s) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonElement e : s.seed().getAsJsonObject("follow_conditions").getAsJsonArray("filter")) {
            if (!e.getAsJsonObject().get("id").getAsString().equals("follow_type")) continue;
            e.getAsJsonObject().getAsJsonArray("list").forEach(t -> types.add(t.getAsJsonObject()));
        }
        return types;
    }

    private static JsonObject condition(CrmStubServer s, Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        return CrmStubServer.envelope(CrmStubServer.OK, "", s.seed().getAsJsonObject("follow_conditions"));
    }

    /** The follow types and effects a new follow-up may take: the list filter's choices as {id, name}. */
    private static JsonObject options(CrmStubServer s, Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        JsonObject data = new JsonObject();
        for (JsonElement e : s.seed().getAsJsonObject("follow_conditions").getAsJsonArray("filter")) {
            JsonArray items = new JsonArray();
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject item = new JsonObject();
                item.add("id", c.getAsJsonObject().get("data"));
                item.add("name", c.getAsJsonObject().get("name"));
                items.add(item);
            }
            data.add(e.getAsJsonObject().get("id").getAsString(), items);
        }
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    /** The follow-ups the scene lets the user see, filtered by keyword, client, filters and dates, sorted and paged. */
    private static JsonObject list(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String me = s.user(session).get("user_id").getAsString();
        String keyword = p.getOrDefault("keyword", "");
        String clientId = p.getOrDefault("client_id", "");
        String[] types = split(p.get("follow_type"));
        String[] statuses = split(p.get("follow_status"));
        String beg = "";
        String end = "";
        String created = p.getOrDefault("created_at", "");
        if (created.startsWith("{")) {
            JsonObject range = JsonParser.parseString(created).getAsJsonObject();
            beg = range.has("created_at_beg") ? range.get("created_at_beg").getAsString() : "";
            end = range.has("created_at_end") ? range.get("created_at_end").getAsString() : "";
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.seed().getAsJsonArray("follow_logs")) {
            JsonObject log = row(s, e.getAsJsonObject(), me);
            if (!clientId.isEmpty()) {
                if (!log.get("client_id").getAsString().equals(clientId)) continue;
            } else if (!"2".equals(p.get("scene_condition")) && !log.get("is_me").getAsBoolean()) {
                continue;
            }
            if (!keyword.isEmpty() && !log.get("client_name").getAsString().contains(keyword)
                    && !log.get("follow_desc").getAsString().contains(keyword)) continue;
            if (types != null && !Arrays.asList(types).contains(log.get("follow_type").getAsString())) continue;
            if (statuses != null && !Arrays.asList(statuses).contains(log.get("follow_status").getAsString())) continue;
            String at = log.get("created_at").getAsString().substring(0, 10);
            if (!beg.isEmpty() && at.compareTo(beg.substring(0, 10)) < 0) continue;
            if (!end.isEmpty() && at.compareTo(end.substring(0, 10)) > 0) continue;
            rows.add(log);
        }
        boolean oldest = "2".equals(p.get("sort_condition"));
        rows.sort((a, b) -> (oldest ? 1 : -1) * a.get("created_at").getAsString().compareTo(b.get("created_at").getAsString()));
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        JsonObject page = CrmStubServer.page(all, intOf(p.get("current_page"), 1), intOf(p.get("page_size"), 10));
        page.addProperty("detail_btn", true);
        return CrmStubServer.envelope(CrmStubServer.OK, "", page);
    }

    /** A follow-up as a form: type "1" to edit it, type "2" to show it with the actions the user may take. */
    private static JsonObject detail(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject log = find(s, p.getOrDefault("log_id", ""));
        if (log == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "跟进记录不存在", null);
        JsonObject shown = row(s, log, s.user(session).get("user_id").getAsString());
        JsonObject form = new JsonObject();
        form.addProperty("example_id", 1);
        form.addProperty("name", "跟进记录");
        JsonArray body = new JsonArray();
        for (JsonElement e : s.seed().getAsJsonArray("follow_form")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            String value = shown.get(item.get("field").getAsString()).getAsString();
            item.addProperty("edit_value", value);
            item.addProperty("edit_name", item.has("name_field") ? shown.get(item.get("name_field").getAsString()).getAsString() : value);
            if ("2".equals(p.get("type")) || item.get("editable").getAsInt() == 1) body.add(item);
        }
        form.add("app_body", body);
        boolean mine = shown.get("is_me").getAsBoolean();
        form.addProperty("edit_btn", mine);
        form.addProperty("edit_msg", "编辑");
        form.addProperty("accompany_btn", !mine);
        return CrmStubServer.envelope(CrmStubServer.OK, "", form);
    }

    private static JsonObject add(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        Map<String, String> f = fields(s, p);
        JsonObject client = client(s, p.getOrDefault("client_id", f.getOrDefault("client_id", "")));
        if (client == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "请选择客户", null);
        String error = check(s, f);
        if (error != null) return CrmStubServer.envelope(CrmStubServer.FAILED, error, null);
        JsonArray logs = s.seed().getAsJsonArray("follow_logs");
        int id = 5001;
        for (JsonElement e : logs) id = Math.max(id, e.getAsJsonObject().get("log_id").getAsInt() + 1);
        JsonObject log = new JsonObject();
        log.addProperty("log_id", String.valueOf(id));
        log.addProperty("client_id", client.get("client_id").getAsString());
        log.addProperty("seller_id", s.user(session).get("user_id").getAsString());
        log.addProperty("created_at", LocalDateTime.now().format(TIME));
        log.addProperty("follow_status", p.getOrDefault("follow_status", "").isEmpty() ? "1" : p.get("follow_status"));
        apply(log, f);
        logs.add(log);
        client.addProperty("unfollow_days", 0);
        JsonObject data = new JsonObject();
        data.addProperty("log_id", log.get("log_id").getAsString());
        return CrmStubServer.envelope(CrmStubServer.OK, "添加成功", data);
    }

    private static void edit(CrmStubServer s, HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            form(text, p);
        }
        String id = ex.getRequestURI().getPath().replaceAll(".*/", "");
        JsonObject answer;
        synchronized (s) {
            String[] session = s.session(p);
            JsonObject log = find(s, id);
            Map<String, String> f = fields(s, p);
            String error = check(s, f);
            if (session == null) answer = CrmStubServer.tokenInvalid();
            else if (log == null) answer = CrmStubServer.envelope(CrmStubServer.FAILED, "跟进记录不存在", null);
            else if (!log.get("seller_id").getAsString().equals(s.user(session).get("user_id").getAsString())) {
                answer = CrmStubServer.envelope(CrmStubServer.FAILED, "只能编辑自己的跟进记录", null);
            } else if (error != null) answer = CrmStubServer.envelope(CrmStubServer.FAILED, error, null);
            else {
                apply(log, f);
                log.addProperty("updated_at", LocalDateTime.now().format(TIME));
                answer = CrmStubServer.envelope(CrmStubServer.OK, "编辑成功", null);
            }
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject accompanyList(CrmStubServer s, Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        String logId = p.getOrDefault("follow_log_id", "");
        JsonArray rows = new JsonArray();
        JsonArray all = s.seed().getAsJsonArray("accompany_follows");
        // the reason is stored as the value of the accompany form's choice, and shown as its label
        JsonObject reason = null;
        for (JsonElement e : FormRoutes.form(s, "crm_accompany").getAsJsonArray("app_body")) {
            if (e.getAsJsonObject().get("column_map").getAsString().equals("accompany_reason_id")) reason = e.getAsJsonObject();
        }
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (!a.get("follow_log_id").getAsString().equals(logId)) continue;
            JsonObject shown = new JsonObject();
            shown.add("id", a.get("id"));
            shown.add("user_id", a.get("user_id"));
            shown.addProperty("user_name", s.findUser("user_id", a.get("user_id").getAsString()).get("user_name").getAsString());
            shown.add("created_at", a.get("created_at"));
            JsonArray items = new JsonArray();
            items.add(label("陪同原因", FormRoutes.nameOf(s, reason, a.get("accompany_reason_id").getAsString())));
            items.add(label("陪同总结", a.get("accompany_summary").getAsString()));
            shown.add("items", items);
            rows.add(shown);
        }
        return CrmStubServer.envelope(CrmStubServer.OK, "", CrmStubServer.page(rows, intOf(p.get("current_page"), 1), intOf(p.get("page_size"), 10)));
    }

    private static JsonObject addAccompany(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject log = find(s, p.getOrDefault("follow_log_id", ""));
        if (log == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "跟进记录不存在", null);
        String summary = p.getOrDefault("CRM_ACCOMPANY_CONTENT", "").trim();
        if (summary.isEmpty()) return CrmStubServer.envelope(CrmStubServer.FAILED, "陪同总结不能为空", null);
        JsonArray all = s.seed().getAsJsonArray("accompany_follows");
        JsonObject a = new JsonObject();
        a.addProperty("id", String.valueOf(6001 + all.size()));
        a.addProperty("follow_log_id", log.get("log_id").getAsString());
        a.addProperty("client_id", log.get("client_id").getAsString());
        a.addProperty("user_id", s.user(session).get("user_id").getAsString());
        a.addProperty("accompany_reason_id", p.getOrDefault("accompany_reason_id", ""));
        a.addProperty("accompany_summary", summary);
        a.addProperty("created_at", LocalDateTime.now().format(TIME));
        all.add(a);
        log.addProperty("accompany_num", log.has("accompany_num") ? log.get("accompany_num").getAsInt() + 1 : 1);
        JsonObject data = a.deepCopy();
        data.addProperty("seller_id", a.get("user_id").getAsString());
        data.addProperty("updated_at", a.get("created_at").getAsString());
        return CrmStubServer.envelope(CrmStubServer.OK, "添加成功", data);
    }

    /**
     * The follow-up's fields that a form sends, each under its form column (column_map), or under the field's own
     * name (the add screen), and the place it was sent from.
     */
    private static Map<String, String> fields(CrmStubServer s, Map<String, String> p) {
        Map<String, String> f = new HashMap<>();
        for (JsonElement e : s.seed().getAsJsonArray("follow_form")) {
            JsonObject item = e.getAsJsonObject();
            String column = item.get("column_map").getAsString();
            String field = item.get("field").getAsString();
            if (p.containsKey(column)) f.put(field, p.get(column));
            else if (p.containsKey(field)) f.put(field, p.get(field));
        }
        for (String k : new String[]{"latitude", "longitude"}) {
            if (p.containsKey(k)) f.put(k, p.get(k));
        }
        return f;
    }

    /** The message for a follow-up the server refuses, or null: content is required, the type must be one the form offers. */
    private static String check(CrmStubServer s, Map<String, String> p) {
        if (p.getOrDefault("follow_desc", "").trim().isEmpty()) return "跟进内容不能为空";
        if (typeName(s, p.getOrDefault("follow_type", "")) == null) return "请选择跟进方式";
        return null;
    }

    private static void apply(JsonObject log, Map<String, String> p) {
        for (String k : new String[]{"follow_type", "follow_desc", "pic_url", "next_follow_time", "latitude", "longitude"}) {
            if (p.containsKey(k)) log.addProperty(k, p.get(k));
        }
    }

    /** A stored follow-up as the app reads it: names of its client and seller, and its codes' names. */
    private static JsonObject row(CrmStubServer s, JsonObject log, String me) {
        JsonObject r = log.deepCopy();
        JsonObject client = client(s, log.get("client_id").getAsString());
        r.addProperty("client_name", client == null ? "" : client.get("client_name").getAsString());
        JsonObject seller = s.findUser("user_id", log.get("seller_id").getAsString());
        r.addProperty("seller_name", seller == null ? "" : seller.get("user_name").getAsString());
        r.addProperty("is_me", log.get("seller_id").getAsString().equals(me));
        r.addProperty("follow_type_desc", typeName(s, log.get("follow_type").getAsString()));
        r.addProperty("follow_status_desc", "1".equals(log.get("follow_status").getAsString()) ? "有效" : "无效");
        if (!r.has("pic_url")) r.addProperty("pic_url", "[]");
        if (!r.has("next_follow_time")) r.addProperty("next_follow_time", "");
        if (!r.has("accompany_num")) r.addProperty("accompany_num", 0);
        return r;
    }

    private static String typeName(CrmStubServer s, String type) {
        for (JsonObject t : types(s)) {
            if (t.get("data").getAsString().equals(type)) return t.get("name").getAsString();
        }
        return null;
    }

    private static JsonObject find(CrmStubServer s, String logId) {
        for (JsonElement e : s.seed().getAsJsonArray("follow_logs")) {
            if (e.getAsJsonObject().get("log_id").getAsString().equals(logId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject client(CrmStubServer s, String clientId) {
        for (JsonElement e : s.seed().getAsJsonArray("clients")) {
            if (e.getAsJsonObject().get("client_id").getAsString().equals(clientId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject label(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", value);
        return o;
    }

    private static String[] split(String values) {
        return values == null || values.isEmpty() ? null : values.split(",");
    }

    private static int intOf(String v, int fallback) {
        try {
            return Integer.parseInt(v);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
