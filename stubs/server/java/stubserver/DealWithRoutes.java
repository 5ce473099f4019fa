// Stand-in server endpoints for to-do items, on the state that CrmStubServer keeps.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class DealWithRoutes {
    private static final String FORM = "crm_deal_with";
    /** Form column -> the list field of a to-do item that it fills. */
    private static final Map<String, String> FIELDS = new LinkedHashMap<>();

    static {
        FIELDS.put("DEAL_TASK_PURPOSE", "task_purpose");
        FIELDS.put("DEAL_TYPE", "deal_with_type");
        FIELDS.put("DEAL_MEMO", "memo_information");
        FIELDS.put("DEAL_SCHEDULE_TIME", "schedule_time");
        FIELDS.put("DEAL_WARN_TIME", "warn_time");
        FIELDS.put("DEAL_IMPORTANCE", "importance");
        FIELDS.put("CRM_DEAL_CLIENT_ID", "client_id");
    }

    private DealWithRoutes() {
    }

    static void register(CrmStubServer s) {
        s.route("dealWith/getDataListCondition", p -> condition(s, p));
        s.route("dealWith/v2/getDataList", p -> list(s, p));
        s.route("dealWith/getDetails", p -> details(s, p));
        s.route("dealWith/addData", p -> add(s, p));
        s.route("dealWith/editData", p -> edit(s, p));
        s.route("dealWith/assign", p -> assign(s, p));
        s.route("dealWith/assignMemberList", p -> members(s, p));
    }

    private static JsonObject condition(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject data = s.seed().getAsJsonObject("deal_with_condition").deepCopy();
        data.addProperty("add_button", granted(s, session).contains(new JsonPrimitive("add_permissions")));
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    /** The to-do permissions (add_permissions, detail_permissions ...) that the seed grants the session's user. */
    private static JsonArray granted(CrmStubServer s, String[] session) {
        JsonObject all = s.seed().getAsJsonObject("deal_with_permissions");
        String userId = s.user(session).get("user_id").getAsString();
        return all.has(userId) ? all.getAsJsonArray(userId) : new JsonArray();
    }

    /** The to-do item of the session's system with this id, or null. */
    private static JsonObject find(CrmStubServer s, String[] session, String id) {
        for (JsonElement e : s.seed().getAsJsonArray("deal_with")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("deal_with_id").getAsString().equals(id) && d.get("source_id").getAsString().equals(session[1])) return d;
        }
        return null;
    }

    private static String clientName(CrmStubServer s, String clientId) {
        JsonObject c = FormRoutes.client(s, clientId);
        return c == null ? "" : c.get("client_name").getAsString();
    }

    /** Whether a time ("yyyy-MM-dd HH:mm") of an open item has passed. */
    private static boolean overdue(JsonObject d, String field) {
        String t = d.get(field).getAsString();
        if (t.isEmpty() || d.get("finish_status").getAsInt() != 1) return false;
        return LocalDateTime.parse(t, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")).isBefore(LocalDateTime.now());
    }

    /**
     * The scene's items (scene id 1: the user's own, 2: the whole system), filtered by the filter
     * values (key -> comma-separated values) and the keyword, sorted (1: by schedule time, 2: newest
     * first) and paged.
     */
    private static JsonObject list(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String userId = s.user(session).get("user_id").getAsString();
        String scene = p.getOrDefault("scene_search_condition", "");
        boolean all = !scene.isEmpty() && JsonParser.parseString(scene).getAsJsonObject().get("id").getAsString().equals("2");
        String filter = p.getOrDefault("filter_params", "");
        JsonObject filters = filter.isEmpty() ? new JsonObject() : JsonParser.parseString(filter).getAsJsonObject();
        String keyword = p.getOrDefault("keyword", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.seed().getAsJsonArray("deal_with")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.get("source_id").getAsString().equals(session[1])) continue;
            if (!all && !d.get("user_id").getAsString().equals(userId)) continue;
            boolean keep = true;
            for (Map.Entry<String, JsonElement> f : filters.entrySet()) {
                keep &= d.has(f.getKey()) && Arrays.asList(f.getValue().getAsString().split(",")).contains(d.get(f.getKey()).getAsString());
            }
            String text = d.get("task_purpose").getAsString() + "\n" + d.get("memo_information").getAsString() + "\n"
                    + d.get("deal_with_type").getAsString() + "\n" + clientName(s, d.get("client_id").getAsString());
            if (keep && text.contains(keyword)) rows.add(d);
        }
        if (p.getOrDefault("sort_condition", "1").equals("2")) {
            rows.sort(Comparator.comparing((JsonObject d) -> Integer.parseInt(d.get("deal_with_id").getAsString())).reversed());
        } else {
            rows.sort(Comparator.comparing((JsonObject d) -> d.get("schedule_time").getAsString()));
        }
        JsonArray out = new JsonArray();
        for (JsonObject d : rows) {
            JsonObject row = d.deepCopy();
            row.remove("values");
            row.addProperty("schedule_time_remind", overdue(d, "schedule_time"));
            row.addProperty("warn_time_remind", overdue(d, "warn_time"));
            out.add(row);
        }
        JsonObject page = CrmStubServer.page(out, Integer.parseInt(p.getOrDefault("page", "1")), Integer.parseInt(p.getOrDefault("limit", "10")));
        JsonArray granted = granted(s, session);
        for (String k : new String[]{"add_permissions", "detail_permissions", "batch_assign_permissions", "data_list_permissions"}) {
            page.addProperty(k, granted.contains(new JsonPrimitive(k)));
        }
        return CrmStubServer.envelope(CrmStubServer.OK, "", page);
    }

    /**
     * The item shown through the to-do form: each column with the value stored for it, then its
     * owner and state; an open item may be assigned, followed up or finished.
     */
    private static JsonObject details(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject d = find(s, session, p.getOrDefault("deal_with_id", ""));
        if (d == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "待办不存在", null);
        JsonObject form = FormRoutes.form(s, FORM).deepCopy();
        JsonObject values = d.has("values") ? d.getAsJsonObject("values") : new JsonObject();
        for (JsonElement e : form.getAsJsonArray("app_body")) {
            JsonObject item = e.getAsJsonObject();
            String column = item.get("column_map").getAsString();
            if (values.has(column)) {
                item.add("edit_value", values.getAsJsonObject(column).get("value"));
                item.add("edit_name", values.getAsJsonObject(column).get("name"));
            } else if (FIELDS.containsKey(column)) {
                String v = d.get(FIELDS.get(column)).getAsString();
                item.addProperty("edit_value", v);
                item.addProperty("edit_name", column.equals("CRM_DEAL_CLIENT_ID") ? clientName(s, v) : v);
            }
        }
        boolean open = d.get("finish_status").getAsInt() == 1;
        JsonObject owner = form.getAsJsonArray("app_body").get(0).getAsJsonObject().deepCopy();
        owner.addProperty("title", "负责人");
        owner.addProperty("column_map", "DEAL_SELLER");
        owner.addProperty("required", 0);
        owner.addProperty("edit_name", d.get("seller_name").getAsString());
        form.getAsJsonArray("app_body").add(owner);
        JsonObject state = owner.deepCopy();
        state.addProperty("title", "状态");
        state.addProperty("column_map", "DEAL_STATE");
        state.addProperty("edit_name", open ? "待处理" : "已完成");
        form.getAsJsonArray("app_body").add(state);
        form.addProperty("name", "待办详情");
        form.addProperty("deal_with_id", d.get("deal_with_id").getAsString());
        for (String k : new String[]{"assign_btn", "follow_btn", "finish_btn"}) form.addProperty(k, open);
        return CrmStubServer.envelope(CrmStubServer.OK, "", form);
    }

    /** Stores a to-do item filled in through the to-do form; the user owns it. */
    private static JsonObject add(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject form = FormRoutes.form(s, FORM);
        if (!form.get("example_id").getAsString().equals(p.getOrDefault("example_id", ""))) {
            return CrmStubServer.envelope(CrmStubServer.FAILED, "表单已失效，请重新打开", null);
        }
        JsonObject user = s.user(session);
        JsonArray items = s.seed().getAsJsonArray("deal_with");
        int id = 0;
        for (JsonElement e : items) id = Math.max(id, Integer.parseInt(e.getAsJsonObject().get("deal_with_id").getAsString()));
        JsonObject d = new JsonObject();
        d.addProperty("deal_with_id", String.valueOf(id + 1));
        d.addProperty("source_id", session[1]);
        d.add("user_id", user.get("user_id"));
        d.add("seller_name", user.get("user_name"));
        for (String field : FIELDS.values()) d.addProperty(field, "");
        JsonObject values = new JsonObject();
        for (JsonElement e : form.getAsJsonArray("app_body")) {
            JsonObject item = e.getAsJsonObject();
            String column = item.get("column_map").getAsString();
            String value = p.getOrDefault(column, "");
            if (value.isEmpty()) {
                if (item.get("required").getAsInt() == 1) {
                    return CrmStubServer.envelope(CrmStubServer.FAILED, item.get("title").getAsString() + " 必填", null);
                }
                continue;
            }
            JsonObject v = new JsonObject();
            v.addProperty("value", value);
            v.addProperty("name", FormRoutes.nameOf(s, item, value));
            values.add(column, v);
            if (FIELDS.containsKey(column)) {
                d.addProperty(FIELDS.get(column), column.equals("CRM_DEAL_CLIENT_ID") ? value : v.get("name").getAsString());
            }
        }
        boolean important = d.get("importance").getAsString().equals("重要");
        d.addProperty("importance_color", important ? "#FF4D4F" : "#1677FF");
        d.addProperty("finish_status", 1);
        d.add("values", values);
        items.add(d);
        JsonObject data = new JsonObject();
        data.add("deal_with_id", d.get("deal_with_id"));
        return CrmStubServer.envelope(CrmStubServer.OK, "添加成功", data);
    }

    /** type 1 finishes an open item. */
    private static JsonObject edit(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject d = find(s, session, p.getOrDefault("deal_with_id", ""));
        if (d == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "待办不存在", null);
        if (!p.getOrDefault("type", "").equals("1")) return CrmStubServer.envelope(CrmStubServer.FAILED, "不支持的操作", null);
        if (d.get("finish_status").getAsInt() != 1) return CrmStubServer.envelope(CrmStubServer.FAILED, "该待办已完成", null);
        d.addProperty("finish_status", 2);
        return CrmStubServer.envelope(CrmStubServer.OK, "操作成功", null);
    }

    /** The seeded user with this id who works in the session's system, or null. */
    private static JsonObject member(CrmStubServer s, String[] session, String userId) {
        JsonObject u = s.findUser("user_id", userId);
        return u == null || s.system(u, session[1]) == null ? null : u;
    }

    /** Gives every listed item of the system to the chosen member. */
    private static JsonObject assign(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject seller = member(s, session, p.getOrDefault("seller_id", ""));
        if (seller == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "成员不存在", null);
        JsonArray ids = JsonParser.parseString(p.getOrDefault("deal_with_id_list", "[]")).getAsJsonArray();
        if (ids.isEmpty()) return CrmStubServer.envelope(CrmStubServer.FAILED, "请选择需要指派的待办", null);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject d = find(s, session, id.getAsString());
            if (d == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "待办不存在", null);
            found.add(d);
        }
        for (JsonObject d : found) {
            d.add("user_id", seller.get("user_id"));
            d.add("seller_name", seller.get("user_name"));
        }
        return CrmStubServer.envelope(CrmStubServer.OK, "指派成功", null);
    }

    /** The members of the session's system whose name or account holds the keyword, grouped by initial. */
    private static JsonObject members(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String keyword = p.getOrDefault("keyword", "");
        Map<String, JsonArray> groups = new TreeMap<>();
        int total = 0;
        for (JsonElement e : s.seed().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            JsonObject system = s.system(u, session[1]);
            String account = u.get("account").getAsString();
            if (system == null || !(u.get("user_name").getAsString().contains(keyword) || account.contains(keyword))) continue;
            JsonObject m = new JsonObject();
            m.add("id", u.get("user_id"));
            m.add("user_name", u.get("user_name"));
            JsonObject org = system.getAsJsonArray("org").get(0).getAsJsonObject();
            m.add("org_name_list", org.get("org_name"));
            m.add("org_id", org.get("org_id"));
            m.add("user_img_url", u.get("user_img"));
            m.addProperty("max_client_num", "");
            m.addProperty("left_client_number", 0);
            m.addProperty("can_operate", true);
            m.addProperty("can_transfer", true);
            groups.computeIfAbsent(account.substring(0, 1).toUpperCase(), k -> new JsonArray()).add(m);
            total++;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("key", g.getKey());
            group.add("data", g.getValue());
            list.add(group);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", total);
        data.add("list", list);
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }
}
