// Stand-in server endpoints for the Messages tab (notice groups, lists, details), on the state that CrmStubServer keeps.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class NoticeRoutes {
    private NoticeRoutes() {
    }

    static void register(CrmStubServer s) {
        s.route("notice/list", p -> list(s, p));
        s.route("notice/noticeDetail", p -> detail(s, p));
    }

    /** The user's notices, newest first as seeded. */
    private static JsonArray notices(CrmStubServer s, String userId, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement n : s.seed().getAsJsonArray("notices")) {
            JsonObject notice = n.getAsJsonObject();
            if (!notice.get("user_id").getAsString().equals(userId)) continue;
            if (type == null || notice.get("notice_type").getAsString().equals(type)) out.add(notice);
        }
        return out;
    }

    /** The notice groups with their unread counts; handle_type "1" first marks all the user's notices read. */
    private static JsonObject list(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String userId = s.user(session).get("user_id").getAsString();
        if ("1".equals(p.get("handle_type"))) {
            for (JsonElement n : notices(s, userId, null)) n.getAsJsonObject().addProperty("read", true);
        }
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonElement e : s.seed().getAsJsonArray("notice_types")) {
            JsonObject type = e.getAsJsonObject().deepCopy();
            JsonArray own = notices(s, userId, type.get("notice_type").getAsString());
            int unread = 0;
            for (JsonElement n : own) if (!n.getAsJsonObject().get("read").getAsBoolean()) unread++;
            JsonObject recent = own.isEmpty() ? null : own.get(0).getAsJsonObject();
            type.addProperty("un_read_count", unread);
            type.addProperty("recent_data", recent == null ? "" : recent.get("detail").getAsString());
            type.addProperty("recent_time", recent == null ? "" : recent.get("time").getAsString());
            total += unread;
            list.add(type);
        }
        JsonObject data = new JsonObject();
        data.addProperty("un_total_read_count", total);
        data.add("list", list);
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    /**
     * One page (10 a page) of the notices of a type. The notices sent are marked read; each says
     * whether the user may open what it points at now (client_jump_allow) and, if not, why.
     */
    private static JsonObject detail(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String userId = s.user(session).get("user_id").getAsString();
        int page = Integer.parseInt(p.getOrDefault("current_page", "1"));
        JsonObject data = CrmStubServer.page(notices(s, userId, p.getOrDefault("notice_type", "")), page, 10);
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("data")) {
            JsonObject stored = e.getAsJsonObject();
            stored.addProperty("read", true);
            JsonObject row = stored.deepCopy();
            // a page of this server is handed on with its address, as the office menus' are
            if (row.get("url").getAsString().startsWith("/")) row.addProperty("url", s.baseUrl() + row.get("url").getAsString());
            String message = jumpRefusal(s, userId, row);
            row.addProperty("client_jump_allow", message == null ? "1" : "0");
            row.addProperty("client_jump_message", message == null ? "" : message);
            rows.add(row);
        }
        data.add("data", rows);
        JsonObject jump = s.seed().getAsJsonObject("notice_jump");
        data.add("min_version", jump.get("min_version"));
        data.add("jump_err_msg", jump.get("jump_err_msg"));
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    /** Why the user may not open the client a notice names, or null when the user may. */
    private static String jumpRefusal(CrmStubServer s, String userId, JsonObject notice) {
        String status = notice.get("client_jump_status").getAsString();
        if (!status.equals("1") && !status.equals("2") && !status.equals("3")) return null;
        JsonObject client = null;
        for (JsonElement e : s.seed().getAsJsonArray("clients")) {
            if (e.getAsJsonObject().get("client_id").getAsString().equals(notice.get("client_id").getAsString())) {
                client = e.getAsJsonObject();
            }
        }
        if (client == null) return "该客户已被删除";
        String sea = client.get("sea").getAsString();
        if (status.equals("1") && !(sea.equals("private") && client.get("user_id").getAsString().equals(userId))) {
            return "该客户已不在您的私海，无法查看";
        }
        if (status.equals("2") && !sea.equals("public")) return "该客户已不在公海，无法查看";
        if (status.equals("3") && !sea.equals("black")) return "该客户已不在黑名单，无法查看";
        return null;
    }
}
