// Stand-in for video info, the watch page, player settings and shorts: video-content API (com.selvoro.videocontent IVideoContentApi GET video/id/{id},
// GET video/url/{uri}) and the shorts rail (com.selvoro.rentenex FeedService GET {tenant}/instances/{rail_id}/posts/ssi).
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.*;

class Video {
    static void handle(Server.Req r) throws Exception {
        String raw = r.ex.getRequestURI().getRawPath();
        Map<String, Object> v = null;
        if (raw.startsWith("/video/id/")) v = Store.byId("videos", URLDecoder.decode(raw.substring(10), StandardCharsets.UTF_8));
        else if (raw.startsWith("/video/url/")) {
            String url = URLDecoder.decode(raw.substring(11), StandardCharsets.UTF_8);
            v = Store.rows("videos").stream().filter(x -> url.equals(x.get("url")) || url.endsWith(Server.str(x.get("url")).replaceAll("^https?://[^/]+", ""))).findFirst().orElse(null);
        }
        if (v == null) { r.send(404, Server.Json.obj("error", "no video")); return; }
        Map<String, Object> main = v;
        // The requested video first, then the other videos of its team, newest first.
        List<Object> videos = new ArrayList<>(List.of(video(main)));
        Store.rows("videos").stream().filter(x -> !x.get("id").equals(main.get("id")) && Objects.equals(x.get("team"), main.get("team")))
                .sorted(Comparator.comparing((Map<String, Object> x) -> Server.str(x.get("createdAt"))).reversed()).forEach(x -> videos.add(video(x)));
        Map<String, Object> team = main.get("team") == null ? null : Store.byId("teams", main.get("team"));
        r.send(200, Server.Json.obj("page", Server.Json.obj("header", Server.Json.obj("url", team == null ? "https://sports.example/" : team.get("url"), "label", team == null ? "Vídeos" : team.get("popularName")),
                "commercial", Server.Json.obj("adUnit", "stand-in/video", "adAccountId", "0", "adCmsId", "0"),
                "mainTitle", main.get("title"), "mainUrl", main.get("url"), "videoFeedTitle", "Mais vídeos"), "videos", videos));
    }

    static Map<String, Object> video(Map<String, Object> v) {
        return Server.Json.obj("id", Server.str(v.get("id")), "title", v.get("title"), "description", v.get("description"), "thumbnail", v.get("thumbnail"),
                "duration", Server.str(v.get("duration")), "urlForConsumption", v.get("streamUrl"), "createdAt", shown(v.get("createdAt")), "statusDate", v.get("createdAt"),
                "tags", v.getOrDefault("tags", List.of()), "subscriber_only", v.getOrDefault("subscriberOnly", false), "exhibited_at", v.get("createdAt"),
                "isVertical", v.getOrDefault("vertical", false));
    }

    /** When a video came out, as the video screen shows the API's createdAt as it comes ("11/12/2026 17h00"). */
    static String shown(Object createdAt) {
        return createdAt == null ? null : java.time.OffsetDateTime.parse(Server.str(createdAt)).atZoneSameInstant(java.time.ZoneId.systemDefault())
                .format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy HH'h'mm"));
    }

    /** Watch page (com.selvoro.data WatchService GET assista/data/{yyyy-MM-dd}/ on sports-api.example): that day's matches by moment. */
    static void watch(Server.Req r) throws Exception {
        String[] s = r.path.replaceAll("^/+|/+$", "").split("/");
        if (s.length != 3 || !s[0].equals("assista") || !s[1].equals("data")) { r.send(404, Server.Json.obj("error", "not found")); return; }
        java.time.LocalDate d = java.time.LocalDate.parse(s[2]);
        Map<String, List<Object>> by = new HashMap<>(Map.of("PAST", new ArrayList<>(), "NOW", new ArrayList<>(), "FUTURE", new ArrayList<>()));
        for (Map<String, Object> m : Store.matches()) {
            if (!s[2].equals(m.get("startDate"))) continue;
            Map<String, Object> sc = Server.map(m.get("scoreboard")), tr = Server.map(m.get("transmission")), raw = Server.map(m.get("_raw"));
            Map<String, Object> champ = Server.map(Server.map(Server.map(m.get("phase")).get("championshipEdition")).get("championship"));
            by.get(Server.str(m.get("moment"))).add(Server.Json.obj("tipo", "jogo", "id", m.get("id"), "hora", Server.str(m.get("startHour")).substring(0, 5),
                    "placar_oficial_mandante", sc.get("home"), "placar_oficial_visitante", sc.get("away"),
                    "equipe_mandante", watchTeam(Server.map(m.get("homeTeam"))), "equipe_visitante", watchTeam(Server.map(m.get("awayTeam"))),
                    "campeonato", Server.Json.obj("id", champ.get("id"), "nome", champ.get("name")),
                    "transmissao", Server.Json.obj("url", m.get("url"), "ao_vivo", "NOW".equals(m.get("moment")), "periodo", Server.map(tr.get("period")).get("id"),
                            "label", Server.map(tr.get("period")).get("label"), "status", Server.map(tr.get("broadcastStatus")).get("id"),
                            "video", raw.get("videoId") == null ? null : Server.Json.obj("identifier", Server.str(raw.get("videoId")), "thumb", "https://images.example/videos/" + raw.get("videoId") + ".jpg"))));
        }
        r.send(200, Server.Json.obj("data", Server.Json.obj("selected_date", s[2], "dia", d.getDayOfMonth(), "mes", d.getMonthValue(), "ano", d.getYear(),
                "mes_extenso", d.getMonth().getDisplayName(java.time.format.TextStyle.FULL, new Locale("pt", "BR"))),
                "passado", by.get("PAST"), "agora", by.get("NOW"), "futuro", by.get("FUTURE")));
    }

