// Stand-in server endpoints for visits, on the state that CrmStubServer keeps.
// Visits are the seed's "visits" (each on a seeded client, by a seller, hours_ago before now); a
// visit's photos are uploaded as multipart forms, kept in memory and served under /visit/image/.
package stubserver;

import static stubserver.CrmStubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class VisitRoutes {
    private static final int PAGE_SIZE = 10;
    private static final int MAX_EDITS = 3;
    private static final int EDIT_HOURS = 24;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Uploaded photos: file name -> bytes. */
    private static final Map<String, byte[]> IMAGES = new HashMap<>();

    private VisitRoutes() {
    }

    static void register(CrmStubServer s) {
        s.route("visit/appVisitListCondition", p -> s.session(p) == null ? CrmStubServer.tokenInvalid() : condition());
        s.route("visit/appVisitList", p -> list(s, p));
        s.route("visit/appVisitDetail", p -> detail(s, p));
        s.route("visit/appAddVisit", p -> add(s, p));
        s.route("visit/appUpdateVisit", p -> update(s, p));
        s.route("visit/appAddAccompany", p -> accompany(s, p));
        s.http().createContext("/visit/appUploadImage", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject answer;
            synchronized (s) {
                answer = upload(s, type, body);
            }
            byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        s.http().createContext("/visit/image/", exchange -> {
            byte[] img;
            synchronized (s) {
                img = IMAGES.get(exchange.getRequestURI().getPath().replaceAll(".*/", ""));
            }
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(img == null ? 404 : 200, img == null ? -1 : img.length);
            try (OutputStream os = exchange.getResponseBody()) {
                if (img != null) os.write(img);
            }
        });
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A seeded visit is hours_ago before now; one added through the app keeps its created_at. */
    private static LocalDateTime when(JsonObject row) {
        if (row.has("created_at")) return LocalDateTime.parse(str(row, "created_at"), TIME);
        return LocalDateTime.now().withNano(0).minusHours(row.get("hours_ago").getAsInt());
    }

    private static JsonObject fail(String msg) {
        return CrmStubServer.envelope(CrmStubServer.FAILED, msg, null);
    }

    private static JsonObject condition() {
        JsonObject data = new JsonObject();
        data.addProperty("add_button", true);
        data.add("sort_condition", JsonParser.parseString(
                "[{\"id\":\"1\",\"name\":\"最新拜访\"},{\"id\":\"2\",\"name\":\"最早拜访\"}]"));
        data.add("scene_condition", JsonParser.parseString(
                "[{\"id\":\"1\",\"name\":\"本人\"},{\"id\":\"2\",\"name\":\"全部\"}]"));
        JsonArray time = new JsonArray();
        for (int[] d : new int[][]{{0}, {6}, {29}}) {
            ZoneId zone = ZoneId.systemDefault();
            JsonObject range = new JsonObject();
            range.addProperty("created_at_beg", LocalDate.now().minusDays(d[0]).atStartOfDay(zone).toEpochSecond());
            range.addProperty("created_at_end", LocalDate.now().plusDays(1).atStartOfDay(zone).toEpochSecond() - 1);
            JsonObject item = new JsonObject();
            item.addProperty("name", d[0] == 0 ? "今天" : "近" + (d[0] + 1) + "天");
            item.add("data", range);
            time.add(item);
        }
        JsonObject group = new JsonObject();
        group.addProperty("id", "created_at");
        group.addProperty("key", "拜访时间");
        group.addProperty("multi", false);
        group.add("list", time);
        JsonArray filter = new JsonArray();
        filter.add(group);
        data.add("filter", filter);
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    /** A visit in the app's shape (VisitBean), as the user me sees it. */
    private static JsonObject bean(CrmStubServer s, JsonObject v, String me) {
        JsonObject client = find(s.seed().getAsJsonArray("clients"), "client_id", str(v, "client_id"));
        JsonObject seller = s.findUser("user_id", str(v, "user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("log_id", str(v, "log_id"));
        o.addProperty("client_id", str(v, "client_id"));
        o.addProperty("client_name", client == null ? "" : str(client, "client_name"));
        o.addProperty("seller_id", str(v, "user_id"));
        o.addProperty("seller_name", seller == null ? "" : str(seller, "user_name"));
        o.addProperty("created_at", when(v).format(TIME));
        for (String k : new String[]{"summary", "client_demands", "feedback", "cooper_category_name", "main_goods_name",
                "visit_address", "latitude", "longitude", "accompany_summary"}) {
            o.addProperty(k, str(v, k));
        }
        o.add("image_url", v.get("image_url"));
        boolean mine = str(v, "user_id").equals(me);
        int left = MAX_EDITS - v.get("edit_number").getAsInt();
        o.addProperty("is_me", mine);
        o.addProperty("edit_number", v.get("edit_number").getAsString());
        o.addProperty("max_edit_number", MAX_EDITS);
        o.addProperty("left_edit_number", left);
        o.addProperty("effect_edit_time", EDIT_HOURS);
        boolean recent = when(v).isAfter(LocalDateTime.now().minusHours(EDIT_HOURS));
        o.addProperty("updateButton", mine && recent && left > 0);
        JsonObject companion = s.findUser("user_id", str(v, "accompany_seller_id"));
        o.addProperty("accompany_seller_name", companion == null ? "" : str(companion, "user_name"));
        o.addProperty("accompanyButton", !mine && companion == null);
        return o;
    }

    /** Visits by scene (1 own, 2 all), client, keyword and time range, sorted and paged. */
    private static JsonObject list(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String me = s.user(session).get("user_id").getAsString();
        String scene = str(p, "scene_condition");
        String clientId = str(p, "client_id");
        String keyword = str(p, "keyword");
        long beg = 0, end = Long.MAX_VALUE;
        if (!str(p, "created_at").isEmpty()) {
            JsonObject c = JsonParser.parseString(p.get("created_at")).getAsJsonObject();
            if (c.has("created_at_beg")) beg = c.get("created_at_beg").getAsLong();
            if (c.has("created_at_end")) end = c.get("created_at_end").getAsLong();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.seed().getAsJsonArray("visits")) {
            JsonObject v = e.getAsJsonObject();
            long at = when(v).atZone(ZoneId.systemDefault()).toEpochSecond();
            if (!scene.equals("2") && clientId.isEmpty() && !str(v, "user_id").equals(me)) continue;
            if (!clientId.isEmpty() && !str(v, "client_id").equals(clientId)) continue;
            if (at < beg || at > end) continue;
            JsonObject o = bean(s, v, me);
            if (!keyword.isEmpty() && !(str(o, "client_name") + str(o, "seller_name") + str(o, "summary")).contains(keyword)) continue;
            rows.add(o);
        }
        Comparator<JsonObject> order = Comparator.comparing(o -> str(o, "created_at"));
        rows.sort(str(p, "sort_condition").equals("2") ? order : order.reversed());
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        int page = str(p, "current_page").isEmpty() ? 1 : Integer.parseInt(p.get("current_page"));
        JsonObject data = CrmStubServer.page(all, page, PAGE_SIZE);
        data.addProperty("detail_btn", true);
        data.addProperty("top_level_num", all.size());
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    private static JsonObject detail(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject v = find(s.seed().getAsJsonArray("visits"), "log_id", str(p, "log_id"));
        if (v == null) return fail("拜访记录不存在");
        return CrmStubServer.envelope(CrmStubServer.OK, "", bean(s, v, s.user(session).get("user_id").getAsString()));
    }

    /** The checks that adding and editing share; null when the input is acceptable. */
    private static String check(CrmStubServer s, Map<String, String> p) {
        if (find(s.seed().getAsJsonArray("clients"), "client_id", str(p, "client_id")) == null) return "请选择客户";
        JsonArray images = str(p, "image_url").isEmpty() ? new JsonArray() : JsonParser.parseString(p.get("image_url")).getAsJsonArray();
        if (images.size() == 0) return "请添加拜访图片";
        if (str(p, "summary").length() < 10) return "拜访总结不少于10个字";
        return null;
    }

    private static void fill(JsonObject v, Map<String, String> p) {
        for (String k : new String[]{"client_id", "summary", "client_demands", "feedback", "cooper_category_name",
                "main_goods_name", "visit_address", "latitude", "longitude"}) {
            v.addProperty(k, str(p, k));
        }
        v.add("image_url", JsonParser.parseString(p.get("image_url")));
    }

    private static JsonObject add(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String error = check(s, p);
        if (error != null) return fail(error);
        JsonArray visits = s.seed().getAsJsonArray("visits");
        int next = 3001;
        for (JsonElement e : visits) next = Math.max(next, e.getAsJsonObject().get("log_id").getAsInt() + 1);
        JsonObject v = new JsonObject();
        v.addProperty("log_id", String.valueOf(next));
        v.addProperty("user_id", s.user(session).get("user_id").getAsString());
        v.addProperty("created_at", LocalDateTime.now().format(TIME));
        v.addProperty("edit_number", 0);
        v.addProperty("accompany_seller_id", "");
        v.addProperty("accompany_summary", "");
        fill(v, p);
        visits.add(v);
        return CrmStubServer.envelope(CrmStubServer.OK, "添加成功", null);
    }

    private static JsonObject update(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject v = find(s.seed().getAsJsonArray("visits"), "log_id", str(p, "log_id"));
        if (v == null) return fail("拜访记录不存在");
        if (!bean(s, v, s.user(session).get("user_id").getAsString()).get("updateButton").getAsBoolean()) {
            return fail("该拜访记录已不能编辑");
        }
        String error = check(s, p);
        if (error != null) return fail(error);
        fill(v, p);
        v.addProperty("edit_number", v.get("edit_number").getAsInt() + 1);
        return CrmStubServer.envelope(CrmStubServer.OK, "保存成功", null);
    }

    private static JsonObject accompany(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject v = find(s.seed().getAsJsonArray("visits"), "log_id", str(p, "log_id"));
        if (v == null) return fail("拜访记录不存在");
        if (!bean(s, v, s.user(session).get("user_id").getAsString()).get("accompanyButton").getAsBoolean()) {
            return fail("该拜访不能陪访");
        }
        if (str(p, "accompany_summary").length() < 10) return fail("陪访总结不少于10个字！");
        v.addProperty("accompany_seller_id", s.user(session).get("user_id").getAsString());
        v.addProperty("accompany_summary", str(p, "accompany_summary"));
        return CrmStubServer.envelope(CrmStubServer.OK, "添加成功", null);
    }

    /** A multipart form with the parts "token" and "image": keeps the photo and answers its address. */
    private static JsonObject upload(CrmStubServer s, String type, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b >= 0) {
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split("--" + type.substring(b + 9).replace("\"", ""))) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) continue;
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                parts.put(key, value.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        Map<String, String> p = new HashMap<>();
        if (parts.containsKey("token")) p.put("token", new String(parts.get("token"), StandardCharsets.UTF_8));
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        byte[] image = parts.get("image");
        if (image == null || image.length == 0) return fail("图片上传失败");
        String file = "V" + (IMAGES.size() + 1) + ".jpg";
        IMAGES.put(file, image);
        JsonObject data = new JsonObject();
        data.addProperty("img_url", s.baseUrl() + "/visit/image/" + file);
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }
}
