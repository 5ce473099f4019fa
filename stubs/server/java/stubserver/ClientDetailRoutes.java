// Stand-in server endpoints for client detail, adding and editing a client, cities, addresses, calls to a client, on the state that CrmStubServer keeps.
package stubserver;

import static stubserver.CrmStubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ClientDetailRoutes {
    private static final int PAGE_SIZE = 10;
    /** Addresses farther than this from a point are not "nearby" it. */
    private static final double NEARBY_METERS = 5000;
    /** A mobile or a landline number, as the app checks them. */
    private static final String PHONE = "1[3-9]\\d{9}|(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?";

    private final CrmStubServer s;

    private ClientDetailRoutes(CrmStubServer s) {
        this.s = s;
    }

    static void register(CrmStubServer s) {
        ClientDetailRoutes r = new ClientDetailRoutes(s);
        s.route("private/appClientDetail", r::detail);
        s.route("private/v2/appFormConfig", r::formConfig);
        s.route("private/v2/appAddClient", p -> r.save(p, false));
        s.route("private/v2/appUpdateClient", p -> r.save(p, true));
        s.route("private/v2/appCheckPhone", r::checkPhone);
        s.route("common/listRegion", r::listRegion);
        s.route("common/listTown", r::listTown);
        s.route("common/listAllCityGroup", r::cityGroups);
        s.route("private/appCheckAddress", r::checkAddress);
        s.route("common/searchAddressListByKeyword", r::searchByKeyword);
        s.route("common/searchAddressListByLocation", r::searchByLocation);
        s.route("common/getAddressByLocation", r::addressByLocation);
        s.route("call/sponsorCall", r::sponsorCall);
    }

    // ---- client detail ----

    private JsonObject detail(Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject c = client(p.get("client_id"), session[1]);
        if (c == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "客户不存在", null);
        String source = p.getOrDefault("client_source", "1");
        String sea = str(c, "sea");
        boolean allowed = "3".equals(source) ? "public".equals(sea)
                : "2".equals(source) ? "black".equals(sea) : ownedBy(c, session);
        if (!allowed) return CrmStubServer.envelope(CrmStubServer.FAILED, "无权查看该客户", null);
        JsonObject settings = s.seed().getAsJsonObject("client_detail");
        JsonObject main = new JsonObject();
        for (String k : new String[]{"client_id", "client_name", "client_mobile", "seller_name", "star_level", "member_type",
                "company_name", "wechat_no", "pull_black_name", "pull_black_time"}) {
            main.addProperty(k, str(c, k));
        }
        main.addProperty("past_day", c.has("unfollow_days") ? c.get("unfollow_days").getAsInt() : 0);
        main.add("unfollow_days", settings.get("unfollow_limit_days"));
        main.addProperty("client_label", labelText(c));
        main.addProperty("down_time", str(c, "inflow_time"));
        main.addProperty("detail_tab", true);
        main.addProperty("value_tab", true);
        main.addProperty("follow_tab", "private".equals(sea));
        main.add("auto_group_list", new JsonArray());
        JsonObject data = new JsonObject();
        data.add("main_info", main);
        data.add("basic_info", basicInfo(c, session));
        data.add("buttons", settings.getAsJsonObject("buttons").get(sea));
        JsonElement values = s.seed().getAsJsonObject("client_values").get(str(c, "client_id"));
        data.add("value_info", values == null ? new JsonArray() : values);
        data.add("client_level", config().get("client_level"));
        data.addProperty("dial_button", "private".equals(sea));
        data.addProperty("copy_phone_button", "private".equals(sea));
        return CrmStubServer.envelope(CrmStubServer.OK, "success", data);
    }

    private JsonObject basicInfo(JsonObject c, String[] session) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"client_id", "client_name", "client_mobile", "client_area", "province", "city", "county", "town",
                "client_house_number", "floor", "wechat_no", "company_name", "remarks", "member_type", "client_level"}) {
            b.addProperty(k, str(c, k));
        }
        b.addProperty("client_address", str(c, "address"));
        b.addProperty("client_area_text", String.join(" ", names(c)));
        JsonObject config = config();
        String[][] choices = {{"channel_type", "channel_type_list"}, {"client_role_type", "client_role_type_list"},
                {"is_supervisor", "is_supervisor_list"}, {"intention_level", "intention_level_list"}, {"client_level", "client_level"}};
        for (String[] ch : choices) {
            b.addProperty(ch[0] + "_name", choiceName(config.getAsJsonArray(ch[1]), str(c, ch[0])));
        }
        b.addProperty("is_supervisor", intOf(str(c, "is_supervisor")));
        b.addProperty("intention_level", intOf(str(c, "intention_level")));
        b.addProperty("channel_type", str(c, "channel_type"));
        b.addProperty("client_role_type", str(c, "client_role_type"));
        b.add("backup_mobile", c.has("backup_mobile") ? c.get("backup_mobile") : new JsonArray());
        b.add("secondary_contact", c.has("secondary_contact") ? c.get("secondary_contact") : new JsonArray());
        b.addProperty("do_not_disturb", "1".equals(str(c, "do_not_disturb")) ? "是" : "否");
        b.addProperty("client_label", labelText(c));
        b.addProperty("client_label_id", c.has("client_label") ? c.get("client_label").toString() : "");
        b.addProperty("latitude", c.has("latitude") ? c.get("latitude").getAsFloat() : 0f);
        b.addProperty("longitude", c.has("longitude") ? c.get("longitude").getAsFloat() : 0f);
        b.addProperty("edit_phone_button", ownedBy(c, session));
        b.addProperty("can_edit_level", 1);
        JsonArray info = new JsonArray();
        JsonArray extra = c.has("extra") ? c.getAsJsonArray("extra") : new JsonArray();
        for (JsonElement e : config.getAsJsonArray("form_list")) {
            JsonObject form = e.getAsJsonObject();
            for (JsonElement x : extra) {
                if (!str(x.getAsJsonObject(), "form_id").equals(str(form, "id"))) continue;
                String value = str(x.getAsJsonObject(), "data");
                JsonObject row = new JsonObject();
                row.addProperty("form_id", str(form, "id"));
                row.addProperty("title", str(form, "title"));
                row.addProperty("type", str(form, "type"));
                row.addProperty("is_required", str(form, "is_required"));
                row.addProperty("is_display", "1");
                row.addProperty("data", value);
                row.addProperty("text", "1".equals(str(form, "type")) ? value : optionTitles(form, value.split(",")));
                info.add(row);
            }
        }
        b.add("config_info", info);
        return b;
    }

    private JsonObject formConfig(Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        return CrmStubServer.envelope(CrmStubServer.OK, "success", config());
    }

    // ---- adding and editing a client ----

    private JsonObject save(Map<String, String> p, boolean update) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject user = s.user(session);
        String name = p.getOrDefault("client_name", "").trim();
        String mobile = p.getOrDefault("client_mobile", "").trim();
        String[] area = p.getOrDefault("client_area", "").split(",");
        if (name.isEmpty()) return CrmStubServer.envelope(CrmStubServer.FAILED, "请填写客户名称", null);
        if (!mobile.matches(PHONE)) return CrmStubServer.envelope(CrmStubServer.FAILED, "电话格式不正确，请检查", null);
        if (area.length < 2) return CrmStubServer.envelope(CrmStubServer.FAILED, "所在地区不全，请填写选择", null);
        JsonObject c;
        if (update) {
            c = client(p.get("id"), session[1]);
            if (c == null || !ownedBy(c, session)) return CrmStubServer.envelope(CrmStubServer.FAILED, "无权编辑该客户", null);
        } else {
            c = new JsonObject();
        }
        JsonObject taken = phoneTaken(mobile, update ? str(c, "client_id") : "", session, user);
        if (taken != null) return taken;
        if (!update) {
            int id = 2300;
            for (JsonElement e : s.seed().getAsJsonArray("clients")) id = Math.max(id, intOf(str(e.getAsJsonObject(), "client_id")) + 1);
            c.addProperty("client_id", String.valueOf(id));
            c.addProperty("source_id", session[1]);
            c.addProperty("sea", "private");
            c.addProperty("user_id", str(user, "user_id"));
            c.addProperty("seller_name", str(user, "user_name"));
            c.addProperty("star_level", "0");
            c.addProperty("member_type", "1");
            c.addProperty("inflow_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            c.addProperty("unfollow_days", 0);
            s.seed().getAsJsonArray("clients").add(c);
        }
        c.addProperty("client_name", name);
        c.addProperty("client_mobile", mobile);
        c.addProperty("client_area", String.join(",", area));
        List<JsonObject> regions = regionPath(area);
        String[] levels = {"province", "city", "county", "town"};
        for (int i = 0; i < levels.length; i++) {
            c.addProperty(levels[i], i < regions.size() ? str(regions.get(i), "region_name") : "");
        }
        c.addProperty("city_name", str(c, "city").replaceAll("市$", ""));
        c.addProperty("address", p.getOrDefault("client_address", ""));
        c.addProperty("latitude", doubleOf(p.get("latitude")));
        c.addProperty("longitude", doubleOf(p.get("longitude")));
        for (String k : new String[]{"client_house_number", "floor", "wechat_no", "company_name", "remarks", "channel_type",
                "client_role_type", "is_supervisor", "intention_level", "do_not_disturb", "summary"}) {
            c.addProperty(k, p.getOrDefault(k, ""));
        }
        JsonArray backups = new JsonArray();
        for (JsonElement e : jsonArray(p.get("backup_mobile"))) {
            if (!e.getAsString().isEmpty()) backups.add(e);
        }
        c.add("backup_mobile", backups);
        JsonArray contacts = new JsonArray();
        for (JsonElement e : jsonArray(p.get("secondary_contact"))) {
            if (!str(e.getAsJsonObject(), "name").isEmpty()) contacts.add(e);
        }
        c.add("secondary_contact", contacts);
        c.add("extra", jsonArray(p.get("extra")));
        c.add("client_label", jsonArray(p.get("client_label")));
        c.add("image_url", jsonArray(p.get("image_url")));
        String level = p.getOrDefault("client_level", "");
        if (!level.isEmpty()) {
            c.addProperty("client_level", level);
            c.addProperty("member_type", "2");
        }
        JsonObject data = new JsonObject();
        data.add("client_id", c.get("client_id"));
        return CrmStubServer.envelope(CrmStubServer.OK, update ? "修改成功" : "添加成功", data);
    }

    private JsonObject checkPhone(Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String phone = p.getOrDefault("phone", "").trim();
        if (!phone.matches(PHONE)) return CrmStubServer.envelope(CrmStubServer.FAILED, "电话格式不正确，请检查", null);
        String id = p.getOrDefault("id", "0");
        JsonObject taken = phoneTaken(phone, "0".equals(id) ? "" : id, session, s.user(session));
        return taken != null ? taken : CrmStubServer.envelope(CrmStubServer.OK, "该号码可以使用", null);
    }

    /**
     * The answer when another client of the system already has this phone, or null: "3001" when
     * that client is in the public sea (the user may take it over), "3002" when it is already the
     * user's own, "1001" when another seller follows it or it is blacklisted.
     */
    private JsonObject phoneTaken(String phone, String exceptId, String[] session, JsonObject user) {
        for (JsonElement e : s.seed().getAsJsonArray("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (!session[1].equals(str(c, "source_id")) || str(c, "client_id").equals(exceptId)) continue;
            boolean match = phone.equals(str(c, "client_mobile"));
            if (c.has("backup_mobile")) {
                for (JsonElement b : c.getAsJsonArray("backup_mobile")) match |= phone.equals(b.getAsString());
            }
            if (!match) continue;
            JsonObject bean = new JsonObject();
            bean.add("client_id", c.get("client_id"));
            bean.add("list_id", c.get("client_id"));
            bean.add("client_name", c.get("client_name"));
            bean.addProperty("is_allow_view_detail", 1);
            bean.addProperty("is_allow_unknown_visits", 0);
            bean.addProperty("is_allow_update_channel_type", "1");
            String sea = str(c, "sea");
            if ("public".equals(sea)) {
                bean.addProperty("sea_id", "1");
                bean.addProperty("client_source", "3");
                return CrmStubServer.envelope("3001", "该号码已在公海中，可转给自己跟进", bean);
            }
            if ("private".equals(sea) && str(c, "user_id").equals(str(user, "user_id"))) {
                bean.addProperty("client_source", "1");
                return CrmStubServer.envelope("3002", "该号码已是您的客户", bean);
            }
            return CrmStubServer.envelope("1001", "black".equals(sea) ? "该号码已在黑名单中" : "该号码已由" + str(c, "seller_name") + "跟进", null);
        }
        return null;
    }

    // ---- regions and cities ----

    private JsonObject listRegion(Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        boolean openOnly = "1".equals(p.get("is_open"));
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seed().getAsJsonArray("regions")) {
            if (!openOnly || "1".equals(str(e.getAsJsonObject(), "is_open"))) out.add(e);
        }
        return CrmStubServer.envelope(CrmStubServer.OK, "success", out);
    }

    private JsonObject listTown(Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        JsonElement towns = s.seed().getAsJsonObject("region_towns").get(p.getOrDefault("county_id", ""));
        return CrmStubServer.envelope(CrmStubServer.OK, "success", towns == null ? new JsonArray() : towns);
    }

    private JsonObject cityGroups(Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        boolean openOnly = "1".equals(p.get("is_open"));
        String keyword = p.getOrDefault("city_name", "").trim();
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonElement pe : s.seed().getAsJsonArray("regions")) {
            JsonObject province = pe.getAsJsonObject();
            if (openOnly && !"1".equals(str(province, "is_open"))) continue;
            for (JsonElement ce : province.getAsJsonArray("list")) {
                JsonObject city = ce.getAsJsonObject();
                if (!str(city, "region_name").contains(keyword)) continue;
                JsonObject row = new JsonObject();
                row.add("city_name", city.get("region_name"));
                row.add("city_no", city.get("region_id"));
                groups.computeIfAbsent(str(city, "initial"), k -> new JsonArray()).add(row);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("key", g.getKey());
            group.add("data", g.getValue());
            out.add(group);
        }
        return CrmStubServer.envelope(CrmStubServer.OK, "success", out);
    }

    // ---- addresses ----

    /**
     * Checks a typed address against the known addresses: where it lies in another region than
     * the one chosen, the answer carries that region and a message asking to switch.
     */
    private JsonObject checkAddress(Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        String text = p.getOrDefault("address", "").trim();
        JsonObject found = null;
        for (JsonElement e : s.seed().getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (!text.isEmpty() && (text.contains(str(a, "name")) || str(a, "address").contains(text))) {
                found = a;
                break;
            }
        }
        JsonObject item;
        if (found == null) {
            item = regionItem(p.get("province"), p.get("city"), p.get("county"), p.get("town"));
        } else {
            item = regionItem(str(found, "province"), str(found, "city"), str(found, "county"), str(found, "town"));
            if (!str(found, "city").equals(p.getOrDefault("city", "")) || !str(found, "county").equals(p.getOrDefault("county", ""))) {
                item.addProperty("message", "该地址位于" + str(found, "city") + str(found, "county") + "，是否切换所在地区？");
            }
        }
        item.addProperty("address", text);
        return CrmStubServer.envelope(CrmStubServer.OK, "success", item);
    }

    private JsonObject searchByKeyword(Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        String city = p.getOrDefault("city_name", "").replaceAll("市$", "");
        String keyword = p.getOrDefault("keyword", "").trim();
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.seed().getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "city").startsWith(city) && (str(a, "name").contains(keyword) || str(a, "address").contains(keyword))) {
                rows.add(locationBean(a));
            }
        }
        return CrmStubServer.envelope(CrmStubServer.OK, "success", CrmStubServer.page(rows, intOf(p.get("current_page")), PAGE_SIZE));
    }

    private JsonObject searchByLocation(Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        double lat = doubleOf(p.get("latitude"));
        double lng = doubleOf(p.get("longitude"));
        String keyword = p.getOrDefault("keyword", "").trim();
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : s.seed().getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (distance(a, lat, lng) <= NEARBY_METERS && (str(a, "name").contains(keyword) || str(a, "address").contains(keyword))) {
                near.add(a);
            }
        }
        near.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
        JsonArray rows = new JsonArray();
        for (JsonObject a : near) rows.add(locationBean(a));
        return CrmStubServer.envelope(CrmStubServer.OK, "success", CrmStubServer.page(rows, intOf(p.get("current_page")), PAGE_SIZE));
    }

    /** The region and address of the known address nearest to a point. */
    private JsonObject addressByLocation(Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        double lat = doubleOf(p.get("latitude"));
        double lng = doubleOf(p.get("longitude"));
        JsonObject nearest = null;
        for (JsonElement e : s.seed().getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (distance(a, lat, lng) <= NEARBY_METERS && (nearest == null || distance(a, lat, lng) < distance(nearest, lat, lng))) {
                nearest = a;
            }
        }
        if (nearest == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "未找到该位置的地址", null);
        JsonObject item = regionItem(str(nearest, "province"), str(nearest, "city"), str(nearest, "county"), str(nearest, "town"));
        item.add("address", nearest.get("address"));
        return CrmStubServer.envelope(CrmStubServer.OK, "success", item);
    }

    // ---- calls and partners ----

    /**
     * Starts a call to a client's number (phone_flag picks a backup number or a secondary
     * contact): users with a double-call line are called back by the platform; the others are
     * offered to dial the number themselves.
     */
    private JsonObject sponsorCall(Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject user = s.user(session);
        String phone = p.get("call_phone");
        String clientId = p.getOrDefault("client_id", "");
        if (!clientId.isEmpty()) {
            JsonObject c = client(clientId, session[1]);
            if (c == null || !ownedBy(c, session)) return callDialog(false, "无法拨打", "该客户不在您的私海中，不能拨打", null, "我知道了");
            String flag = p.getOrDefault("phone_flag", "");
            JsonArray backups = c.has("backup_mobile") ? c.getAsJsonArray("backup_mobile") : new JsonArray();
            JsonArray contacts = c.has("secondary_contact") ? c.getAsJsonArray("secondary_contact") : new JsonArray();
            int i = flag.endsWith("_2") ? 1 : 0;
            if (flag.startsWith("backup")) phone = i < backups.size() ? backups.get(i).getAsString() : null;
            else if (flag.startsWith("secondary")) phone = i < contacts.size() ? str(contacts.get(i).getAsJsonObject(), "phone") : null;
            else phone = str(c, "client_mobile");
        }
        if (phone == null || phone.isEmpty()) return CrmStubServer.envelope(CrmStubServer.FAILED, "号码不存在", null);
        boolean doubleCall = false;
        for (JsonElement e : s.seed().getAsJsonObject("client_detail").getAsJsonArray("double_call_users")) {
            doubleCall |= e.getAsString().equals(str(user, "user_id"));
        }
        JsonObject call = new JsonObject();
        call.addProperty("client_id", clientId);
        call.addProperty("phone", phone);
        call.add("user_id", user.get("user_id"));
        call.addProperty("mode", doubleCall ? "double" : "direct");
        call.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.seed().getAsJsonArray("client_calls").add(call);
        if (doubleCall) return CrmStubServer.envelope(CrmStubServer.OK, "已发起双呼，请注意接听来电", null);
        return callDialog(true, "拨打电话", "将使用本机拨打 " + phone, phone, "拨打", "取消");
    }

    private static JsonObject callDialog(boolean allow, String title, String notice, String phone, String... buttons) {
        JsonObject info = new JsonObject();
        info.addProperty("is_allow_call", allow);
        info.addProperty("dialog_title", title);
        info.addProperty("dialog_notice", notice);
        info.addProperty("call_phone", phone);
        JsonArray list = new JsonArray();
        for (String b : buttons) {
            JsonObject button = new JsonObject();
            button.addProperty("text", b);
            list.add(button);
        }
        info.add("buttons", list);
        JsonObject data = new JsonObject();
        data.add("dialog_info", info);
        return CrmStubServer.envelope("201", notice, data);
    }

        // ---- helpers ----

    private JsonObject config() {
        return s.seed().getAsJsonObject("client_form_config");
    }

    private JsonObject client(String id, String source) {
        for (JsonElement e : s.seed().getAsJsonArray("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "client_id").equals(id) && str(c, "source_id").equals(source)) return c;
        }
        return null;
    }

    private boolean ownedBy(JsonObject c, String[] session) {
        return "private".equals(str(c, "sea")) && str(c, "user_id").equals(str(s.user(session), "user_id"));
    }

    /** The region rows along a client_area id path (province, city, county, town). */
    private List<JsonObject> regionPath(String[] ids) {
        List<JsonObject> path = new ArrayList<>();
        JsonArray level = s.seed().getAsJsonArray("regions");
        for (int i = 0; i < ids.length && level != null; i++) {
            JsonObject next = null;
            for (JsonElement e : level) {
                if (str(e.getAsJsonObject(), "region_id").equals(ids[i])) next = e.getAsJsonObject();
            }
            if (next == null) break;
            path.add(next);
            level = next.has("list") ? next.getAsJsonArray("list") : i == 2 ? s.seed().getAsJsonObject("region_towns").getAsJsonArray(ids[i]) : null;
        }
        return path;
    }

    /** A LocationItemBean: the ids and names of a region path given by names. */
    private JsonObject regionItem(String... names) {
        JsonObject item = new JsonObject();
        String[] levels = {"province", "city", "county", "town"};
        JsonArray level = s.seed().getAsJsonArray("regions");
        for (int i = 0; i < levels.length && level != null; i++) {
            JsonObject next = null;
            for (JsonElement e : level) {
                if (str(e.getAsJsonObject(), "region_name").equals(names[i])) next = e.getAsJsonObject();
            }
            if (next == null) break;
            item.add(levels[i] + "_id", next.get("region_id"));
            item.add(levels[i], next.get("region_name"));
            level = next.has("list") ? next.getAsJsonArray("list")
                    : i == 2 ? s.seed().getAsJsonObject("region_towns").getAsJsonArray(str(next, "region_id")) : null;
        }
        return item;
    }

    private static List<String> names(JsonObject c) {
        List<String> out = new ArrayList<>();
        for (String k : new String[]{"province", "city", "county", "town"}) {
            if (!str(c, k).isEmpty() && !out.contains(str(c, k))) out.add(str(c, k));
        }
        return out;
    }

    private String labelText(JsonObject c) {
        if (!c.has("client_label")) return "";
        List<String> ids = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("client_label")) ids.add(e.getAsString());
        for (JsonElement e : config().getAsJsonArray("form_list")) {
            if ("标签".equals(str(e.getAsJsonObject(), "title"))) return optionTitles(e.getAsJsonObject(), ids.toArray(new String[0]));
        }
        return "";
    }

    private static String optionTitles(JsonObject form, String[] ids) {
        List<String> titles = new ArrayList<>();
        for (String id : ids) {
            for (JsonElement o : form.getAsJsonArray("options")) {
                if (str(o.getAsJsonObject(), "id").equals(id)) titles.add(str(o.getAsJsonObject(), "title"));
            }
        }
        return String.join("、", titles);
    }

    private static String choiceName(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return str(e.getAsJsonObject(), "name");
        }
        return "";
    }

    private static JsonObject locationBean(JsonObject a) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"name", "province", "city", "county", "address", "latitude", "longitude"}) b.add(k, a.get(k));
        return b;
    }

    /** Metres between a seeded address and a point (equirectangular; fine at city scale). */
    private static double distance(JsonObject a, double lat, double lng) {
        double dLat = Math.toRadians(a.get("latitude").getAsDouble() - lat);
        double dLng = Math.toRadians(a.get("longitude").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
        return 6371000 * Math.sqrt(dLat * dLat + dLng * dLng);
    }

    private static JsonArray jsonArray(String text) {
        try {
            JsonElement e = JsonParser.parseString(text == null || text.isEmpty() ? "[]" : text);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static int intOf(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double doubleOf(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