    static Map<String, Object> watchTeam(Map<String, Object> t) {
        Map<String, Object> c = Server.map(t.get("colors"));
        return Server.Json.obj("id", t.get("id"), "sigla", t.get("abbreviation"), "nome_popular", t.get("popularName"),
                "escudos", Server.Json.obj("60x60", Store.badge(t, "60x60"), "30x30", Store.badge(t, "30x30"), "svg", Store.badge(t, "svg"), "45x45", Store.badge(t, "45x45")),
                "cores", Server.Json.obj("primaria", c.get("primary"), "secundaria", c.get("secondary"), "terciaria", c.get("tertiary")));
    }

    /** Player settings (com.selvoro.video PlayerSettings: cdn.video.example/v1/<account>/android/stable/v2/settings.json). */
    static void playerSettings(Server.Req r) throws Exception {
        if (r.path.endsWith("/android/stable/v2/settings.json")) r.send(200, Store.file("player-settings"));
        else r.send(404, Server.Json.obj("error", "not found"));
    }

    /** Shorts rail (GET tenants/{tenant}/instances/{rail_id}/posts/ssi): the videos of the feed rail whose offerID is rail_id, in the rail's order. */
    static void shorts(Server.Req r) throws Exception {
        String[] s = r.path.replaceAll("^/+|/+$", "").replaceFirst("^tenants/", "").split("/");
        if (s.length != 5 || !s[1].equals("instances")) { r.send(404, Server.Json.obj("error", "not found")); return; }
        Map<String, Object> rail = Server.list(Server.map(Server.load("feeds")).get("feeds")).stream().map(f -> Server.map(Server.map(f).get("shorts")))
                .filter(x -> s[2].equals(x.get("offerID"))).findFirst().orElse(null);
        if (rail == null) { r.send(404, Server.Json.obj("error", "unknown rail")); return; }
        List<Object> items = new ArrayList<>();
        for (Object id : Server.list(rail.get("videos"))) {
            Map<String, Object> v = Store.byId("videos", id);
            items.add(Server.Json.obj("id", "short-" + v.get("id"), "feedId", s[2], "content", Server.Json.obj("section", v.get("section"), "summary", v.get("description"), "title", v.get("title"),
                    "video", Server.Json.obj("id", v.get("id"), "duration", v.get("durationMs"), "previewUrl", v.get("streamUrl")),
                    "image", Server.Json.obj("sizes", Server.Json.obj("VL", Server.Json.obj("url", v.get("thumbnail")))))));
        }
        r.send(200, Server.Json.obj("id", s[2], "items", items, "limit", items.size(), "perPage", items.size()));
    }

    /** Video session (com.selvoro.video.sdk OkHttpVideoSessionApi POST {playback}/v4/video-session): the stored video the body's video_id names, with its stream. */
    static void session(Server.Req r) throws Exception {
        if (!r.path.equals("/v4/video-session") || !r.method.equals("POST")) { r.send(404, Server.Json.obj("error", "not found")); return; }
        Map<String, Object> body = Server.map(Server.Json.parse(r.body()));
        Map<String, Object> v = Store.byId("videos", body.get("video_id"));
        if (v == null) { r.send(404, Server.Json.obj("code", "video_not_found")); return; }
        r.send(200, Server.Json.obj("session", body.get("vsid"), "thumbs_url", v.get("thumbnail"), "thumbs_preview_base_url", v.get("thumbnail"),
                "sources", List.of(Server.Json.obj("cdn", "stand-in", "pop", "local", "url", v.get("streamUrl"), "token", "", "dai", false, "asset_key", "")),
                "resource", Server.Json.obj("drm_protection_enabled", false),
                "metadata", Server.Json.obj("id", v.get("id"), "title", v.get("title"), "description", v.get("description"), "type", "Video",
                        "subscriber_only", v.getOrDefault("subscriberOnly", false), "program_id", v.get("team"), "program", v.get("section"), "kind", "episode",
                        "channel_id", v.get("team"), "channel", v.get("section"), "category", "Esportes", "created_at", v.get("createdAt"), "exhibited_at", v.get("createdAt"),
                        "duration", v.get("durationMs"))));
    }
}
