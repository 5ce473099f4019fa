// Stand-in server endpoints for targets, on the state that CrmStubServer keeps.
// Seed keys: goal_types (indicators), goal_orgs (departments under a user's org, with their
// members), goal_deals (deals per user, indicator and day within a period) and goals (targets set and
// allotted). A seeded goal or deal gives its period as period_type and periods_ago (0: the current one) and
// its creation as days_ago and time, so the seed follows today; a goal added through the app keeps its dates.
// A target's progress is the sum of the deals of its department's members within its period.
package stubserver;

import static stubserver.CrmStubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GoalRoutes {
    private static final String[] PERIOD_NAMES = {"", "日目标", "周目标", "月目标", "季度目标", "年目标"};
    /** Months in a period of the seed's types: month, quarter and year, each a whole calendar period. */
    private static final int[] PERIOD_MONTHS = {0, 0, 0, 1, 3, 12};

    private GoalRoutes() {
    }

    static void register(CrmStubServer s) {
        s.route("goal/v2/appGoalListCondition", p -> s.session(p) == null ? CrmStubServer.tokenInvalid() : condition());
        s.route("goal/v2/appGoalList", p -> list(s, p));
        s.route("goal/appGoalDetail", p -> detail(s, p));
        s.route("goal/appGoalDetailToMe", p -> detailToMe(s, p));
        s.route("goal/appFormOptions", p -> formOptions(s, p));
        s.route("goal/appGetDepartmentGoal", p -> departmentGoal(s, p));
        s.route("goal/appAddGoal", p -> addGoal(s, p));
        s.route("goal/appAssignGoal", p -> assignGoal(s, p));
        s.route("goal/appUpdateGoal", p -> updateGoal(s, p));
    }

    private static JsonObject condition() {
        JsonObject data = new JsonObject();
        data.addProperty("add_button", true);
        data.add("sort_condition", JsonParser.parseString(
                "[{\"id\":\"1\",\"name\":\"最新创建\"},{\"id\":\"2\",\"name\":\"最早创建\"}]"));
        data.add("scene_condition", JsonParser.parseString(
                "[{\"id\":\"1\",\"name\":\"本人\",\"children\":[]},{\"id\":\"2\",\"name\":\"我制定\",\"children\":[]},"
                        + "{\"id\":\"3\",\"name\":\"分配给我\",\"children\":[]}]"));
        data.add("filter", JsonParser.parseString(
                "[{\"id\":\"goal_status\",\"key\":\"状态\",\"multi\":false,\"list\":[{\"name\":\"进行中\",\"data\":\"1\"},"
                        + "{\"name\":\"已结束\",\"data\":\"2\"},{\"name\":\"未开始\",\"data\":\"0\"}]}]"));
        data.add("shortcut", new JsonArray());
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    private static JsonArray goals(CrmStubServer s) {
        return s.seed().getAsJsonArray("goals");
    }

    private static JsonObject goal(CrmStubServer s, String id) {
        for (JsonElement e : goals(s)) {
            if (e.getAsJsonObject().get("goal_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<String> myOrgs(CrmStubServer s, String[] session) {
        List<String> ids = new ArrayList<>();
        for (JsonElement o : s.system(s.user(session), session[1]).getAsJsonArray("org")) {
            ids.add(o.getAsJsonObject().get("org_id").getAsString());
        }
        for (JsonElement e : s.seed().getAsJsonArray("goal_orgs")) {
            JsonObject o = e.getAsJsonObject();
            for (JsonElement m : o.getAsJsonArray("user_ids")) {
                if (m.getAsString().equals(str(s.user(session), "user_id"))) ids.add(str(o, "org_id"));
            }
        }
        return ids;
    }

    private static JsonArray subOrgs(CrmStubServer s, String orgId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seed().getAsJsonArray("goal_orgs")) {
            if (str(e.getAsJsonObject(), "parent_id").equals(orgId)) out.add(e);
        }
        return out;
    }

    /** The members of a department and of every department under it. */
    private static List<String> members(CrmStubServer s, String orgId) {
        List<String> users = new ArrayList<>();
        for (JsonElement e : s.seed().getAsJsonArray("goal_orgs")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "org_id").equals(orgId)) {
                for (JsonElement m : o.getAsJsonArray("user_ids")) users.add(m.getAsString());
            }
        }
        for (JsonElement sub : subOrgs(s, orgId)) users.addAll(members(s, str(sub.getAsJsonObject(), "org_id")));
        return users;
    }

    private static LocalDate periodStart(JsonObject row) {
        int months = PERIOD_MONTHS[row.get("period_type").getAsInt()];
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        return first.minusMonths((first.getMonthValue() - 1) % months + (long) months * row.get("periods_ago").getAsInt());
    }

    private static LocalDate start(JsonObject g) {
        return g.has("periods_ago") ? periodStart(g) : LocalDate.parse(str(g, "period_start"));
    }

    private static LocalDate end(JsonObject g) {
        return g.has("periods_ago") ? periodStart(g).plusMonths(PERIOD_MONTHS[g.get("period_type").getAsInt()]).minusDays(1)
                : LocalDate.parse(str(g, "period_end"));
    }

    private static String createdAt(JsonObject g) {
        return g.has("days_ago") ? LocalDate.now().minusDays(g.get("days_ago").getAsInt()) + " " + str(g, "time")
                : str(g, "created_at");
    }

    /** Deals of the goal's indicator closed by the department's members within the period. */
    private static double actual(CrmStubServer s, JsonObject g) {
        List<String> users = members(s, str(g, "org_id"));
        LocalDate start = start(g);
        LocalDate end = end(g);
        double sum = 0;
        for (JsonElement e : s.seed().getAsJsonArray("goal_deals")) {
            JsonObject d = e.getAsJsonObject();
            LocalDate day = periodStart(d).plusDays(d.get("day").getAsInt() - 1);
            if (users.contains(str(d, "user_id")) && str(d, "goal_type").equals(str(g, "goal_type"))
                    && !day.isBefore(start) && !day.isAfter(end)) {
                sum += d.get("amount").getAsDouble();
            }
        }
        return sum;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String rate(double actual, double target) {
        return target <= 0 ? "0.00%" : String.format("%.2f%%", actual * 100 / target);
    }

    private static int status(JsonObject g) {
        LocalDate today = LocalDate.now();
        if (today.isBefore(start(g))) return 0;
        return today.isAfter(end(g)) ? 2 : 1;
    }

    private static String typeName(CrmStubServer s, String type) {
        for (JsonElement e : s.seed().getAsJsonArray("goal_types")) {
            if (str(e.getAsJsonObject(), "id").equals(type)) return str(e.getAsJsonObject(), "name");
        }
        return "";
    }

    private static String periodText(JsonObject g) {
        LocalDate start = start(g);
        LocalDate end = end(g);
        return start.equals(end) ? start.toString() : start + "至" + end;
    }

    private static boolean mine(CrmStubServer s, String[] session, JsonObject g) {
        return str(g, "source_id").equals(session[1]) && str(g, "creator_id").equals(str(s.user(session), "user_id"));
    }

    private static boolean toMe(CrmStubServer s, String[] session, JsonObject g) {
        return str(g, "source_id").equals(session[1]) && !str(g, "superior_goal_id").isEmpty()
                && myOrgs(s, session).contains(str(g, "org_id"));
    }

    private static JsonObject list(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String scene = str(p, "scene_condition");
        if (scene.isEmpty() && !str(p, "scene_search_condition").isEmpty()) {
            scene = str(JsonParser.parseString(p.get("scene_search_condition")).getAsJsonObject(), "id");
        }
        String keyword = p.getOrDefault("keyword", "");
        String status = p.getOrDefault("goal_status", "");
        JsonArray rows = new JsonArray();
        for (JsonElement e : goals(s)) {
            JsonObject g = e.getAsJsonObject();
            // a department's allotments stand in their target's detail, not in the list
            boolean set = mine(s, session, g) && str(g, "superior_goal_id").isEmpty();
            boolean assigned = toMe(s, session, g);
            if (!(set || assigned) || ("2".equals(scene) && !set) || ("3".equals(scene) && !assigned)) continue;
            String title = typeName(s, str(g, "goal_type")) + PERIOD_NAMES[g.get("period_type").getAsInt()];
            if (!keyword.isEmpty() && !title.contains(keyword) && !str(g, "org_name").contains(keyword)) continue;
            if (!status.isEmpty() && !status.equals(String.valueOf(status(g)))) continue;
            double target = g.get("target_amount").getAsDouble();
            double actual = actual(s, g);
            JsonObject r = new JsonObject();
            r.addProperty("goal_id", str(g, "goal_id"));
            r.addProperty("goal_title", title);
            r.addProperty("goal_from_text", set ? "我制定的" : "上级分配");
            r.addProperty("period_text", periodText(g));
            r.addProperty("created_at", createdAt(g));
            r.addProperty("target_amount", money(target));
            r.addProperty("actual_amount", money(actual));
            r.addProperty("goal_status", status(g));
            r.addProperty("completion_rate", rate(actual, target));
            r.addProperty("is_assign", g.has("assigned") && g.get("assigned").getAsBoolean() ? "1" : "0");
            r.addProperty("assign_detail", !set);
            rows.add(r);
        }
        List<JsonElement> sorted = new ArrayList<>();
        rows.forEach(sorted::add);
        sorted.sort((a, b) -> str(a.getAsJsonObject(), "created_at").compareTo(str(b.getAsJsonObject(), "created_at")));
        if (!"2".equals(p.getOrDefault("sort_condition", "1"))) java.util.Collections.reverse(sorted);
        JsonArray ordered = new JsonArray();
        sorted.forEach(ordered::add);
        int page = Integer.parseInt(p.getOrDefault("current_page", "1"));
        int size = Integer.parseInt(p.getOrDefault("page_size", "10"));
        return CrmStubServer.envelope(CrmStubServer.OK, "", CrmStubServer.page(ordered, page, size));
    }

    private static JsonArray children(CrmStubServer s, JsonObject g) {
        JsonArray out = new JsonArray();
        for (JsonElement e : goals(s)) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "superior_goal_id").equals(str(g, "goal_id"))) continue;
            double target = c.get("target_amount").getAsDouble();
            double actual = actual(s, c);
            JsonObject item = new JsonObject();
            item.addProperty("goal_id", str(c, "goal_id"));
            item.addProperty("org_id", str(c, "org_id"));
            item.addProperty("org_name", str(c, "org_name"));
            item.addProperty("target_amount", money(target));
            item.addProperty("actual_amount", money(actual));
            item.addProperty("completion_rate", rate(actual, target));
            out.add(item);
        }
        return out;
    }

    private static JsonObject detail(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject g = goal(s, p.getOrDefault("goal_id", ""));
        if (g == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "目标不存在", null);
        JsonArray list = children(s, g);
        double sub = 0;
        for (JsonElement c : list) sub += c.getAsJsonObject().get("target_amount").getAsDouble();
        double target = g.get("target_amount").getAsDouble();
        double actual = actual(s, g);
        JsonObject d = new JsonObject();
        d.addProperty("goal_id", str(g, "goal_id"));
        d.addProperty("goal_type", str(g, "goal_type"));
        d.addProperty("goal_type_name", typeName(s, str(g, "goal_type")));
        d.addProperty("goal_status", status(g));
        d.addProperty("org_name", str(g, "org_name"));
        d.addProperty("period_type", str(g, "period_type"));
        d.addProperty("period_start", start(g).toString());
        d.addProperty("period_end", end(g).toString());
        d.addProperty("period_text", periodText(g));
        d.addProperty("target_amount", money(target));
        d.addProperty("actual_amount", money(actual));
        d.addProperty("completion_rate", rate(actual, target));
        d.addProperty("subordinate_target_amount", money(sub));
        d.add("goal_list", list);
        d.addProperty("update_button", mine(s, session, g));
        return CrmStubServer.envelope(CrmStubServer.OK, "", d);
    }

    private static JsonObject detailToMe(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject g = goal(s, p.getOrDefault("goal_id", ""));
        if (g == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "目标不存在", null);
        boolean assigned = children(s, g).size() > 0;
        double target = g.get("target_amount").getAsDouble();
        double actual = actual(s, g);
        JsonObject d = new JsonObject();
        d.addProperty("superior_goal_id", str(g, "goal_id"));
        d.addProperty("org_id", str(g, "org_id"));
        d.addProperty("org_name", str(g, "org_name"));
        d.addProperty("period_text", periodText(g));
        d.addProperty("period_type_name", typeName(s, str(g, "goal_type")) + PERIOD_NAMES[g.get("period_type").getAsInt()]);
        d.addProperty("target_amount", money(target));
        d.addProperty("actual_amount", money(actual));
        d.addProperty("completion_rate", rate(actual, target));
        d.addProperty("goal_status", status(g));
        d.addProperty("is_assign", assigned ? "1" : "0");
        d.addProperty("assign_button", !assigned && subOrgs(s, str(g, "org_id")).size() > 0);
        return CrmStubServer.envelope(CrmStubServer.OK, "", d);
    }

    private static JsonObject formOptions(CrmStubServer s, Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        JsonArray orgs = new JsonArray();
        for (JsonElement e : subOrgs(s, p.getOrDefault("org_id", ""))) {
            JsonObject t = new JsonObject();
            t.addProperty("id", str(e.getAsJsonObject(), "org_id"));
            t.addProperty("name", str(e.getAsJsonObject(), "org_name"));
            orgs.add(t);
        }
        JsonObject d = new JsonObject();
        d.add("goal_type", s.seed().getAsJsonArray("goal_types"));
        d.add("org_list", orgs);
        return CrmStubServer.envelope(CrmStubServer.OK, "", d);
    }

    /** The target the department already has for this indicator and period, if any. */
    private static JsonObject findGoal(CrmStubServer s, String source, String orgId, String type, String start, String end) {
        for (JsonElement e : goals(s)) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "source_id").equals(source) && str(g, "org_id").equals(orgId) && str(g, "goal_type").equals(type)
                    && start(g).toString().equals(start) && end(g).toString().equals(end)) return g;
        }
        return null;
    }

    private static JsonObject departmentGoal(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject g = findGoal(s, session[1], p.getOrDefault("org_id", ""), p.getOrDefault("goal_type", ""),
                p.getOrDefault("period_start", ""), p.getOrDefault("period_end", ""));
        JsonObject d = new JsonObject();
        d.addProperty("target_amount", g == null ? 0 : g.get("target_amount").getAsDouble());
        d.addProperty("goal_id", g == null ? "" : str(g, "goal_id"));
        d.addProperty("goal_type_text", typeName(s, p.getOrDefault("goal_type", "")));
        d.addProperty("period_text", g == null ? "" : periodText(g));
        // A target set by its department lists its allotments; one allotted from above lists none.
        d.add("goal_list", g == null || !str(g, "superior_goal_id").isEmpty() ? new JsonArray() : children(s, g));
        return CrmStubServer.envelope(CrmStubServer.OK, "", d);
    }

    private static JsonObject newGoal(CrmStubServer s, String[] session, String orgId, String orgName, String type,
                                      int periodType, String start, String end, double amount, String superior) {
        int next = 3001;
        for (JsonElement e : goals(s)) next = Math.max(next, e.getAsJsonObject().get("goal_id").getAsInt() + 1);
        JsonObject g = new JsonObject();
        g.addProperty("goal_id", String.valueOf(next));
        g.addProperty("source_id", session[1]);
        g.addProperty("creator_id", str(s.user(session), "user_id"));
        g.addProperty("org_id", orgId);
        g.addProperty("org_name", orgName);
        g.addProperty("goal_type", type);
        g.addProperty("period_type", periodType);
        g.addProperty("period_start", start);
        g.addProperty("period_end", end);
        g.addProperty("target_amount", amount);
        g.addProperty("superior_goal_id", superior);
        g.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        goals(s).add(g);
        return g;
    }

    private static double total(JsonArray rows) {
        double sum = 0;
        for (JsonElement r : rows) sum += r.getAsJsonObject().get("target_amount").getAsDouble();
        return sum;
    }

    private static JsonObject addGoal(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String type = p.getOrDefault("goal_type", "");
        String start = p.getOrDefault("period_start", "");
        String end = p.getOrDefault("period_end", "");
        String orgId = p.getOrDefault("org_id", "");
        if (type.isEmpty()) return CrmStubServer.envelope(CrmStubServer.FAILED, "请选择指标类型", null);
        if (start.isEmpty() || end.isEmpty()) return CrmStubServer.envelope(CrmStubServer.FAILED, "请选择目标周期", null);
        JsonArray rows = JsonParser.parseString(p.getOrDefault("goal_list", "[]")).getAsJsonArray();
        double sum = total(rows);
        if (sum < 0.01) return CrmStubServer.envelope(CrmStubServer.FAILED, "请填入目标金额,且总计不少于0.01元", null);
        if (findGoal(s, session[1], orgId, type, start, end) != null) {
            return CrmStubServer.envelope(CrmStubServer.FAILED, "该目标已存在，不可重复制定", null);
        }
        String orgName = "";
        for (JsonElement o : s.system(s.user(session), session[1]).getAsJsonArray("org")) {
            if (str(o.getAsJsonObject(), "org_id").equals(orgId)) orgName = str(o.getAsJsonObject(), "org_name");
        }
        int periodType = Integer.parseInt(p.getOrDefault("period_type", "3"));
        JsonObject g = newGoal(s, session, orgId, orgName, type, periodType, start, end, sum, "");
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject();
            if (row.get("target_amount").getAsDouble() <= 0) continue;
            newGoal(s, session, str(row, "org_id"), str(row, "org_name"), type, periodType, start, end,
                    row.get("target_amount").getAsDouble(), str(g, "goal_id"));
        }
        return CrmStubServer.envelope(CrmStubServer.OK, "保存成功", null);
    }

    private static JsonObject assignGoal(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject superior = goal(s, p.getOrDefault("superior_goal_id", ""));
        if (superior == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "目标不存在", null);
        if (children(s, superior).size() > 0) return CrmStubServer.envelope(CrmStubServer.FAILED, "该目标已分配", null);
        JsonArray rows = JsonParser.parseString(p.getOrDefault("goal_list", "[]")).getAsJsonArray();
        if (Math.abs(total(rows) - superior.get("target_amount").getAsDouble()) >= 0.01) {
            return CrmStubServer.envelope(CrmStubServer.FAILED,
                    "分配总额须等于目标金额" + money(superior.get("target_amount").getAsDouble()) + "元", null);
        }
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject();
            if (row.get("target_amount").getAsDouble() <= 0) continue;
            newGoal(s, session, str(row, "org_id"), str(row, "org_name"), str(superior, "goal_type"),
                    superior.get("period_type").getAsInt(), start(superior).toString(), end(superior).toString(),
                    row.get("target_amount").getAsDouble(), str(superior, "goal_id"));
        }
        superior.addProperty("assigned", true);
        return CrmStubServer.envelope(CrmStubServer.OK, "保存成功", null);
    }

    private static JsonObject updateGoal(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        JsonObject g = goal(s, p.getOrDefault("goal_id", ""));
        if (g == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "目标不存在", null);
        if (!mine(s, session, g)) return CrmStubServer.envelope(CrmStubServer.FAILED, "无权编辑该目标", null);
        double amount = Double.parseDouble(p.getOrDefault("target_amount", "0"));
        if (amount < 0.01) return CrmStubServer.envelope(CrmStubServer.FAILED, "请填入目标金额", null);
        for (JsonElement r : JsonParser.parseString(p.getOrDefault("goal_list", "[]")).getAsJsonArray()) {
            JsonObject row = r.getAsJsonObject();
            JsonObject child = goal(s, str(row, "goal_id"));
            if (child != null && str(child, "superior_goal_id").equals(str(g, "goal_id"))) {
                child.addProperty("target_amount", row.get("target_amount").getAsDouble());
            }
        }
        g.addProperty("target_amount", amount);
        return CrmStubServer.envelope(CrmStubServer.OK, "保存成功", null);
    }
}
