// Stand-in server endpoints for forms and their control data, on the state that CrmStubServer keeps.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class FormRoutes {
    private FormRoutes() {
    }

    static void register(CrmStubServer s) {
        s.route("form/getAppFormExample", p -> formExample(s, p));
        s.route("follow/v3/getControlDataList", p -> controlDataList(s, p));
    }

    /** The seeded form of a label (crm_deal_with, crm_follow_up ...), or null. */
    static JsonObject form(CrmStubServer s, String label) {
        JsonObject forms = s.seed().getAsJsonObject("forms");
        return forms.has(label) ? forms.getAsJsonObject(label) : null;
    }

    static JsonObject client(CrmStubServer s, String clientId) {
        for (JsonElement e : s.seed().getAsJsonArray("clients")) {
            if (e.getAsJsonObject().get("client_id").getAsString().equals(clientId)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The name a submitted value shows as: the labels of the chosen options (choice types 5-8,
     * several values joined by commas), the client's name for a client column, the items of a
     * region or image array (types 11, 13: ["region", "address"]) as the widget shows them, else
     * the value.
     */
    static String nameOf(CrmStubServer s, JsonObject item, String value) {
        int type = item.get("type").getAsInt();
        if ((type == 11 || type == 13) && value.startsWith("[")) {
            List<String> parts = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(value).getAsJsonArray()) parts.add(e.getAsString());
            return String.join(" ", parts);
        }
        if (type >= 5 && type <= 8) {
            List<String> labels = new ArrayList<>();
            for (String v : value.split(",")) {
                for (JsonElement o : item.getAsJsonArray("options")) {
                    if (o.getAsJsonObject().get("value").getAsString().equals(v)) labels.add(o.getAsJsonObject().get("label").getAsString());
                }
            }
            return String.join("、", labels);
        }
        if (type == 14) {
            JsonObject c = client(s, value);
            return c == null ? value : c.get("client_name").getAsString();
        }
        return value;
    }

    /** The form to fill; a client id given fills the client column (type 14) with that client. */
    private static JsonObject formExample(CrmStubServer s, Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        JsonObject form = form(s, p.getOrDefault("example_label", ""));
        if (form == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "表单不存在", null);
        form = form.deepCopy();
        JsonObject c = client(s, p.getOrDefault("client_id", ""));
        if (c != null) {
            for (JsonElement e : form.getAsJsonArray("app_body")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("type").getAsInt() == 14) {
                    item.add("edit_value", c.get("client_id"));
                    item.add("edit_name", c.get("client_name"));
                }
            }
        }
        return CrmStubServer.envelope(CrmStubServer.OK, "", form);
    }

    /**
     * Control data rows (the clients of the user's system outside the blacklist) that match the
     * keyword; type 1 lists them nearest first. The first page starts with a header row whose
     * columns are the labels. Each row fills the form's default-data column with the client's phone,
     * and a transfer form's CRM_TRANSFER_OPERATING with the seller who holds the client.
     */
    private static JsonObject controlDataList(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String type = p.getOrDefault("control_data_type", "");
        JsonObject kind = s.seed().getAsJsonObject("control_data").getAsJsonObject(type);
        if (kind == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "数据类型不存在", null);
        String keyword = p.getOrDefault("keyword", "");
        List<JsonObject> clients = new ArrayList<>();
        for (JsonElement e : s.seed().getAsJsonArray("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("source_id").getAsString().equals(session[1]) || c.get("sea").getAsString().equals("black")) continue;
            if (c.get("client_name").getAsString().contains(keyword) || c.get("client_mobile").getAsString().contains(keyword)) clients.add(c);
        }
        if (type.equals("1")) {
            double lat = parse(p.get("latitude")), lng = parse(p.get("longitude"));
            clients.sort(Comparator.comparingDouble(c -> Math.hypot(c.get("latitude").getAsDouble() - lat, c.get("longitude").getAsDouble() - lng)));
        }
        JsonArray rows = new JsonArray();
        for (JsonObject c : clients) {
            JsonArray columns = new JsonArray();
            columns.add(column("", "", c.get("client_name").getAsString()));
            columns.add(column("", "", c.get(type.equals("1") ? "address" : "client_mobile").getAsString()));
            JsonArray fill = new JsonArray();
            fill.add(column(kind.get("fill").getAsString(), c.get("client_mobile").getAsString(), c.get("client_mobile").getAsString()));
            fill.add(column("CRM_TRANSFER_OPERATING", c.get("user_id").getAsString(), c.get("seller_name").getAsString()));
            rows.add(row(c.get("client_id").getAsString(), c.get("client_name").getAsString(), columns, fill));
        }
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        JsonObject answer = CrmStubServer.page(rows, page, Integer.parseInt(p.getOrDefault("page_size", "10")));
        if (page == 1) {
            JsonArray header = new JsonArray();
            for (JsonElement label : kind.getAsJsonArray("columns")) header.add(column("", "", label.getAsString()));
            JsonArray data = new JsonArray();
            data.add(row("", kind.get("name").getAsString(), header, new JsonArray()));
            data.addAll(answer.getAsJsonArray("data"));
            answer.add("data", data);
        }
        return CrmStubServer.envelope(CrmStubServer.OK, "", answer);
    }

    private static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject row(String value, String name, JsonArray columns, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("name", name);
        o.addProperty("type", 0);
        o.add("columns", columns);
        o.add("list", list);
        return o;
    }

    private static JsonObject column(String key, String value, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        o.addProperty("name", name);
        o.addProperty("title", "");
        return o;
    }
}
