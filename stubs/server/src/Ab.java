// Stand-in for the A/B services: com.selvoro.ab.repository.Api (GET users|anonymous/{id}/experiments picks each asked
// experiment's alternative from data/experiments.json by a stable hash of user and experiment; POST .../impressions
// and .../conversions are counted) and the video player's GET /choose?experiments=<name> (PlayerSettings).
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

class Ab {
    static final Map<String, Integer> counts = new ConcurrentHashMap<>();

    static void handle(Server.Req r) throws Exception {
        String[] s = r.path.replaceAll("^/+|/+$", "").split("/");
        if (r.path.equals("/choose")) {
            String name = r.query.getOrDefault("experiments", "");
            List<Object> alts = Server.list(Server.map(Store.file("experiments").get(name)).get("alternatives"));
            String user = String.valueOf(r.ex.getRemoteAddress().getAddress());
            r.send(200, Server.Json.obj("experiments", alts.isEmpty() ? List.of() : List.of(Server.Json.obj("name", name,
                    "alternative", alts.get(Math.floorMod((user + ":" + name).hashCode(), alts.size()))))));
            return;
        }
        if (s.length != 3 || !(s[0].equals("users") || s[0].equals("anonymous"))) { r.send(404, Server.Json.obj("error", "not found")); return; }
        if (s[2].equals("experiments")) {
            Map<String, Object> defs = Store.file("experiments"), out = new LinkedHashMap<>();
            for (String name : r.query.getOrDefault("experiments", "").split(",")) {
                List<Object> alts = Server.list(Server.map(defs.get(name)).get("alternatives"));
                if (alts.isEmpty()) continue;
                String alt = Server.str(alts.get(Math.floorMod((s[1] + ":" + name).hashCode(), alts.size())));
                out.put(name, Server.Json.obj("experiment", name, "alternative", alt, "testId", name + "-" + alt));
            }
            r.send(200, Server.Json.obj("experiments", out));
        } else if (s[2].equals("impressions") || s[2].equals("conversions")) {
            counts.merge(s[2] + ":" + r.query.get("testId"), 1, Integer::sum);
            r.send(200, Server.Json.obj(s[2], counts.get(s[2] + ":" + r.query.get("testId"))));
        } else r.send(404, Server.Json.obj("error", "not found"));
    }
}
