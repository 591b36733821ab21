// Stand-in for polls and votes: the poll service (com.selvoro.poll CassinoRoyaleService: POST vote/{id}/begin,
// POST vote/{id}/commit, GET result/{id}; RawService GET <poll url>) and the rate-the-players vote
// (GiveYourRatingVoteInterface POST votes/simples_tupla/). Votes are kept in memory and counted per option.
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.*;

class Polls {
    /** poll id -> option id -> votes */
    static final Map<String, Map<String, Integer>> votes = new ConcurrentHashMap<>();
    static final Map<String, String> sessions = new ConcurrentHashMap<>();

    static void handle(Server.Req r) throws Exception {
        String[] s = r.path.replaceAll("^/+|/+$", "").split("/");
        if (r.path.startsWith("/votes/simples_tupla")) {
            for (Object o : Server.list(Server.map(Server.Json.parse(r.body())).get("votos"))) {
                Map<String, Object> v = Server.map(o);
                count(Server.str(v.get("id_voto_a")), Server.str(v.get("id_voto_b")));
            }
            r.send(200, Server.Json.obj());
        } else if (s.length == 3 && s[0].equals("vote") && s[2].equals("begin")) {
            String voter = UUID.randomUUID().toString(), session = UUID.randomUUID().toString();
            sessions.put(session, s[1]);
            r.send(200, Server.Json.obj("voterId", voter, "captcha", Server.Json.obj("type", "none", "config", Server.Json.obj("appId", null, "siteKey", null)),
                    "session", session, "retention", null));
        } else if (s.length == 3 && s[0].equals("vote") && s[2].equals("commit")) {
            Map<String, String> f = Server.form(r.body());
            if (!s[1].equals(sessions.get(f.get("session")))) { r.send(403, Server.Json.obj("error", "unknown session")); return; }
            count(s[1], f.get("optionId"));
            r.send(200, Server.Json.obj("begin", null, "result", Server.Json.obj("partialEnabled", true, "finalEnabled", true), "limit", null));
        } else if (s.length == 2 && s[0].equals("result")) {
            r.send(200, result(s[1]));
        } else {
            Map<String, Object> poll = poll(r.path);
            if (poll == null) { r.send(404, Server.Json.obj("error", "no poll")); return; }
            Map<String, Object> out = new LinkedHashMap<>(poll);
            out.put("result", result(Server.str(Server.map(poll.get("resource")).get("id"))));
            r.send(200, out);
        }
    }

    static void count(String poll, String option) { votes.computeIfAbsent(poll, k -> new ConcurrentHashMap<>()).merge(option, 1, Integer::sum); }

    static Map<String, Object> result(String poll) {
        Map<String, Integer> v = votes.getOrDefault(poll, Map.of());
        int total = v.values().stream().mapToInt(Integer::intValue).sum();
        Map<String, Object> opts = new LinkedHashMap<>();
        v.forEach((k, n) -> opts.put(k, Server.Json.obj("votes", n, "percentage", total == 0 ? 0.0 : n * 100.0 / total)));
        return Server.Json.obj("options", opts);
    }

    /** The highest grade of the rate-the-players votes; the grades go in half points from 0. */
    static final int TOP_GRADE = 10;

    /** Mean of the grades voted for a rate-the-players poll (option id n is the grade n / 2), or null before any vote. */
    static Double average(String poll) {
        Map<String, Integer> v = votes.getOrDefault(poll, Map.of());
        int n = v.values().stream().mapToInt(Integer::intValue).sum();
        if (n == 0) return null;
        double sum = 0;
        for (Map.Entry<String, Integer> e : v.entrySet()) sum += Double.parseDouble(e.getKey()) / 2 * e.getValue();
        return Math.round(sum / n * 10) / 10.0;
    }

    /** A poll from data/polls.json by the path of its URL (or its id as the last path segment). */
    static Map<String, Object> poll(String path) {
        for (Map<String, Object> p : Store.rows("polls")) {
            Map<String, Object> res = Server.map(p.get("resource"));
            if (path.equals(p.get("path")) || path.endsWith("/" + res.get("id"))) return p;
        }
        return null;
    }
}
