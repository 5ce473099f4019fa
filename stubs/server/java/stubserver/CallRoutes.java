// Stand-in server endpoints for call records, recordings and record settings, on the state that CrmStubServer keeps.
// Dialled calls are the seed's "call_records"; recordings are "call_recordings" (each with the text heard on the call,
// in which the configured keywords of "call_keywords" are counted) and are served as WAV files under /call/record/.
package stubserver;

import static stubserver.CrmStubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CallRoutes {
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Recordings are 8 kHz, 8-bit mono PCM: one byte a sample. */
    private static final int RATE = 8000;

    private CallRoutes() {
    }

    static void register(CrmStubServer s) {
        s.route("call/appNewCallRecordList", p -> dialled(s, p));
        s.route("call/v4/appCallRecordConditon", p -> condition(s, p));
        s.route("call/v3/appCallRecordList", p -> recordings(s, p));
        s.route("call/appConfigList", p -> configs(s, p));
        s.route("call/appConfigCity", p -> cities(s, p));
        s.route("call/appAddKeyword", p -> addKeyword(s, p));
        s.http().createContext("/call/record/", exchange -> {
            String name = exchange.getRequestURI().getPath().replaceAll(".*/", "").replace(".wav", "");
            JsonObject rec;
            synchronized (s) {
                rec = find(s.seed().getAsJsonArray("call_recordings"), "list_id", name);
            }
            byte[] out = rec == null ? new byte[0] : wav(rec.get("spend_time").getAsInt());
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(rec == null ? 404 : 200, rec == null ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
    }

    static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static LocalDateTime when(JsonObject row) {
        return LocalDate.now().minusDays(row.get("days_ago").getAsInt()).atTime(java.time.LocalTime.parse(str(row, "time")));
    }

    private static String formatTime(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A silent recording of the given length. */
    static byte[] wav(int seconds) {
        int size = seconds * RATE;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + size);
        out.writeBytes("RIFF".getBytes());
        le(out, 36 + size, 4);
        out.writeBytes("WAVEfmt ".getBytes());
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, RATE, 4);
        le(out, RATE, 4);
        le(out, 1, 2);
        le(out, 8, 2);
        out.writeBytes("data".getBytes());
        le(out, size, 4);
        for (int i = 0; i < size; i++) out.write(128);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(value >> (8 * i) & 0xff);
    }

    /** The user's dialled calls, newest first. */
    private static JsonObject dialled(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String me = s.user(session).get("user_id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.seed().getAsJsonArray("call_records")) {
            if (str(e.getAsJsonObject(), "user_id").equals(me)) rows.add(e.getAsJsonObject());
        }
        rows.sort(Comparator.comparing(CallRoutes::when).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("list_id", str(r, "list_id"));
            o.addProperty("call_phone", str(r, "call_phone"));
            o.addProperty("call_link", r.get("call_link").getAsInt());
            o.addProperty("call_time", when(r).format(TIME));
            JsonObject client = find(s.seed().getAsJsonArray("clients"), "client_id", str(r, "client_id"));
            o.addProperty("client_id", client == null ? 0 : client.get("client_id").getAsInt());
            o.addProperty("client_name", client == null ? "" : str(client, "client_name"));
            out.add(o);
        }
        return CrmStubServer.envelope(CrmStubServer.OK, "", CrmStubServer.page(out, page(p), PAGE_SIZE));
    }

    private static int page(Map<String, String> p) {
        String v = str(p, "current_page");
        return v.isEmpty() ? 1 : Integer.parseInt(v);
    }

    private static JsonObject item(String name, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.add("data", data);
        return o;
    }

    static JsonObject group(String id, String key, boolean multi, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("key", key);
        o.addProperty("multi", multi);
        o.add("list", list);
        return o;
    }

    /** A created_at range from the start of a day some days back to the end of today, in epoch seconds. */
    static JsonObject range(String name, int daysBack) {
        ZoneId zone = ZoneId.systemDefault();
        JsonObject data = new JsonObject();
        data.addProperty("created_at_beg", LocalDate.now().minusDays(daysBack).atStartOfDay(zone).toEpochSecond());
        data.addProperty("created_at_end", LocalDate.now().plusDays(1).atStartOfDay(zone).toEpochSecond() - 1);
        return item(name, data);
    }

    private static JsonObject condition(CrmStubServer s, Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        JsonObject data = new JsonObject();
        data.addProperty("set_btn_show", true);
        data.add("sort_condition", JsonParser.parseString(
                "[{\"id\":\"1\",\"name\":\"最近通话\"},{\"id\":\"2\",\"name\":\"通话时长\"}]"));
        data.add("scene_condition", JsonParser.parseString(
                "[{\"id\":\"1\",\"name\":\"本人\"},{\"id\":\"2\",\"name\":\"全部\"}]"));
        JsonArray status = new JsonArray();
        status.add(item("已接通", JsonParser.parseString("\"1\"")));
        status.add(item("未接通", JsonParser.parseString("\"0\"")));
        JsonArray time = new JsonArray();
        time.add(range("今天", 0));
        time.add(range("近7天", 6));
        time.add(range("近30天", 29));
        JsonArray filter = new JsonArray();
        filter.add(group("call_status", "通话状态", false, status));
        filter.add(group("created_at", "通话时间", false, time));
        data.add("filter", filter);
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    /** Keywords that apply to a city: its own and those of "0" (every city). */
    private static List<String> keywordsOf(CrmStubServer s, String cityName) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : s.seed().getAsJsonArray("call_keywords")) {
            JsonObject k = e.getAsJsonObject();
            if (str(k, "city_no").equals("0") || str(k, "city_name").equals(cityName)) out.add(str(k, "keyword"));
        }
        return out;
    }

    private static int count(String text, String word) {
        int n = 0;
        for (int i = text.indexOf(word); i >= 0 && !word.isEmpty(); i = text.indexOf(word, i + word.length())) n++;
        return n;
    }

    /** The recordings list: scene, status, time, duration, keyword and sort, paged; keyword totals on the first page. */
    private static JsonObject recordings(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String me = s.user(session).get("user_id").getAsString();
        String scene = str(p, "scence_id");
        if (scene.isEmpty() && !str(p, "scene_search_condition").isEmpty()) {
            scene = str(JsonParser.parseString(p.get("scene_search_condition")).getAsJsonObject(), "id");
        }
        String status = str(p, "call_status");
        String keyword = str(p, "keyword");
        long beg = 0, end = Long.MAX_VALUE;
        if (!str(p, "created_at").isEmpty()) {
            JsonObject c = JsonParser.parseString(p.get("created_at")).getAsJsonObject();
            if (c.has("created_at_beg")) beg = c.get("created_at_beg").getAsLong();
            if (c.has("created_at_end")) end = c.get("created_at_end").getAsLong();
        }
        int minSpend = str(p, "spend_time_num_start").isEmpty() ? 0 : Integer.parseInt(p.get("spend_time_num_start"));
        int maxSpend = str(p, "spend_time_num_end").isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(p.get("spend_time_num_end"));
        List<JsonObject> rows = new ArrayList<>();
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (JsonElement e : s.seed().getAsJsonArray("call_recordings")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject client = find(s.seed().getAsJsonArray("clients"), "client_id", str(r, "client_id"));
            JsonObject seller = s.findUser("user_id", str(r, "user_id"));
            long at = when(r).atZone(ZoneId.systemDefault()).toEpochSecond();
            int spend = r.get("spend_time").getAsInt();
            String text = str(r, "text");
            String hay = (client == null ? "" : str(client, "client_name") + str(client, "client_mobile"))
                    + (seller == null ? "" : str(seller, "user_name")) + text;
            if (!scene.equals("2") && !str(r, "user_id").equals(me)) continue;
            if (!status.isEmpty() && !status.contains(str(r, "call_status"))) continue;
            if (at < beg || at > end || spend < minSpend || spend > maxSpend) continue;
            if (!keyword.isEmpty() && !hay.contains(keyword)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("list_id", str(r, "list_id"));
            o.addProperty("call_time", when(r).format(TIME));
            o.addProperty("client_name", client == null ? "" : str(client, "client_name"));
            o.addProperty("seller_name", seller == null ? "" : str(seller, "user_name"));
            o.addProperty("spend_time", formatTime(spend));
            o.addProperty("total_time", formatTime(spend));
            o.addProperty("call_video_url", s.baseUrl() + "/call/record/" + str(r, "list_id") + ".wav");
            o.addProperty("spend", spend);
            o.addProperty("at", at);
            JsonArray hits = new JsonArray();
            for (String k : keywordsOf(s, client == null ? "" : str(client, "city_name"))) {
                int n = count(text, k);
                if (n == 0) continue;
                JsonObject h = new JsonObject();
                h.addProperty("keyword", k);
                h.addProperty("count", String.valueOf(n));
                hits.add(h);
                totals.merge(k, n, Integer::sum);
            }
            o.add("keywords", hits);
            rows.add(o);
        }
        Comparator<JsonObject> order = str(p, "sort_type").equals("2")
                ? Comparator.comparing(o -> o.get("spend").getAsInt())
                : Comparator.comparing(o -> o.get("at").getAsLong());
        rows.sort(order.reversed());
        JsonArray all = new JsonArray();
        for (JsonObject o : rows) {
            o.remove("spend");
            o.remove("at");
            all.add(o);
        }
        JsonObject data = CrmStubServer.page(all, page(p), PAGE_SIZE);
        data.addProperty("play", true);
        JsonArray analysis = new JsonArray();
        for (Map.Entry<String, Integer> t : totals.entrySet()) {
            JsonObject a = new JsonObject();
            a.addProperty("keyword", t.getKey());
            a.addProperty("count", String.valueOf(t.getValue()));
            analysis.add(a);
        }
        data.add("total_analysis", analysis);
        data.addProperty("keyword_analysis_show", true);
        data.addProperty("top_level_num", all.size());
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }

    /** The configured keywords, one entry a city. */
    private static JsonObject configs(CrmStubServer s, Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        Map<String, JsonObject> byCity = new LinkedHashMap<>();
        for (JsonElement e : s.seed().getAsJsonArray("call_keywords")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject city = byCity.computeIfAbsent(str(k, "city_no"), no -> {
                JsonObject c = new JsonObject();
                c.addProperty("city_no", no);
                c.addProperty("city_name", str(k, "city_name"));
                c.add("list", new JsonArray());
                return c;
            });
            city.getAsJsonArray("list").add(k);
        }
        JsonArray out = new JsonArray();
        byCity.values().forEach(out::add);
        return CrmStubServer.envelope(CrmStubServer.OK, "", out);
    }

    private static JsonObject cities(CrmStubServer s, Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        return CrmStubServer.envelope(CrmStubServer.OK, "", s.seed().getAsJsonArray("call_cities"));
    }

    /** Stores each keyword for each city (city "0": every city); a keyword a city has already is kept once. */
    private static JsonObject addKeyword(CrmStubServer s, Map<String, String> p) {
        if (s.session(p) == null) return CrmStubServer.tokenInvalid();
        JsonArray cityNos = str(p, "city_json").isEmpty() ? new JsonArray() : JsonParser.parseString(p.get("city_json")).getAsJsonArray();
        JsonArray words = str(p, "keyword_json").isEmpty() ? new JsonArray() : JsonParser.parseString(p.get("keyword_json")).getAsJsonArray();
        List<String> clean = new ArrayList<>();
        for (JsonElement w : words) {
            if (!w.getAsString().trim().isEmpty()) clean.add(w.getAsString().trim());
        }
        if (cityNos.isEmpty()) return CrmStubServer.envelope(CrmStubServer.FAILED, "请选择城市", null);
        if (clean.isEmpty()) return CrmStubServer.envelope(CrmStubServer.FAILED, "请输入关键词", null);
        JsonArray keywords = s.seed().getAsJsonArray("call_keywords");
        for (JsonElement no : cityNos) {
            JsonObject city = find(s.seed().getAsJsonArray("call_cities"), "city_no", no.getAsString());
            if (city == null) return CrmStubServer.envelope(CrmStubServer.FAILED, "城市不存在", null);
            for (String w : clean) {
                boolean has = false;
                for (JsonElement e : keywords) {
                    JsonObject k = e.getAsJsonObject();
                    has |= str(k, "city_no").equals(no.getAsString()) && str(k, "keyword").equals(w);
                }
                if (has) continue;
                JsonObject k = new JsonObject();
                k.addProperty("id", String.valueOf(keywords.size() + 1));
                k.addProperty("city_no", no.getAsString());
                k.addProperty("city_name", str(city, "city_name"));
                k.addProperty("keyword", w);
                keywords.add(k);
            }
        }
        return CrmStubServer.envelope(CrmStubServer.OK, "添加成功", null);
    }
}
