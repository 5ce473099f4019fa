// Stand-in server endpoints for visits, on the state that CrmStubServer keeps.
// visit/appClientsList: the clients a visit may be made to (the user's own private clients of the
// system), matched on name or phone by the keyword and nearest to the given position first.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class VisitRoutes {
    private VisitRoutes() {
    }

    static void register(CrmStubServer s) {
        s.route("visit/appClientsList", p -> clients(s, p));
    }

    /** Distance in metres between two positions (haversine). */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject clients(CrmStubServer s, Map<String, String> p) {
        String[] session = s.session(p);
        if (session == null) return CrmStubServer.tokenInvalid();
        String me = s.user(session).get("user_id").getAsString();
        String keyword = p.getOrDefault("keyword", "");
        double lat = Double.parseDouble(p.getOrDefault("latitude", "0"));
        double lng = Double.parseDouble(p.getOrDefault("longitude", "0"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.seed().getAsJsonArray("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("source_id").getAsString().equals(session[1]) || !"private".equals(c.get("sea").getAsString())
                    || !me.equals(c.get("user_id").getAsString())) continue;
            if (!keyword.isEmpty() && !c.get("client_name").getAsString().contains(keyword)
                    && !c.get("client_mobile").getAsString().contains(keyword)) continue;
            JsonObject row = c.deepCopy();
            double d = metres(lat, lng, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble());
            row.addProperty("metres", d);
            row.addProperty("distance", d < 1000 ? String.format("%.0fm", d) : String.format("%.1fkm", d / 1000));
            row.addProperty("is_my_self", true);
            rows.add(row);
        }
        rows.sort((a, b) -> Double.compare(a.get("metres").getAsDouble(), b.get("metres").getAsDouble()));
        JsonArray data = new JsonArray();
        for (JsonObject r : rows) {
            r.remove("metres");
            data.add(r);
        }
        return CrmStubServer.envelope(CrmStubServer.OK, "", data);
    }
}
