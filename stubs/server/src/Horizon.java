// Stand-in for the Horizon analytics backend (com.selvoro.horizonclient, HorizonEnvironment's host): GET /schemas gives the
// JSON schemas that the client checks each hit's properties against, keyed "<schema id>-<version>"
// (data/horizon-schemas.json); GET /{device group} (mobile, tv, watch) gives the device's ids (hsid, glb_uid,
// glb_uid_public): those its Cookie names, else new ones; POST /event/{tenant} takes a batch of hits (an envelope whose
// "actions" each name their schema "id" and screen "url"), kept in memory; GET /event/{tenant} counts them per schema id
// (?url= only those of that screen).
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

class Horizon {
    /** tenant -> the hits taken (each an action of a posted envelope) */
    static final Map<String, List<Map<String, Object>>> hits = new ConcurrentHashMap<>();

    static void handle(Server.Req r) throws Exception {
        String[] s = r.path.replaceAll("^/+|/+$", "").split("/");
        if (r.path.equals("/schemas")) {
            r.send(200, Server.load("horizon-schemas"));
        } else if (s.length == 2 && s[0].equals("event") && r.method.equals("POST")) {
            List<Map<String, Object>> taken = hits.computeIfAbsent(s[1], k -> Collections.synchronizedList(new ArrayList<>()));
            for (Object a : Server.list(Server.map(Server.Json.parse(r.body())).get("actions"))) taken.add(Server.map(a));
            r.send(200, Server.Json.obj());
        } else if (s.length == 2 && s[0].equals("event")) {
            Map<String, Integer> counts = new TreeMap<>();
            for (Map<String, Object> a : new ArrayList<>(hits.getOrDefault(s[1], List.of())))
                if (!r.query.containsKey("url") || r.query.get("url").equals(a.get("url"))) counts.merge(Server.str(a.get("id")), 1, Integer::sum);
            r.send(200, counts);
        } else if (s.length == 1 && List.of("mobile", "tv", "watch").contains(s[0])) {
            Map<String, String> cookie = cookies(r.header("Cookie"));
            String glbUid = cookie.getOrDefault("glb_uid", UUID.randomUUID().toString());
            r.send(200, Server.Json.obj("hsid", cookie.getOrDefault("hsid", UUID.randomUUID().toString()), "glb_uid", glbUid,
                    "glb_uid_public", UUID.nameUUIDFromBytes(glbUid.getBytes()).toString()));
        } else r.send(404, Server.Json.obj("error", "not found"));
    }

    static Map<String, String> cookies(String header) {
        Map<String, String> m = new HashMap<>();
        if (header != null) for (String kv : header.split(";\\s*")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(kv.substring(0, i).trim(), kv.substring(i + 1).trim());
        }
        return m;
    }
}
