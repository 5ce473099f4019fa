// Stand-in server endpoints for the private and public client lists, their conditions, search and list actions, on the state that CrmStubServer keeps.
package stubserver;

import static stubserver.CrmStubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

final class ClientRoutes {
    /** Rows a page: the private list sends no page size; the public list shows 50 a page. */
    static final int PRIVATE_PAGE = 10;
    static final int PUBLIC_PAGE = 50;
    /** Filter groups the lists send, each a field of the client rows. */
    static final String[] FILTER_FIELDS = {"star_level", "member_type", "city_name"};

    private ClientRoutes() {
    }

    static void register(CrmStubServer s) {
        s.route("common/v3/getAppPrivateCondition", p -> withSession(s, p, (u, src) -> condition(s, "private", true)));
        s.route("public/v3/getAppPublicSeaCondition", p -> withSession(s, p, (u, src) -> condition(s, "public", false)));
        s.route("private/v3/appList", p -> withSession(s, p, (u, src) -> privateList(s, p, u, src)));
        s.route("public/v2/appList", p -> withSession(s, p, (u, src) -> publicList(s, p, src)));
        s.route("public/appReceive", p -> withSession(s, p, (u, src) -> moveFromSea(s, p, src, u, "成功领取")));
        s.route("public/appAssign", p -> withSession(s, p, (u, src) -> {
            JsonObject to = s.findUser("user_id", p.getOrDefault("assign_id", ""));
            if (to == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "请选择指派人员", null);
            return moveFromSea(s, p, src, to, "成功分配");
        }));
        s.route("private/appTransfer", p -> withSession(s, p, (u, src) -> changeOwner(s, p, u, src, true)));
        s.route("private/appAssign", p -> withSession(s, p, (u, src) -> changeOwner(s, p, u, src, false)));
        s.route("private/appDiscardClient", p -> withSession(s, p, (u, src) -> discard(s, p, u)));
        s.route("common/getCommonCondition", p -> withSession(s, p, (u, src) -> reasons(s, p)));
        s.route("transfer/isMaxClient", p -> withSession(s, p, (u, src) ->
                CrmStubServer.envelope(CrmStubServer.OK, "", new com.google.gson.JsonPrimitive(held(s, u, src) >= max(s, u) ? 1 : 2))));
        s.route("transfer/addClientTransfer", p -> withSession(s, p, (u, src) -> addTransfer(s, p, u)));
        s.route("private/appListTransferSellerList", p -> withSession(s, p, (u, src) -> sellers(s, p, u, src, false)));
        s.route("common/getAssignMember", p -> withSession(s, p, (u, src) -> sellers(s, p, u, src, true)));
        s.route("private/v2/transformMember", p -> withSession(s, p, (u, src) -> transformMember(s, p, u, src)));
        s.route("visit/appClientsList", p -> withSession(s, p, (u, src) -> nearby(s, p, u, src)));
    }

