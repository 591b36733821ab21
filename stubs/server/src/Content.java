// Stand-in for the article pages' raw posts (com.dortavik.multicontent ApiGloboRaw GET /globo/raw/{url} on the page's
// own host; core MulticontentService GET /portal/raw/{url} on sports-portal.example): the stored post with that url as a
// raw post, each paragraph of its body one text block, each object in its body (a card, a match, a video) one atomic block with it
// as data, and its podcast episode (if it has one) an atomic "multicontent-podcast" block; GET /podcast/{post id}.wav
// serves that episode's audio.
import java.io.*;
import java.nio.*;
import java.util.*;

class Content {
    static final String RAW = "/globo/raw/";
    static final String PORTAL_RAW = "/portal/raw/";

    static final String AUDIO = "/podcast/";

    static void handle(Server.Req r) throws Exception {
        if (r.path.startsWith(AUDIO)) { audio(r); return; }
        String url = r.path.startsWith(RAW) ? r.path.substring(RAW.length()) : r.path.startsWith(PORTAL_RAW) ? r.path.substring(PORTAL_RAW.length()) : "";
        Map<String, Object> p = Store.rows("posts").stream().filter(x -> url.equals(x.get("url"))).findFirst().orElse(null);
        if (p == null) { r.send(404, Server.Json.obj("error", "no post at " + url)); return; }
        List<Object> blocks = new ArrayList<>();
        for (Object text : Server.list(p.getOrDefault("body", List.of(p.get("summary")))))
            blocks.add(block(p.get("id") + "-" + blocks.size(), video(text)));
        Map<String, Object> podcast = Server.map(p.get("podcast"));
        if (!podcast.isEmpty())
            blocks.add(block(p.get("id") + "-" + blocks.size(), Server.Json.obj("type", "multicontent-podcast",
                    "podcast", Server.Json.obj("platform", "ge", "playerParameters", Server.Json.obj("audioURL", podcast.get("audio"),
                    "episodeTitle", podcast.get("episode"), "podcastTitle", podcast.get("title"), "shareUrl", url, "author", podcast.get("author"),
                    "publishedAt", p.get("published"), "duration", podcast.get("duration"), "artworkURL", p.get("image"), "productColor", "#06aa48")))));
        String slug = url.replaceAll("^.*/|\\.ghtml$", "");
        Map<String, Object> author = Server.Json.obj("name", "Redação", "profile", null, "type", "redacao");
        Map<String, Object> resource = Server.Json.obj("bodyData", Server.Json.obj("entityMap", Map.of(), "blocks", blocks),
                "id", p.get("id"), "title", p.get("title"), "subtitle", p.get("summary"), "creator", "Redação", "location", "", "newsroom", "",
                "author", author, "authors", List.of(author), "externalSource", Map.of(), "signature", Server.Json.obj("label", "Redação"),
                "modified", p.get("published"), "issued", p.get("published"), "created", p.get("published"), "summaryBlocks", List.of(), "slug", slug);
        r.send(200, Server.Json.obj("colors", Server.Json.obj("hiperlinkColor", null), "resource", resource,
                "header", Server.Json.obj("editoria", Server.Json.obj("label", p.get("section"), "url", "")),
                "commercial", Server.Json.obj("ad_account_id", "0", "ad_custom_data", "", "ad_unit", "stand-in/sports", "ad_cms_id", "0"),
                "data_layer", Server.Json.obj("structure_tree", "[\"futebol\"]", "page_name", slug, "tipo_pagina", p.get("type"), "cor_pagina", "#06aa48"),
                "branded_content", Map.of(), "utag_data", Map.of()));
    }

    /** A video block ("backstage-video") names its stored video by identifier: its metadata (page url, thumb, duration) comes from videos.json. */
    static Object video(Object content) {
        Map<String, Object> m = Server.map(content);
        Map<String, Object> v = "backstage-video".equals(m.get("type")) ? Store.byId("videos", m.get("identifier")) : null;
        if (v == null) return content;
        Map<String, Object> block = new LinkedHashMap<>(m);
        block.put("videoMetadata", Server.Json.obj("duration", v.get("durationMs"), "description", v.get("description"),
                "url_for_consumption", v.get("url"), "thumb", v.get("thumbnail"), "isVertical", v.getOrDefault("vertical", false)));
        return block;
    }

