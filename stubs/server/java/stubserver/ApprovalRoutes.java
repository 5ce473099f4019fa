// Stand-in server endpoints for approvals, on the state that CrmStubServer keeps.
// Approvals are the seed's "approvals" rows {approval_id, type, title, user_id (applicant), approver_id, status,
// client_ids, to_user_id, remark, add_time} (also those that /transfer/addClientTransfer appends), and optional
// finish_time / reason / sub_type_name. Status: "0" pending, "1" passed, "2" refused, "3" withdrawn by the applicant.
// Passing a client transfer gives its clients to the receiver (to_user_id, else the applicant).
package stubserver;

import static stubserver.CrmStubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ApprovalRoutes {
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] STATUS_NAMES = {"审批中", "已通过", "已拒绝", "已撤销"};

    private ApprovalRoutes() {
    }

    static void register(CrmStubServer s) {
        s.route("approval/appApprovalListCondition", p -> condition(s, p));
        s.route("approval/appApprovalList", p -> list(s, p));
        s.route("approval/v3/approvalDetail", p -> detail(s, p));
        s.route("approval/appApprovalPass", p -> act(s, p, "1"));
        s.route("approval/appApprovalRefused", p -> act(s, p, "2"));
        s.route("approval/appApprovalRetry", p -> act(s, p, "3"));
        s.route("transfer/approveList", p -> s.session(p) == null ? CrmStubServer.tokenInvalid()
                : CrmStubServer.envelope(CrmStubServer.OK, "", s.seed().getAsJsonArray("approval_types")));
    }

    private static String param(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.equals("null") ? "" : v;
    }

    private static String name(CrmStubServer s, String userId) {
        JsonObject u = s.findUser("user_id", userId);
        return u == null ? "" : str(u, "user_name");
    }

    /**
     * The approver of a request that this user makes in the session's system: the one the seed's
     * approvers name for his organisation there, never the applicant himself ("" for none).
     */
    static String approver(CrmStubServer s, Map<String, String> p, JsonObject user) {
        JsonObject system = s.system(user, s.session(p)[1]);
        String org = system == null ? "" : str(system.getAsJsonArray("org").get(0).getAsJsonObject(), "org_id");
        String id = str(s.seed().getAsJsonObject("approvers"), org);
        return id.equals(str(user, "user_id")) ? "" : id;
    }

    private static boolean transfer(JsonObject a) {
        return str(a, "type").equals("transfer");
    }

    private static String receiver(JsonObject a) {
        return str(a, "to_user_id").isEmpty() ? str(a, "user_id") : str(a, "to_user_id");
    }

    private static List<JsonObject> clients(CrmStubServer s, JsonObject a) {
        List<JsonObject> out = new ArrayList<>();
        if (!a.has("client_ids")) return out;
        for (JsonElement id : a.getAsJsonArray("client_ids")) {
            JsonObject c = CallRoutes.find(s.seed().getAsJsonArray("clients"), "client_id", id.getAsString());
            if (c != null) out.add(c);
        }
        return out;
    }

    private static String clientNames(CrmStubServer s, JsonObject a) {
        List<String> names = new ArrayList<>();
        for (JsonObject c : clients(s, a)) names.add(str(c, "client_name"));
        return String.join("、", names);
    }

    private static LocalDateTime added(JsonObject a) {
        return str(a, "add_time").isEmpty() ? LocalDateTime.MIN : LocalDateTime.parse(str(a, "add_time"), TIME);
    }

    private static JsonObject condition(CrmStubServer s, Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        JsonArray kinds = JsonParser.parseString("[{\"name\":\"待我审批\",\"data\":\"1\"},{\"name\":\"我发起的\",\"data\":\"2\"},"
                + "{\"name\":\"我已审批\",\"data\":\"3\"}]").getAsJsonArray();
        JsonArray status = new JsonArray();
        for (int i = 0; i < STATUS_NAMES.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("name", STATUS_NAMES[i]);
            o.addProperty("data", String.valueOf(i));
            status.add(o);
        }
        JsonArray time = new JsonArray();
        time.add(CallRoutes.range("今天", 0));
        time.add(CallRoutes.range("近7天", 6));
        time.add(CallRoutes.range("近30天", 29));
        JsonArray filter = new JsonArray();
        filter.add(CallRoutes.group("approval_type", "审批类型", false, kinds));
        filter.add(CallRoutes.group("status", "审批状态", true, status));
        filter.add(CallRoutes.group("created_at", "发起时间", false, time));
        JsonArray shortcut = new JsonArray();
        for (JsonElement k : kinds) {
            JsonObject o = new JsonObject();
            o.addProperty("id", "approval_type");
            o.add("name", k.getAsJsonObject().get("name"));
            o.add("data", k.getAsJsonObject().get("data"));
            shortcut.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("sort_condition", JsonParser.parseString("[{\"id\":\"1\",\"name\":\"最新发起\"},{\"id\":\"2\",\"name\":\"最早发起\"}]"));
        data.add("filter", filter);
        data.add("shortcut", shortcut);
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    /** The approvals the user applied for or is to approve, by kind, status and time, sorted and paged. */
    private static JsonObject list(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String me = s.user(session).get("user_id").getAsString();
        String kind = param(p, "approval_type");
        String status = param(p, "status");
        long beg = Long.MIN_VALUE, end = Long.MAX_VALUE;
        if (!param(p, "created_at").isEmpty()) {
            JsonObject c = JsonParser.parseString(p.get("created_at")).getAsJsonObject();
            if (c.has("created_at_beg")) beg = c.get("created_at_beg").getAsLong();
            if (c.has("created_at_end")) end = c.get("created_at_end").getAsLong();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.seed().getAsJsonArray("approvals")) {
            JsonObject a = e.getAsJsonObject();
            boolean mine = str(a, "user_id").equals(me), toMe = str(a, "approver_id").equals(me);
            String st = str(a, "status");
            long at = added(a).atZone(ZoneId.systemDefault()).toEpochSecond();
            List<String> kinds = new ArrayList<>();
            if (toMe && st.equals("0")) kinds.add("1");
            if (mine) kinds.add("2");
            if (toMe && (st.equals("1") || st.equals("2"))) kinds.add("3");
            if (!mine && !toMe) continue;
            if (!kind.isEmpty() && List.of(kind.split(",")).stream().noneMatch(kinds::contains)) continue;
            if (!status.isEmpty() && !List.of(status.split(",")).contains(st)) continue;
            if (at < beg || at > end) continue;
            rows.add(a);
        }
        Comparator<JsonObject> order = Comparator.comparing(ApprovalRoutes::added);
        rows.sort(param(p, "sort_type").equals("2") ? order : order.reversed());
        JsonArray out = new JsonArray();
        for (JsonObject a : rows) out.add(row(s, a));
        return CrmStubServer.envelope(CrmStubServer.OK, "", CrmStubServer.page(out, Integer.parseInt(
                param(p, "current_page").isEmpty() ? "1" : p.get("current_page")), PAGE_SIZE));
    }

    private static JsonObject row(CrmStubServer s, JsonObject a) {
        String st = str(a, "status").isEmpty() ? "0" : str(a, "status");
        JsonObject o = new JsonObject();
        o.addProperty("list_id", str(a, "approval_id"));
        o.addProperty("sub_type", transfer(a) ? "5" : str(a, "type"));
        o.addProperty("sub_type_name", !str(a, "sub_type_name").isEmpty() ? str(a, "sub_type_name")
                : transfer(a) ? "客户转移" : str(a, "title"));
        o.addProperty("approval_content", str(a, "title"));
        o.addProperty("current_status", st);
        o.addProperty("current_status_name", STATUS_NAMES[Integer.parseInt(st)]);
        o.addProperty("client_name", clientNames(s, a));
        o.addProperty("sponsor_id", str(a, "user_id"));
        o.addProperty("sponsor_name", name(s, str(a, "user_id")));
        o.addProperty("sponsor_time", str(a, "add_time"));
        o.addProperty("current_approval_name", name(s, str(a, "approver_id")));
        o.addProperty("transfer_finish_time", str(a, "finish_time"));
        o.addProperty("reason", str(a, "reason"));
        if (st.equals("0") && !str(a, "add_time").isEmpty()) {
            o.addProperty("wait_time", String.valueOf(ChronoUnit.DAYS.between(added(a).toLocalDate(), java.time.LocalDate.now())));
        }
        return o;
    }

    private static JsonObject step(String title, String name, String time, int status, String statusValue, String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("name", name);
        o.addProperty("time", time);
        o.addProperty("status", status);
        o.addProperty("status_value", statusValue);
        o.addProperty("reason", reason);
        return o;
    }

    private static JsonObject detail(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String me = s.user(session).get("user_id").getAsString();
        JsonObject a = CallRoutes.find(s.seed().getAsJsonArray("approvals"), "approval_id", param(p, "approval_id"));
        if (a == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "审批不存在", null);
        String st = str(a, "status").isEmpty() ? "0" : str(a, "status");
        boolean pending = st.equals("0");
        JsonObject data = new JsonObject();
        data.addProperty("type", 2);
        data.addProperty("sub_type", transfer(a) ? 5 : 1);
        data.addProperty("adopt_btn", pending && str(a, "approver_id").equals(me));
        data.addProperty("refuse_btn", pending && str(a, "approver_id").equals(me));
        data.addProperty("revoke_btn", pending && str(a, "user_id").equals(me));
        // A transfer can still be passed while none of its clients has left the private sea or reached the receiver.
        boolean sales = !clients(s, a).isEmpty() || !transfer(a);
        for (JsonObject c : clients(s, a)) {
            sales &= str(c, "sea").equals("private") && !str(c, "user_id").equals(receiver(a));
        }
        data.addProperty("check_sales_status", sales);
        JsonArray info = new JsonArray();
        String[][] fields = {{"申请人", name(s, str(a, "user_id"))}, {"审批事项", str(a, "title")},
                {"转移客户", clientNames(s, a)}, {"接收人", transfer(a) ? name(s, receiver(a)) : ""},
                {"申请原因", str(a, "remark")}, {"发起时间", str(a, "add_time")}};
        for (String[] f : fields) {
            JsonObject o = new JsonObject();
            o.addProperty("title", f[0]);
            o.addProperty("value", f[1]);
            info.add(o);
        }
        JsonObject form = new JsonObject();
        form.addProperty("title", STATUS_NAMES[Integer.parseInt(st)]);
        form.add("list", new JsonArray());
        form.add("list_data", info);
        data.add("client_transfer", form);
        JsonArray steps = new JsonArray();
        steps.add(step("发起申请", name(s, str(a, "user_id")), str(a, "add_time"), 1, "已发起", str(a, "remark")));
        if (st.equals("3")) {
            steps.add(step("撤销申请", name(s, str(a, "user_id")), str(a, "finish_time"), 3, "已撤销", str(a, "reason")));
        } else {
            steps.add(step("审批人", name(s, str(a, "approver_id")), str(a, "finish_time"),
                    pending ? 0 : st.equals("1") ? -1 : 2, STATUS_NAMES[Integer.parseInt(st)], str(a, "reason")));
        }
        JsonObject process = new JsonObject();
        process.addProperty("title", "审批进程");
        process.add("list", steps);
        data.add("approval_process", process);
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    /** Pass ("1") and refuse ("2") by the approver, withdraw ("3") by the applicant, of a pending approval, with a reason. */
    private static JsonObject act(CrmStubServer s, Map<String, String> p, String to) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String me = s.user(session).get("user_id").getAsString();
        JsonObject a = CallRoutes.find(s.seed().getAsJsonArray("approvals"), "approval_id", param(p, "list_id"));
        if (a == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "审批不存在", null);
        if (param(p, "reason").trim().isEmpty()) return CrmStubServer.envelope(CrmStubServer.FAILED, "请填写原因", null);
        if (!str(a, "status").equals("0") && !str(a, "status").isEmpty()) {
            return CrmStubServer.envelope(CrmStubServer.FAILED, "该审批已处理", null);
        }
        boolean allowed = to.equals("3") ? str(a, "user_id").equals(me) : str(a, "approver_id").equals(me);
        if (!allowed) return CrmStubServer.envelope(CrmStubServer.FAILED, "您无权操作该审批", null);
        if (to.equals("1") && transfer(a)) {
            JsonObject receiver = s.findUser("user_id", receiver(a));
            for (JsonObject c : clients(s, a)) {
                if (!str(c, "sea").equals("private") || str(c, "user_id").equals(receiver(a))) {
                    return CrmStubServer.envelope(CrmStubServer.FAILED, "该客户目前已不在原销售名下，申请作废，请拒绝！", null);
                }
            }
            for (JsonObject c : clients(s, a)) {
                c.addProperty("user_id", receiver(a));
                if (receiver != null) c.addProperty("seller_name", str(receiver, "user_name"));
            }
        }
        a.addProperty("status", to);
        a.addProperty("reason", param(p, "reason").trim());
        a.addProperty("finish_time", LocalDateTime.now().format(TIME));
        return CrmStubServer.envelope(CrmStubServer.OK, "操作成功", null);
    }
}
