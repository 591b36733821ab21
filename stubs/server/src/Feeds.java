// Stand-in for feed-api (com.dortavik.feedcore IFeedApi): GET /feed/{tenantOrUri} and GET /feed/page/{tenant}/{offer}/{page}; its shorts rails (GET /tenants/{tenant}/instances/{rail}/posts/ssi) go to Video.shorts.
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.*;

class Feeds {
    static final int PAGE_SIZE = 5;

    static void handle(Server.Req r) throws Exception {
        String p = r.ex.getRequestURI().getRawPath();
        if (p.startsWith("/tenants/")) Video.shorts(r);
        else if (p.startsWith("/feed/page/")) {
            String[] s = p.substring("/feed/page/".length()).split("/");
            Map<String, Object> feed = findByOffer(URLDecoder.decode(s[1], StandardCharsets.UTF_8));
            r.send(feed == null ? 404 : 200, feed == null ? Server.Json.obj("error", "unknown offer") : page(feed, Integer.parseInt(s[2])));
        } else if (p.startsWith("/feed/")) {
            Map<String, Object> feed = findByUri(URLDecoder.decode(p.substring("/feed/".length()), StandardCharsets.UTF_8));
            r.send(feed == null ? 404 : 200, feed == null ? Server.Json.obj("error", "unknown feed") : page(feed, 1));
        } else r.send(404, Server.Json.obj("error", "not found"));
    }

    /** A feed is named by its tenant ("ge") or by a section/team uri; the longest uri the request ends with wins. */
    static Map<String, Object> findByUri(String key) throws Exception {
        Map<String, Object> best = null;
        for (Object o : Server.list(Server.map(Server.load("feeds")).get("feeds"))) {
            Map<String, Object> f = Server.map(o);
            String uri = Server.str(f.get("uri"));
            boolean hit = key.equals(f.get("tenant")) && f.get("team") == null || key.equals(uri) || uri != null && key.replaceAll("/+$", "").endsWith(uri);
            if (hit && (best == null || Server.str(best.get("uri")).length() < uri.length())) best = f;
        }
        return best;
    }

    static Map<String, Object> findByOffer(String offer) throws Exception {
        for (Object o : Server.list(Server.map(Server.load("feeds")).get("feeds")))
            if (offer.equals(Server.map(o).get("offer"))) return Server.map(o);
        return null;
    }

    /** Posts of the feed (all posts, or those of its team/championship), newest first, cut to one page. */
    static List<Map<String, Object>> postsOf(Map<String, Object> feed) throws Exception {
        Object team = feed.get("team"), champ = feed.get("championship");
        return Server.list(Server.load("posts")).stream().map(Server::map)
                .filter(p -> team == null || Server.list(p.get("teams")).contains(team))
                .filter(p -> champ == null || champ.equals(p.get("championship")))
                .sorted(Comparator.comparing((Map<String, Object> p) -> Server.str(p.get("published"))).reversed())
                .collect(Collectors.toList());
    }

    static Map<String, Object> page(Map<String, Object> feed, int page) throws Exception {
        List<Map<String, Object>> all = postsOf(feed);
        int from = Math.max(0, (page - 1) * PAGE_SIZE), to = Math.min(all.size(), from + PAGE_SIZE);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> p : all.subList(Math.min(from, to), to)) items.add(item(p));
        // The feed's shorts rail ("post-zalnoza") stands at its position on the first page; the app loads its videos by offerID.
        Map<String, Object> rail = Server.map(feed.get("shorts"));
        if (page == 1 && feed.get("shorts") != null) items.add(Math.min(items.size(), ((Number) rail.get("position")).intValue()), Server.Json.obj("id", rail.get("offerID"),
                "type", "post-zalnoza", "content", Server.Json.obj("title", rail.get("title"), "offerID", rail.get("offerID"), "showVideosTitle", true)));
        // The app reads nextPage as a plain number (0 when absent) and pages on until a page comes back empty.
        Map<String, Object> falkor = Server.Json.obj("items", items, "nextPage", page + 1);
        return Server.Json.obj(
                "resource", Server.Json.obj("title", feed.get("title")),
                "content_type", Server.Json.obj("name", "feed", "customName", feed.get("title")),
                "data_layer", Server.Json.obj("structure_tree", Server.Json.write(feed.get("structureTree"))),
                "feed", Server.Json.obj("falkor", falkor, "oferta", feed.get("offer")),
                "hierarchy", Server.Json.obj("style-api", Server.Json.obj("title", feed.get("title")), "colors-api", Server.Json.obj("hiperlinkColor", feed.get("color")),
                        "commercial-api", Server.Json.obj("ad_unit", feed.get("adUnit"))),
                "header", Server.Json.obj("editoria", Server.Json.obj("url", feed.get("uri"), "label", feed.get("title")), "produto", Server.Json.obj("label", "Sports", "logo", null)));
    }

    /** One feed item in the shape Item/Content read ("materia" or "video" post). */
    static Map<String, Object> item(Map<String, Object> p) {
        Map<String, Object> img = Server.Json.obj("url", p.get("image"), "sizes", Server.Json.obj(
                "L", Server.Json.obj("url", p.get("image"), "width", 1080, "height", 608),
                "M", Server.Json.obj("url", p.get("image"), "width", 640, "height", 360),
                "S", Server.Json.obj("url", p.get("image"), "width", 320, "height", 180)));
        Map<String, Object> content = Server.Json.obj("chapeu", Server.Json.obj("label", p.get("section")), "title", p.get("title"),
                "summary", p.get("summary"), "image", img, "section", p.get("section"), "url", p.get("url"));
        if (p.get("videoId") != null) content.put("video", Server.Json.obj("id", p.get("videoId"), "duration", p.get("duration"), "url", p.get("url")));
        return Server.Json.obj("id", p.get("id"), "type", p.get("type"), "created", p.get("published"), "publication", p.get("published"),
                "metadata", ago(p.get("published")), "content", content);
    }

    /** When a post came out, as the line under it in a feed reads it ("Há 3 horas"). */
    static String ago(Object published) {
        long min = Math.max(1, java.time.Duration.between(java.time.Instant.parse(Server.str(published)), java.time.Instant.now()).toMinutes());
        long hours = min / 60, days = hours / 24;
        return days > 0 ? "Há " + days + (days == 1 ? " dia" : " dias") : hours > 0 ? "Há " + hours + (hours == 1 ? " hora" : " horas")
                : "Há " + min + (min == 1 ? " minuto" : " minutos");
    }
}