    /** A draft block: a paragraph's text as a text block, an object (a card, a match, a podcast) as an atomic block with it as data. */
    static Map<String, Object> block(String key, Object content) {
        boolean atomic = content instanceof Map;
        return Server.Json.obj("key", key, "text", atomic ? " " : content, "type", atomic ? "atomic" : "unstyled", "depth", 0,
                "inlineStyleRanges", List.of(), "entityRanges", List.of(), "data", atomic ? content : Map.of());
    }

    /** The agenda web page (sports.example/agenda/): the day's matches (?data=yyyy-mm-dd, today when none) by championship. */
    static void agenda(Server.Req r) throws Exception {
        if (!r.path.startsWith("/agenda")) { r.send(404, Server.Json.obj("error", "not found")); return; }
        String date = r.query.getOrDefault("data", java.time.LocalDate.now().toString());
        StringBuilder html = new StringBuilder("<html><body><h1>Agenda " + date + "</h1>");
        for (Object c : Store.championshipsAgenda(date)) {
            html.append("<h2>").append(Server.map(Server.map(c).get("championship")).get("name")).append("</h2>");
            for (Object e : Server.list(Server.map(c).get("items"))) {
                Map<String, Object> m = Server.map(Server.map(e).get("match"));
                html.append("<p>").append(m.get("startHour")).append(" ").append(m.get("title")).append("</p>");
            }
        }
        r.sendRaw(200, "text/html; charset=utf-8", html.append("</body></html>").toString());
    }

    /** The tables web page (interactive.sports.example/tabelas/): the standings of each league, or of the one whose slug follows. */
    static void tables(Server.Req r) throws Exception {
        if (!r.path.startsWith("/tabelas")) { r.send(404, Server.Json.obj("error", "not found")); return; }
        String slug = r.path.substring("/tabelas".length()).replace("/", "");
        StringBuilder html = new StringBuilder("<html><body><h1>Tabelas</h1>");
        for (Map<String, Object> c : Store.rows("championships")) {
            if (!Store.hasTable(c) || !slug.isEmpty() && !slug.equals(c.get("slug"))) continue;
            html.append("<h2>").append(c.get("name")).append("</h2><table><tr><th>#</th><th>Time</th><th>P</th><th>J</th><th>V</th></tr>");
            for (Map<String, Object> row : Store.table(c.get("id")))
                html.append("<tr><td>").append(row.get("position")).append("</td><td>").append(Server.map(row.get("team")).get("popularName"))
                        .append("</td><td>").append(row.get("points")).append("</td><td>").append(row.get("matchesPlayed")).append("</td><td>").append(row.get("wins")).append("</td></tr>");
            html.append("</table>");
        }
        r.sendRaw(200, "text/html; charset=utf-8", html.append("</body></html>").toString());
    }

    /** The episode's audio: a WAV (8 kHz, 16-bit mono) of the episode's duration, a quiet 440 Hz tone. */
    static void audio(Server.Req r) throws Exception {
        String id = r.path.substring(AUDIO.length()).replaceAll("\\.wav$", "");
        Map<String, Object> p = Store.rows("posts").stream().filter(x -> id.equals(x.get("id")) && x.get("podcast") != null).findFirst().orElse(null);
        if (p == null) { r.send(404, Server.Json.obj("error", "no episode " + id)); return; }
        int rate = 8000, samples = (int) (rate * ((Number) Server.map(p.get("podcast")).get("duration")).doubleValue());
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (2000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        r.status = 200;
        r.ex.getResponseHeaders().set("Content-Type", "audio/wav");
        r.ex.sendResponseHeaders(200, b.capacity());
        try (OutputStream o = r.ex.getResponseBody()) { o.write(b.array()); }
    }
}