    /** Runs fn with the session's user and system, or answers that the token is no longer valid. */
    private static JsonObject withSession(CrmStubServer s, Map<String, String> p, BiFunction<JsonObject, String, JsonObject> fn) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        return fn.apply(s.user(session), session[1]);
    }

    private static JsonObject client(CrmStubServer s, String id) {
        for (JsonElement e : s.seed().getAsJsonArray("clients")) {
            if (str(e.getAsJsonObject(), "client_id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Ids sent as a JSON array ("[\"2001\",2002]") or as a comma list. */
    static List<String> ids(String raw) {
        List<String> out = new ArrayList<>();
        if (raw == null || raw.trim().isEmpty()) return out;
        if (raw.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray()) out.add(e.getAsString());
        } else {
            for (String v : raw.split(",")) if (!v.trim().isEmpty()) out.add(v.trim());
        }
        return out;
    }

    /** The clients a user holds in the private sea of a system. */
    static int held(CrmStubServer s, JsonObject user, String source) {
        int n = 0;
        for (JsonElement e : s.seed().getAsJsonArray("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "sea").equals("private") && str(c, "source_id").equals(source)
                    && str(c, "user_id").equals(str(user, "user_id"))) n++;
        }
        return n;
    }

    static int max(CrmStubServer s, JsonObject user) {
        JsonObject limits = s.seed().getAsJsonObject("client_max");
        String id = str(user, "user_id");
        return limits.has(id) ? limits.get(id).getAsInt() : limits.get("default").getAsInt();
    }

    private static JsonObject condition(CrmStubServer s, String sea, boolean titles) {
        JsonObject c = s.seed().getAsJsonObject("client_conditions").deepCopy();
        JsonObject data = new JsonObject();
        data.addProperty("add_button", titles);
        data.add("sort_condition", c.get("sort_condition"));
        data.add("scene_condition", c.getAsJsonObject("scene_condition").get(sea));
        data.add("filter", c.get("filter"));
        data.add("shortcut", c.get("shortcut"));
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    /** Keeps the rows that match the keyword (name or phone) and every filter group the app sent. */
    private static boolean matches(JsonObject c, String keyword, Map<String, List<String>> filters) {
        if (keyword != null && !keyword.isEmpty()
                && !str(c, "client_name").contains(keyword) && !str(c, "client_mobile").contains(keyword)) return false;
        for (Map.Entry<String, List<String>> f : filters.entrySet()) {
            if (!f.getValue().isEmpty() && !f.getValue().contains(str(c, f.getKey()))) return false;
        }
        return true;
    }

    private static void sort(List<JsonObject> rows, String sortType) {
        Comparator<JsonObject> byTime = Comparator.comparing(c -> str(c, "inflow_time"));
        if ("2".equals(sortType)) rows.sort(byTime);
        else if ("3".equals(sortType)) rows.sort(Comparator.comparingInt((JsonObject c) -> c.get("unfollow_days").getAsInt()).reversed());
        else rows.sort(byTime.reversed());
    }

    private static JsonObject listPage(List<JsonObject> rows, Map<String, String> p, int size, JsonObject operate) {
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        int page = Integer.parseInt(p.getOrDefault("current_page", "1").isEmpty() ? "1" : p.get("current_page"));
        JsonObject data = CrmStubServer.page(all, Math.max(1, page), size);
        data.add("operate_btn", operate);
        data.addProperty("batch_operate", true);
        data.addProperty("detail_btn", true);
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    private static JsonObject button(String name) {
        JsonObject b = new JsonObject();
        b.addProperty("btn_name", name);
        b.addProperty("show", true);
        return b;
    }

    /** The private sea: scene "1" (本人) is the user's own clients, scene "2" (全部) the whole system's. */
    private static JsonObject privateList(CrmStubServer s, Map<String, String> p, JsonObject user, String source) {
        Map<String, List<String>> filters = new java.util.HashMap<>();
        String condition = p.getOrDefault("condition", "");
        if (condition.startsWith("{")) {
            JsonObject c = JsonParser.parseString(condition).getAsJsonObject();
            for (String f : FILTER_FIELDS) if (c.has(f)) filters.put(f, ids(c.get(f).getAsString()));
        }
        // the scene chosen in the title popup comes as its JSON, the first one also as scene_id
        String scene = p.getOrDefault("scene_id", "1");
        String chosen = p.getOrDefault("scene_search_condition", "");
        if (chosen.startsWith("{")) scene = str(JsonParser.parseString(chosen).getAsJsonObject(), "id");
        boolean own = !"2".equals(scene);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.seed().getAsJsonArray("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "sea").equals("private") || !str(c, "source_id").equals(source)) continue;
            if (own && !str(c, "user_id").equals(str(user, "user_id"))) continue;
            if (!matches(c, p.get("keyword"), filters)) continue;
            JsonObject row = c.deepCopy();
            row.addProperty("call_power", true);
            row.addProperty("is_my_self", str(c, "user_id").equals(str(user, "user_id")));
            rows.add(row);
        }
        sort(rows, p.get("sort_type"));
        JsonObject operate = new JsonObject();
        operate.add("dial_btn", button("拨号"));
        operate.add("transfer_btn", button("转移"));
        operate.add("assign_btn", button("指派"));
        return listPage(rows, p, PRIVATE_PAGE, operate);
    }

    /** The public sea of a system (sea id "1"); filter groups come as separate keys holding JSON arrays. */
    private static JsonObject publicList(CrmStubServer s, Map<String, String> p, String source) {
        Map<String, List<String>> filters = new java.util.HashMap<>();
        for (String f : FILTER_FIELDS) if (p.containsKey(f)) filters.put(f, ids(p.get(f)));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.seed().getAsJsonArray("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "sea").equals("public") || !str(c, "source_id").equals(source)) continue;
            if (!matches(c, p.get("keyword"), filters)) continue;
            JsonObject row = c.deepCopy();
            row.addProperty("sea_id", "1");
            row.addProperty("list_id", str(c, "client_id"));
            row.addProperty("is_show_remark", c.has("give_up_json"));
            rows.add(row);
        }
        sort(rows, p.get("sort_type"));
        JsonObject operate = new JsonObject();
        operate.add("receive_btn", button("领取"));
        operate.add("assign_btn", button("分配"));
        return listPage(rows, p, PUBLIC_PAGE, operate);
    }

    private static void own(JsonObject c, JsonObject user) {
        c.addProperty("sea", "private");
        c.addProperty("user_id", str(user, "user_id"));
        c.addProperty("seller_name", str(user, "user_name"));
        c.addProperty("unfollow_days", 0);
        c.addProperty("inflow_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        c.remove("give_up_json");
    }

    /** Claims (or assigns) public clients into a user's private sea, refused past the user's maximum. */
    private static JsonObject moveFromSea(CrmStubServer s, Map<String, String> p, String source, JsonObject to, String done) {
        List<JsonObject> picked = new ArrayList<>();
        for (String id : ids(p.get("list_ids"))) {
            JsonObject c = client(s, id);
            if (c == null || !str(c, "sea").equals("public") || !str(c, "source_id").equals(source)) {
                return CrmStubServer.envelope(CrmStubServer.FAILED, "客户已不在公海", null);
            }
            picked.add(c);
        }
        if (picked.isEmpty()) return CrmStubServer.envelope(CrmStubServer.FAILED, "请选择客户", null);
        if (held(s, to, source) + picked.size() > max(s, to)) {
            return CrmStubServer.envelope(CrmStubServer.FAILED, "持有客户已达上限(" + max(s, to) + ")，请先放弃部分客户", null);
        }
        picked.forEach(c -> own(c, to));
        JsonObject data = new JsonObject();
        data.addProperty("detail", done + picked.size() + "个客户");
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    /** Transfer moves the user's own clients to another seller; assign moves any private client of the system. */
    private static JsonObject changeOwner(CrmStubServer s, Map<String, String> p, JsonObject user, String source, boolean transfer) {
        JsonObject to = s.findUser("user_id", p.getOrDefault("seller_id", ""));
        if (to == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "请选择人员", null);
        List<JsonObject> picked = new ArrayList<>();
        for (String id : ids(p.get("client_id"))) {
            JsonObject c = client(s, id);
            if (c == null || !str(c, "sea").equals("private") || !str(c, "source_id").equals(source)) {
                return CrmStubServer.envelope(CrmStubServer.FAILED, "客户不存在", null);
            }
            if (transfer && !str(c, "user_id").equals(str(user, "user_id"))) {
                return CrmStubServer.envelope(CrmStubServer.FAILED, "只能转移自己的客户", null);
            }
            picked.add(c);
        }
        if (picked.isEmpty()) return CrmStubServer.envelope(CrmStubServer.FAILED, "请选择客户", null);
        if (held(s, to, source) + picked.size() > max(s, to)) {
            return CrmStubServer.envelope(CrmStubServer.FAILED, str(to, "user_name") + "持有客户已达上限", null);
        }
        for (JsonObject c : picked) {
            c.addProperty("user_id", str(to, "user_id"));
            c.addProperty("seller_name", str(to, "user_name"));
        }
        return CrmStubServer.envelope(CrmStubServer.OK, transfer ? "转移成功" : "指派成功", null);
    }

    /** Gives a private client up to the public sea with the chosen reasons. */
    private static JsonObject discard(CrmStubServer s, Map<String, String> p, JsonObject user) {
        List<String> options = ids(p.get("options_id"));
        if (options.isEmpty()) return CrmStubServer.envelope(CrmStubServer.FAILED, "请选择放弃原因", null);
        List<JsonObject> picked = new ArrayList<>();
        for (String id : ids(p.get("client_id"))) {
            JsonObject c = client(s, id);
            if (c == null || !str(c, "sea").equals("private") || !str(c, "user_id").equals(str(user, "user_id"))) {
                return CrmStubServer.envelope(CrmStubServer.FAILED, "只能放弃自己的客户", null);
            }
            picked.add(c);
        }
        if (picked.isEmpty()) return CrmStubServer.envelope(CrmStubServer.FAILED, "请选择客户", null);
        String names = String.join(",", reasonNames(s, "crm_customer_give_up", options));
        for (JsonObject c : picked) {
            c.addProperty("sea", "public");
            c.addProperty("user_id", "");
            c.addProperty("seller_name", "");
            JsonObject why = new JsonObject();
            why.addProperty("select_name", names);
            why.addProperty("give_up_remark", p.getOrDefault("give_up_remark", ""));
            why.addProperty("options_id", String.join(",", options));
            c.add("give_up_json", why);
        }
        return CrmStubServer.envelope(CrmStubServer.OK, "已放弃到公海", null);
    }

    static List<String> reasonNames(CrmStubServer s, String button, List<String> options) {
        List<String> names = new ArrayList<>();
        JsonObject all = s.seed().getAsJsonObject("client_reasons");
        if (!all.has(button)) return names;
        for (JsonElement e : all.getAsJsonObject(button).getAsJsonArray("list")) {
            if (options.contains(str(e.getAsJsonObject(), "setting_options_id"))) names.add(str(e.getAsJsonObject(), "select_name"));
        }
        return names;
    }

    /** The reasons a client action offers (content_button), with their selection mode (0 one, 1 several). */
    private static JsonObject reasons(CrmStubServer s, Map<String, String> p) {
        JsonObject all = s.seed().getAsJsonObject("client_reasons");
        String button = p.getOrDefault("content_button", "");
        if (!all.has(button)) return CrmStubServer.envelope(CrmStubServer.FAILED, "未配置原因选项", null);
        return CrmStubServer.envelope(CrmStubServer.OK, "", all.get(button));
    }

    /**
     * A transfer request (the form's client, the name of the seller who holds it in client_operation_name,
     * and the reason) becomes an approval for the approver that gives the client to the applicant.
     */
    private static JsonObject addTransfer(CrmStubServer s, Map<String, String> p, JsonObject user) {
        JsonObject holder = s.findUser("user_name", p.getOrDefault("client_operation_name", ""));
        if (holder == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "请选择转移对象", null);
        if (!s.seed().has("approvals")) s.seed().add("approvals", new JsonArray());
        JsonArray approvals = s.seed().getAsJsonArray("approvals");
        JsonObject a = new JsonObject();
        a.addProperty("approval_id", String.valueOf(9000 + approvals.size() + 1));
        a.addProperty("type", "transfer");
        a.addProperty("title", str(user, "user_name") + "的客户转移申请");
        a.addProperty("user_id", str(user, "user_id"));
        a.addProperty("approver_id", "1001");
        a.addProperty("status", "0");
        JsonArray clients = new JsonArray();
        ids(p.get("CRM_TRANSFER_CLIENT")).forEach(clients::add);
        a.add("client_ids", clients);
        a.addProperty("to_user_id", str(user, "user_id"));
        a.addProperty("remark", p.getOrDefault("CRM_TRANSFER_REASON", ""));
        a.addProperty("add_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        approvals.add(a);
        return CrmStubServer.envelope(CrmStubServer.OK, "提交成功", new JsonObject());
    }

    /** The sellers of the system grouped by the first letter of their account; a transfer leaves the user out. */
    private static JsonObject sellers(CrmStubServer s, Map<String, String> p, JsonObject user, String source, boolean withSelf) {
        String keyword = p.getOrDefault("keyword", "");
        // a client's own seller is not offered it again
        JsonObject c = client(s, p.getOrDefault("client_id", "").replaceAll("[\\[\\]\"]", ""));
        Map<String, JsonArray> groups = new java.util.TreeMap<>();
        int total = 0;
        for (JsonElement e : s.seed().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (s.system(u, source) == null || !str(u, "user_name").contains(keyword)) continue;
            if (!withSelf && str(u, "user_id").equals(str(user, "user_id"))) continue;
            if (c != null && str(u, "user_id").equals(str(c, "user_id"))) continue;
            int left = max(s, u) - held(s, u, source);
            JsonObject row = new JsonObject();
            row.addProperty("id", str(u, "user_id"));
            row.addProperty("user_name", str(u, "user_name"));
            row.addProperty("org_name_list", s.system(u, source).getAsJsonArray("org").get(0).getAsJsonObject().get("org_name").getAsString());
            row.add("org_id", s.system(u, source).getAsJsonArray("org").get(0).getAsJsonObject().get("org_id"));
            row.add("user_img_url", u.get("user_img"));
            row.addProperty("max_client_num", String.valueOf(max(s, u)));
            row.addProperty("left_client_number", left);
            row.addProperty("can_operate", left > 0);
            row.addProperty("can_transfer", left > 0);
            groups.computeIfAbsent(str(u, "account").substring(0, 1).toUpperCase(), k -> new JsonArray()).add(row);
            total++;
        }
        JsonArray list = new JsonArray();
        groups.forEach((k, rows) -> {
            JsonObject g = new JsonObject();
            g.addProperty("key", k);
            g.add("data", rows);
            list.add(g);
        });
        JsonObject data = new JsonObject();
        data.addProperty("total", total);
        data.add("list", list);
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    /** Sets the member level of one of the user's private clients. */
    private static JsonObject transformMember(CrmStubServer s, Map<String, String> p, JsonObject user, String source) {
        JsonObject c = client(s, p.getOrDefault("client_id", ""));
        if (c == null || !str(c, "sea").equals("private") || !str(c, "source_id").equals(source)) {
            return CrmStubServer.envelope(CrmStubServer.FAILED, "客户不存在", null);
        }
        String level = p.getOrDefault("client_level", "");
        if (level.isEmpty()) return CrmStubServer.envelope(CrmStubServer.FAILED, "请选择会员类型", null);
        c.addProperty("member_type", level);
        return CrmStubServer.envelope(CrmStubServer.OK, "转换成功", null);
    }

    /** The user's private clients nearest the position first, with their distance; the keyword narrows them. */
    private static JsonObject nearby(CrmStubServer s, Map<String, String> p, JsonObject user, String source) {
        double lat = Double.parseDouble(p.getOrDefault("latitude", "0"));
        double lng = Double.parseDouble(p.getOrDefault("longitude", "0"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.seed().getAsJsonArray("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "sea").equals("private") || !str(c, "source_id").equals(source)
                    || !str(c, "user_id").equals(str(user, "user_id"))) continue;
            if (!matches(c, p.get("keyword"), new java.util.HashMap<>())) continue;
            JsonObject row = c.deepCopy();
            double km = km(lat, lng, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble());
            row.addProperty("km", km);
            row.addProperty("distance", String.format("%.1fkm", km));
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble(r -> r.get("km").getAsDouble()));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
