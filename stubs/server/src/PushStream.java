// Stand-in for the live-match push stream (com.selvoro.pushstream PushStreamClient, an SSE client;
// confront ConfrontLiveRepositoryImpl channel "transmissao-<transmissionId>-geql" at /ev/p.<channel>):
// sends, as server-sent events, each play of the match from the "time" the client asks for, as the match clock reaches it.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.util.*;

class PushStream {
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
        String since = r.query.get("time");
        int n = 0;
        try (OutputStream out = r.ex.getResponseBody()) {
            long end = System.currentTimeMillis() + Long.getLong("pushstream.seconds", 600) * 1000;
            while (System.currentTimeMillis() < end) {
                Map<String, Object> match = Store.matchBy("transmissionId", tr);
                Map<String, Object> raw = Server.map(match.get("_raw"));
                for (Map<String, Object> p : Store.playsSoFar(raw)) {
                    Map<String, Object> play = Store.play(match, p);
                    String created = Server.str(play.get("createdAt")).substring(0, 16);
                    if (!sent.add(Server.str(play.get("id"))) || since != null && !since.isEmpty() && created.compareTo(since) <= 0) continue;
                    event(out, channel, ++n, created, Server.Json.obj("data", pushPlay(match, play), "modifiedFields", null, "method", "create",
                            "collectionName", "plays", "dataType", "play", "resourceId", play.get("id")));
                }
                event(out, channel, ++n, LocalDateTime.now().toString(), ""); // ping
                Thread.sleep(Long.getLong("pushstream.interval.ms", 5000));
            }
        } catch (IOException closed) { /* client went away */ }
    }

    static void event(OutputStream out, String channel, int n, String time, Object text) throws IOException {
        String msg = Server.Json.write(Server.Json.obj("id", String.valueOf(n), "channel", channel, "text", text, "tag", "", "time", time, "eventid", String.valueOf(n)));
        out.write(("id: " + n + "\ndata: " + msg + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** A play in the shape TrItem reads after ConfrontPushStreamMapper moves its details. */
    static Map<String, Object> pushPlay(Map<String, Object> match, Map<String, Object> play) {
        Map<String, Object> period = Server.map(play.get("period"));
        Map<String, Object> d = Server.map(play.get("details"));
        return Server.Json.obj("id", play.get("id"), "title", play.get("title"), "body", play.get("body"), "created", play.get("createdAt"),
                "period", period.get("id"), "periodLabel", period.get("label"), "moment", play.get("moment"), "playType", play.get("playType"),
                "scoreboard", Server.map(Server.map(play.get("transmission")).get("match")).get("scoreboard"), "details", Server.Json.obj("team", d.get("team") == null ? null : Server.Json.obj("id", Server.map(d.get("team")).get("id"),
                        "popularName", Server.map(d.get("team")).get("popularName")), "athlete", d.get("athlete") == null ? null : Server.Json.obj("id", Server.map(d.get("athlete")).get("id"),
                        "popularName", Server.map(d.get("athlete")).get("popularName"))));
    }
}
