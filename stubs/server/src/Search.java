// Stand-in for search and suggestions (com.selvoro.search SearchApi GET v1/suggest, SpeciesApi POST v1/search):
// scores the stored posts, videos and teams by the query's words and pages with from/size.
import java.text.Normalizer;
import java.util.*;
import java.util.stream.*;

class Search {
    static void handle(Server.Req r) throws Exception {
        if (r.path.endsWith("/v1/suggest")) {
            String q = r.query.getOrDefault("q", "");
            int size = Integer.parseInt(r.query.getOrDefault("size", "3"));
            List<Object> featured = hits(q, null).stream().limit(size).map(h -> {
                Map<String, Object> s = Server.map(h.get("_source"));
                return (Object) Server.Json.obj("publisher", s.get("publisher"), "product", s.get("site"), "parent", s.get("program"), "title", s.get("title"),
                        "url", s.get("url"), "score", h.get("_score"), "thumbnail", s.get("thumbnail"));
            }).collect(Collectors.toList());
            r.send(200, Server.Json.obj("query", q, "featuredContent", featured));
        } else if (r.path.endsWith("/v1/search")) {
            List<Object> out = new ArrayList<>();
            for (Object o : Server.list(Server.Json.parse(r.body()))) {
                Map<String, Object> req = Server.map(o), p = Server.map(req.get("params"));
                String q = Server.str(p.getOrDefault("q", req.get("query")));
                // The species list filters only when filterSpecies says so (the recents tab sends [""] unfiltered).
                List<Object> species = p.get("species") == null || Boolean.FALSE.equals(p.get("filterSpecies")) ? null : Server.list(p.get("species"));
                int from = ((Number) p.getOrDefault("from", 0L)).intValue(), size = ((Number) p.getOrDefault("size", 10L)).intValue();
                List<Map<String, Object>> all = hits(q, species);
                // Teams carry no publication dates, which each result shows: they are suggested, not listed.
                all.removeIf(h -> "Time".equals(Server.map(h.get("_source")).get("species")));
                List<Object> page = new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size)));
                out.add(Server.Json.obj("result", Server.Json.obj("took", 1, "status", 200, "hits", Server.Json.obj("hits", page, "max_score", all.isEmpty() ? null : all.get(0).get("_score"))),
                        "Params", Server.Json.obj("q", q, "from", from, "size", size, "species", species)));
            }
            r.send(200, out);
        } else r.send(404, Server.Json.obj("error", "not found"));
    }

    static String fold(String s) { return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT); }

    /** Every stored item whose text holds at least one word of the query, best score first (title words count double). */
    static List<Map<String, Object>> hits(String q, List<Object> species) {
        List<String> words = Arrays.stream(fold(q).split("\\W+")).filter(w -> !w.isEmpty()).collect(Collectors.toList());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : sources()) {
            if (species != null && !species.isEmpty() && !species.contains(s.get("species"))) continue;
            String title = fold(Server.str(s.get("title"))), body = fold(s.get("body") + " " + s.get("description"));
            double score = 0;
            for (String w : words) score += (title.contains(w) ? 2 : 0) + (body.contains(w) ? 1 : 0);
            if (score > 0) out.add(Server.Json.obj("_id", s.get("_id"), "_score", score, "_source", s));
        }
        out.sort((a, b) -> Double.compare((Double) b.get("_score"), (Double) a.get("_score")));
        out.forEach(h -> Server.map(h.get("_source")).remove("_id"));
        return out;
    }

    static List<Map<String, Object>> sources() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : Store.rows("posts")) {
            boolean video = p.get("videoId") != null;
            l.add(Server.Json.obj("_id", p.get("id"), "SizeOrDuration", p.getOrDefault("duration", 0L), "body", p.get("summary"), "description", p.get("summary"),
                    "issued", p.get("published"), "modified", p.get("published"), "program", p.get("section"), "publisher", "sports", "pubeditorial", false,
                    "serverThumbnail", p.get("image"), "site", "sports", "species", video ? "Vídeo On Demand" : "Blog", "subscriberOnly", false,
                    "thumbnail", p.get("image"), "title", p.get("title"), "url", p.get("url")));
        }
        for (Map<String, Object> t : Store.rows("teams"))
            l.add(Server.Json.obj("_id", "team-" + t.get("id"), "SizeOrDuration", 0, "body", t.get("name") + " " + t.get("nickname"), "description", t.get("name"),
                    "issued", "", "modified", "", "program", "Times", "publisher", "sports", "pubeditorial", false, "serverThumbnail", Store.badge(t, "60x60"),
                    "site", "sports", "species", "Time", "subscriberOnly", false, "thumbnail", Store.badge(t, "60x60"), "title", t.get("popularName"), "url", t.get("url")));
        return l;
    }
}
