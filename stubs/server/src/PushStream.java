// Stand-in for the live-match push stream (com.selvoro.pushstream PushStreamClient, an SSE client;
// confront ConfrontLiveRepositoryImpl channel "transmissao-<transmissionId>-geql" at /ev/p.<channel>):
// sends, as server-sent events, each play of the match published after the "time" the client asks for (in the client's
// date format), then each play as it appears: as the match clock reaches it, or when the data gains it.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

class PushStream {
    /** The date format of the client's "time" and of each message's time (PushStreamConstants.SERVER_DATEFORMAT). */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("EEE',' dd MMM yyyy HH:mm:ss O", Locale.US);

    static void handle(Server.Req r) throws Exception {
        if (!r.path.startsWith("/ev/p.")) { r.send(404, Server.Json.obj("error", "not found")); return; }
        String channel = r.path.substring("/ev/p.".length());
        String tr = channel.replaceFirst("^transmissao-", "").replaceFirst("-geql$", "");
        Map<String, Object> m = Store.matchBy("transmissionId", tr);
        if (m == null) { r.send(404, Server.Json.obj("error", "unknown channel")); return; }
        r.status = 200;
        r.ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        r.ex.getResponseHeaders().set("Cache-Control", "no-cache");
        r.ex.sendResponseHeaders(200, 0);
        Set<String> sent = new HashSet<>();
        String time = r.query.get("time");
        Instant since = time == null || time.isEmpty() ? null : ZonedDateTime.parse(time, TIME).toInstant();
        boolean first = true;
        int n = 0;
        try (OutputStream out = r.ex.getResponseBody()) {
            long end = System.currentTimeMillis() + Long.getLong("pushstream.seconds", 600) * 1000;
            while (System.currentTimeMillis() < end) {
                Map<String, Object> match = Store.matchBy("transmissionId", tr);
                Map<String, Object> raw = Server.map(match.get("_raw"));
                for (Map<String, Object> p : Store.playsSoFar(raw)) {
                    Map<String, Object> play = Store.play(match, p);
                    Instant created = OffsetDateTime.parse(Server.str(play.get("createdAt"))).toInstant();
                    // A play there at connection was published at its clock time; one that appears later is published now.
                    if (!sent.add(Server.str(play.get("id"))) || first && since != null && !created.isAfter(since)) continue;
                    event(out, channel, ++n, first ? created : Instant.now(), Server.Json.obj("data", pushPlay(match, play), "modifiedFields", null, "method", "create",
                            "collectionName", "plays", "dataType", "play", "resourceId", play.get("id")));
                }
                first = false;
                event(out, channel, ++n, Instant.now(), ""); // ping
                Thread.sleep(Long.getLong("pushstream.interval.ms", 5000));
            }
        } catch (IOException closed) { /* client went away */ }
    }

    static void event(OutputStream out, String channel, int n, Instant time, Object text) throws IOException {
        String msg = Server.Json.write(Server.Json.obj("id", String.valueOf(n), "channel", channel, "text", text, "tag", "", "time", TIME.format(time.atZone(ZoneOffset.UTC)), "eventid", String.valueOf(n)));
        out.write(("id: " + n + "\ndata: " + msg + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /**
     * A play in the shape TrItem reads with a plain Gson after ConfrontPushStreamMapper moves its details: the period as
     * an object, the body as its draft object, the creation time as the fields of the OffsetDateTime it fills, the athlete
     * with the slug it is matched by.
     */
    static Map<String, Object> pushPlay(Map<String, Object> match, Map<String, Object> play) {
        Map<String, Object> period = Server.map(play.get("period"));
        Map<String, Object> d = Server.map(play.get("details"));
        OffsetDateTime c = OffsetDateTime.parse(Server.str(play.get("createdAt")));
        Map<String, Object> created = Server.Json.obj("dateTime", Server.Json.obj("date", Server.Json.obj("year", c.getYear(), "month", c.getMonthValue(), "day", c.getDayOfMonth()),
                "time", Server.Json.obj("hour", c.getHour(), "minute", c.getMinute(), "second", c.getSecond(), "nano", c.getNano())), "offset", Server.Json.obj("totalSeconds", c.getOffset().getTotalSeconds()));
        return Server.Json.obj("id", play.get("id"), "title", play.get("title"), "body", Server.Json.parse(Server.str(play.get("body"))), "created", created,
                "period", period, "periodLabel", period.get("label"), "moment", play.get("moment"), "playType", play.get("playType"), "videos", play.get("videos"),
                "scoreboard", Server.map(Server.map(play.get("transmission")).get("match")).get("scoreboard"), "details", Server.Json.obj("team", d.get("team") == null ? null : Server.Json.obj("id", Server.map(d.get("team")).get("id"),
                        "popularName", Server.map(d.get("team")).get("popularName")), "athlete", d.get("athlete") == null ? null : Server.Json.obj("id", Server.map(d.get("athlete")).get("id"),
                        "popularName", Server.map(d.get("athlete")).get("popularName"), "slug", Server.map(d.get("athlete")).get("slug")), "kind", d.get("kind")));
    }
}
