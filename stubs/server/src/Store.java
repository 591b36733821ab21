// The stand-in server's content: reads data/*.json and builds the objects the GraphQL and REST answers are made of.
// Match dates are stored as a day offset from today ("day": -1 = yesterday) so the schedule always has past, live and
// future games; a match is live for 120 minutes from its start and its plays are revealed as its clock runs.
import java.time.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.*;

class Store {
    static final Map<String, Map<String, Object>> savedPrefs = new ConcurrentHashMap<>();
    static final Map<String, Boolean> favorites = new ConcurrentHashMap<>();

    static Map<String, Object> file(String name) {
        try { return Server.map(Server.load(name)); } catch (Exception e) { throw new RuntimeException(e); }
    }
    static List<Map<String, Object>> rows(String name) {
        try { return Server.list(Server.load(name)).stream().map(Server::map).collect(Collectors.toList()); } catch (Exception e) { throw new RuntimeException(e); }
    }
    static Map<String, Object> byId(String name, Object id) {
        return rows(name).stream().filter(r -> Server.str(r.get("id")).equals(Server.str(id)) || Server.str(r.get("slug")) != null && r.get("slug").equals(Server.str(id))).findFirst().orElse(null);
    }
    static Map<String, Object> o(Object... kv) { return Server.Json.obj(kv); }

    // ---------- teams ----------
    static String badge(Map<String, Object> team, String format) {
        Object base = team.get("badgeBase");
        if (base == null) return null;
        String f = format == null ? "60x60" : format.toLowerCase(Locale.ROOT);
        return f.equals("svg") ? base + ".svg" : base + "_" + f + ".png";
    }

    static Map<String, Object> team(Object id) {
        Map<String, Object> t = byId("teams", id);
        if (t == null) return null;
        t.put("__typename", "Team");
        t.put("_implements", List.of("TransferMarketTeam", "FeedItemTeam"));
        t.put("featuredMatch", (GraphQL.Arg) a -> featured(t.get("id")));
        t.put("championshipsEditions", (GraphQL.Arg) a -> teamEditions(t.get("id")));
        return t;
    }

    // ---------- matches ----------
    static final LocalDateTime SERVER_START = LocalDateTime.now().withSecond(0).withNano(0);
    /** Kick-off: "kickoffMinutes" after the server started (negative = already running), else "day" days from today at "startHour". */
    static LocalDateTime start(Map<String, Object> m) {
        if (m.get("kickoffMinutes") != null) return SERVER_START.plusMinutes(((Number) m.get("kickoffMinutes")).longValue());
        return LocalDate.now().plusDays(((Number) m.getOrDefault("day", 0L)).longValue()).atTime(LocalTime.parse(Server.str(m.get("startHour"))));
    }
    static long minutesPlayed(Map<String, Object> raw) { return Duration.between(start(raw), LocalDateTime.now()).toMinutes(); }
    static String moment(Map<String, Object> match) {
        if (match == null || match.get("_raw") == null) return null;
        long min = minutesPlayed(Server.map(match.get("_raw")));
        return min < 0 ? "FUTURE" : min < 120 ? "NOW" : "PAST";
    }

    /** Plays that have happened by now (all of them for a finished match, none before kick-off). */
    static List<Map<String, Object>> playsSoFar(Map<String, Object> raw) {
        long min = minutesPlayed(raw) * 90 / 120;
        return Server.list(raw.get("plays")).stream().map(Server::map).filter(p -> ((Number) p.get("minute")).longValue() <= min).collect(Collectors.toList());
    }
    static long[] score(Map<String, Object> raw) {
        long[] s = new long[2];
        for (Map<String, Object> p : playsSoFar(raw)) if ("GOAL".equals(p.get("kind"))) s["home".equals(p.get("side")) ? 0 : 1]++;
        return s;
    }

    static Map<String, Object> championshipEdition(Object champId) {
        Map<String, Object> c = byId("championships", champId);
        if (c == null) return null;
        Map<String, Object> phase = Server.map(c.get("phase"));
        return o("id", c.get("id"), "name", c.get("edition"), "championship", c, "currentPhase", phase, "url", c.get("url"));
    }

    static Map<String, Object> match(Map<String, Object> raw) {
        if (raw == null) return null;
        Map<String, Object> m = new LinkedHashMap<>(raw);
        m.put("_raw", raw);
        m.put("__typename", "Match");
        LocalDateTime st = start(raw);
        m.put("startDate", st.toLocalDate().toString());
        m.put("startHour", st.toLocalTime().toString() + ":00");
        String moment = moment(m);
        m.put("moment", moment);
        Map<String, Object> home = team(raw.get("homeTeam")), away = team(raw.get("awayTeam"));
        m.put("homeTeam", home); m.put("awayTeam", away);
        m.put("firstContestant", home); m.put("secondContestant", away);
        Map<String, Object> edition = championshipEdition(raw.get("championship"));
        Map<String, Object> phase = new LinkedHashMap<>(Server.map(edition.get("currentPhase")));
        phase.put("__typename", "Phase"); phase.put("championshipEdition", edition);
        m.put("phase", phase);
        long[] s = score(raw);
        m.put("scoreboard", moment.equals("FUTURE") ? null : o("__typename", "Scoreboard", "home", s[0], "away", s[1], "penalty", null));
        m.put("winner", !moment.equals("PAST") || s[0] == s[1] ? null : s[0] > s[1] ? home : away);
        m.put("transmission", transmission(raw, moment));
        m.put("wo", false);
        m.put("location", o("__typename", "MatchLocation", "name", raw.get("stadium"), "popularName", raw.get("stadium")));
        m.put("referees", o("referee", o("__typename", "MatchReferee", "name", raw.get("referee"), "popularName", raw.get("referee")), "assistants", List.of(), "fourthOfficial", null));
        m.put("squads", o("homeTeam", squad(home), "awayTeam", squad(away), "isConfirmed", !moment.equals("FUTURE")));
        m.put("liveWatchSources", List.of());
        m.put("suspended", false);
        return m;
    }

    static Map<String, Object> squad(Map<String, Object> team) {
        List<Object> players = Server.list(team.get("players")).stream().map(p -> athlete(Server.map(p))).collect(Collectors.toList());
        return o("__typename", "TeamSquad", "lineUp", players, "bench", List.of(), "formation", team.get("formation"),
                "coach", o("name", team.get("coach"), "popularName", team.get("coach")));
    }

    static Map<String, Object> athlete(Map<String, Object> p) {
        Map<String, Object> a = new LinkedHashMap<>(p);
        a.put("__typename", "MatchAthlete");
        a.put("_implements", List.of("Athlete"));
        a.put("nickName", p.get("popularName"));
        a.put("position", o("initials", p.get("positionInitials"), "description", p.get("position"), "playAt", p.get("position")));
        a.put("contextualPhoto", o("url", p.get("photo")));
        a.put("substitutedBy", null);
        return a;
    }

    static Map<String, Object> transmission(Map<String, Object> raw, String moment) {
        long min = Math.max(0, Math.min(90, minutesPlayed(raw) * 90 / 120));
        Map<String, Object> period = moment.equals("FUTURE") ? o("__typename", "Period", "id", "PRE_JOGO", "label", "Pré-jogo", "abbreviation", "PRE")
                : moment.equals("NOW") ? (min < 45 ? o("__typename", "Period", "id", "PRIMEIRO_TEMPO", "label", "1º tempo", "abbreviation", "1T") : o("__typename", "Period", "id", "SEGUNDO_TEMPO", "label", "2º tempo", "abbreviation", "2T"))
                : o("__typename", "Period", "id", "POS_JOGO", "label", "Encerrado", "abbreviation", "FIM");
        return o("__typename", "TRTransmission", "id", raw.get("transmissionId"), "title", raw.get("title"), "subtitle", raw.get("subtitle"),
                "url", raw.get("url"), "timerStatus", moment.equals("NOW") ? "INICIADO" : "STOPPED", "period", period,
                "timerStart", start(raw).atZone(ZoneId.systemDefault()).toOffsetDateTime().toString(), "currentTime", min * 60, "hasTimer", moment.equals("NOW"),
                "broadcastStatus", o("__typename", "BroadcastStatus", "id", moment.equals("NOW") ? "LIVE" : moment.equals("PAST") ? "ENDED" : "SCHEDULED", "label", period.get("label")),
                "featuredVideo", raw.get("videoId") == null ? null : o("id", raw.get("videoId")),
                "adsData", ads());
    }
    static Map<String, Object> ads() { return o("__typename", "AdsData", "adUnit", "stand-in/sports", "adCmsID", "0", "adCustomData", "", "adAccountID", "0"); }

    static List<Map<String, Object>> matches() {
        return rows("matches").stream().map(Store::match).sorted(Comparator.comparing(m -> start(Server.map(m.get("_raw"))))).collect(Collectors.toList());
    }
    static Map<String, Object> matchBy(String key, Object v) {
        return matches().stream().filter(m -> Server.str(m.get(key)).equals(Server.str(v)) || "url".equals(key) && Server.str(v).endsWith(Server.str(m.get("url")))).findFirst().orElse(null);
    }
    static boolean plays(Map<String, Object> m, Object teamId) {
        return Server.str(Server.map(m.get("_raw")).get("homeTeam")).equals(Server.str(teamId)) || Server.str(Server.map(m.get("_raw")).get("awayTeam")).equals(Server.str(teamId));
    }
    static List<Map<String, Object>> teamMatches(Object teamId) { return matches().stream().filter(m -> plays(m, teamId)).collect(Collectors.toList()); }

    /** The team's live match, else its next one, else its last one. */
    static Map<String, Object> featured(Object teamId) {
        List<Map<String, Object>> l = teamMatches(teamId);
        return l.stream().filter(m -> "NOW".equals(m.get("moment"))).findFirst()
                .orElse(l.stream().filter(m -> "FUTURE".equals(m.get("moment"))).findFirst().orElse(l.isEmpty() ? null : l.get(l.size() - 1)));
    }

    static Map<String, Object> event(Map<String, Object> m) {
        return m == null ? null : o("__typename", "SoccerEvent", "_implements", List.of("AgendaItem", "MatchEventKind"), "match", m,
                "sport", o("name", "Futebol"), "category", o("name", Server.map(Server.map(Server.map(m.get("phase")).get("championshipEdition")).get("championship")).get("name")),
                "editorialData", o("__typename", "EditorialData", "video", null, "url", m.get("url"),
                        "logo", o("url", Server.map(Server.map(Server.map(m.get("phase")).get("championshipEdition")).get("championship")).get("logoUrl")), "hasLiveCoverage", "NOW".equals(m.get("moment"))));
    }

    static Map<String, Object> agenda(String date, Object teamId) {
        List<Object> items = matches().stream().filter(m -> date == null || date.equals(m.get("startDate")))
                .filter(m -> teamId == null || plays(m, teamId)).map(Store::event).collect(Collectors.toList());
        return o("__typename", "Agenda", "items", items);
    }
    static List<Object> championshipsAgenda(String date) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : rows("championships")) {
            List<Object> items = Server.list(agenda(date, null).get("items")).stream()
                    .filter(e -> Server.str(Server.map(Server.map(e).get("match")).get("championship")).equals(Server.str(c.get("id")))).collect(Collectors.toList());
            if (!items.isEmpty()) out.add(o("__typename", "ChampionshipAgenda", "championship", c, "items", items));
        }
        return out;
    }
    static List<Object> teamEditions(Object teamId) {
        Set<String> champs = teamMatches(teamId).stream().map(m -> Server.str(m.get("championship"))).collect(Collectors.toCollection(LinkedHashSet::new));
        List<Object> out = new ArrayList<>();
        for (String c : champs) {
            Map<String, Object> ed = championshipEdition(c);
            Map<String, Object> phase = new LinkedHashMap<>(Server.map(ed.get("currentPhase")));
            phase.put("agenda", o("items", teamMatches(teamId).stream().filter(m -> c.equals(Server.str(m.get("championship")))).map(Store::event).collect(Collectors.toList())));
            ed.put("currentPhase", phase);
            out.add(ed);
        }
        return out;
    }

    /** The live-match page: the match, its plays so far (newest first) and its transmission. */
    static Map<String, Object> liveEvent(Map<String, Object> m) {
        if (m == null) return null;
        Map<String, Object> raw = Server.map(m.get("_raw")), tr = Server.map(m.get("transmission"));
        List<Map<String, Object>> plays = new ArrayList<>(playsSoFar(raw));
        Collections.reverse(plays);
        List<Object> edges = new ArrayList<>();
        for (Map<String, Object> p : plays) edges.add(o("node", play(m, p)));
        Map<String, Object> e = new LinkedHashMap<>(tr);
        e.put("__typename", "TRTransmission");
        e.put("status", Server.map(tr.get("broadcastStatus")).get("id"));
        e.put("transmissionVideos", raw.get("videoId") == null ? List.of() : List.of(o("__typename", "TransmissionVideo", "title", raw.get("title"), "description", raw.get("subtitle"),
                "mediaType", "VIDEO", "video", o("id", raw.get("videoId"), "programId", 1, "serviceId", 1, "subscriberOnly", false, "caption", raw.get("title"), "geofencing", false))));
        e.put("match", m);
        e.put("campinho", o("appURL", null));
        e.put("matchSheet", o("plainText", List.of("Estádio: " + raw.get("stadium"), "Árbitro: " + raw.get("referee"))));
        e.put("plays", o("edges", edges));
        return e;
    }

    static Map<String, Object> play(Map<String, Object> m, Map<String, Object> p) {
        String kind = Server.str(p.get("kind"));
        Map<String, Object> team = Server.map(m.get("home".equals(p.get("side")) ? "homeTeam" : "awayTeam"));
        Map<String, Object> athlete = Server.list(team.get("players")).stream().map(Server::map).filter(a -> Server.str(a.get("id")).equals(Server.str(p.get("athlete")))).map(Store::athlete).findFirst().orElse(null);
        String type = kind.equals("GOAL") ? "GoalTransmissionPlay" : kind.equals("CARD") ? "CardTransmissionPlay" : kind.equals("IMPORTANT") ? "ImportantTransmissionPlay" : "NormalTransmissionPlay";
        Map<String, Object> details = o("team", team, "athlete", athlete, "kind", kind.equals("GOAL") ? "REGULAR_GOAL" : p.getOrDefault("card", "NORMAL"));
        long minute = ((Number) p.get("minute")).longValue();
        Map<String, Object> period = minute <= 45 ? o("id", "PRIMEIRO_TEMPO", "label", "1º tempo", "abbreviation", "1T") : o("id", "SEGUNDO_TEMPO", "label", "2º tempo", "abbreviation", "2T");
        return o("__typename", type, "id", Server.str(m.get("id")) + "-" + minute, "body", Server.Json.write(playBody(p)), "title", p.get("title"),
                "createdAt", start(Server.map(m.get("_raw"))).plusMinutes(minute * 120 / 90).atZone(ZoneId.systemDefault()).toOffsetDateTime().toString(), "period", period, "moment", String.format("%02d:00", minute),
                "playType", o("id", kind, "label", PLAY_LABELS.getOrDefault(kind, kind)), "videos", playVideos(p), "transmission", o("match", o("scoreboard", scoreAt(m, minute))),
                "details", details, "goalDetails", details, "cardDetails", details);
    }

    /** What a play's kind reads as (the match page's video filters name "Gol" and "Lance importante"). */
    static final Map<String, String> PLAY_LABELS = Map.of("GOAL", "Gol", "CARD", "Cartão", "IMPORTANT", "Lance importante", "NORMAL", "Lance");

    /** The video a play's data names (its "video", an id of videos.json), as the play's videos. */
    static List<Object> playVideos(Map<String, Object> p) {
        Map<String, Object> v = p.get("video") == null ? null : byId("videos", p.get("video"));
        if (v == null) return List.of();
        String duration = Server.str(v.get("duration"));
        return List.of(o("id", v.get("id"), "caption", v.get("title"), "duration", o("formatted", duration.startsWith("00:") ? duration.substring(3) : duration)));
    }

    /** A play's text as the draft body the app decodes: one text block (the GraphQL scalar "Map" carries it as a string). */
    static Map<String, Object> playBody(Map<String, Object> p) {
        return o("entityMap", Map.of(), "blocks", List.of(o("key", Server.str(p.get("minute")), "text", p.get("body"), "type", "unstyled", "depth", 0,
                "inlineStyleRanges", List.of(), "entityRanges", List.of())));
    }

    /** The score right after the given minute's play. */
    static Map<String, Object> scoreAt(Map<String, Object> m, long minute) {
        long[] s = new long[2];
        for (Object x : Server.list(Server.map(m.get("_raw")).get("plays"))) {
            Map<String, Object> p = Server.map(x);
            if ("GOAL".equals(p.get("kind")) && ((Number) p.get("minute")).longValue() <= minute) s["home".equals(p.get("side")) ? 0 : 1]++;
        }
        return o("__typename", "Scoreboard", "home", s[0], "away", s[1], "penalty", null);
    }

    // ---------- posts ----------
    static List<Map<String, Object>> posts(Object teamId) {
        return rows("posts").stream().filter(p -> teamId == null || Server.list(p.get("teams")).stream().anyMatch(t -> Server.str(t).equals(Server.str(teamId))))
                .sorted(Comparator.comparing((Map<String, Object> p) -> Server.str(p.get("published"))).reversed()).collect(Collectors.toList());
    }
    static Map<String, Object> feedItem(Map<String, Object> p) {
        boolean video = p.get("videoId") != null;
        Map<String, Object> img = o("width", 640, "height", 360, "url", p.get("image"));
        Map<String, Object> v = video ? o("__typename", "FeedItemVideo", "id", p.get("videoId"), "duration", p.get("duration"), "kind", "episode", "url", p.get("url"),
                "previewUrl", null, "isTrendingVideo", false, "programTitle", p.get("section")) : null;
        return o("__typename", video ? "VideoFeedItem" : "NewsFeedItem", "_implements", List.of("FeedPost", "DefaultFeedItem"), "id", p.get("id"),
                "firstPublicationDate", p.get("published"), "lastPublicationDate", p.get("published"), "title", p.get("title"), "postTitle", p.get("title"),
                "summary", p.get("summary"), "feedType", video ? "VIDEO" : "NEWS", "url", p.get("url"), "section", p.get("section"), "image", img,
                "aggregatedPosts", List.of(), "video", v, "isLive", false);
    }

    /** A cursor-paged connection: the cursor is the id of the last item of the previous page. */
    static Map<String, Object> connection(List<Map<String, Object>> items, Object first, Object after) {
        int from = 0;
        if (after != null) for (int i = 0; i < items.size(); i++) if (Server.str(items.get(i).get("id")).equals(Server.str(after))) from = i + 1;
        int to = Math.min(items.size(), from + (first == null ? 10 : ((Number) first).intValue()));
        List<Object> edges = new ArrayList<>();
        for (Map<String, Object> it : items.subList(from, to)) edges.add(o("cursor", Server.str(it.get("id")), "node", it));
        return o("edges", edges, "pageInfo", o("hasNextPage", to < items.size(), "endCursor", to > from ? Server.str(items.get(to - 1).get("id")) : null),
                "adInsertions", List.of(), "totalCount", items.size());
    }

    static Map<String, Object> teamByUrl(String url) {
        return rows("teams").stream().filter(t -> url != null && (url.equals(t.get("url")) || url.replaceAll("/+$", "").endsWith("/" + t.get("slug")))).findFirst().orElse(null);
    }

    static Map<String, Object> editorialFeed(String url) {
        Map<String, Object> t = teamByUrl(url);
        List<Map<String, Object>> items = posts(t == null ? null : t.get("id")).stream().map(Store::feedItem).collect(Collectors.toList());
        Map<String, Object> colors = t == null ? o("primary", "#0a7b3e", "secondary", "#ffffff") : Server.map(t.get("colors"));
        return o("feedConfig", o("teamInfo", t == null ? null : o("url", t.get("url")), "category", o("primaryColor", colors.get("primary"), "secondaryColor", colors.get("secondary"))),
                "feedItems", (GraphQL.Arg) a -> connection(items, a.get("first"), a.get("after")));
    }

    static Map<String, Object> customNews(String type, String filter) {
        Map<String, Object> t = byId("teams", filter);
        if (t == null) t = teamByUrl(filter);
        Object teamId = t == null ? null : t.get("id");
        return o("urlNews", t == null ? null : t.get("url"), "lastNews", (GraphQL.Arg) a -> {
            String kind = Server.str(a.getOrDefault("type", "ALL"));
            return posts(teamId).stream().filter(p -> kind.equals("ALL") || kind.equals("VIDEOS") == (p.get("videoId") != null) && !kind.equals("LIVE"))
                    .limit(a.get("limit") == null ? 7 : ((Number) a.get("limit")).longValue()).map(Store::feedItem).collect(Collectors.toList());
        }, "trendingVideo", (GraphQL.Arg) a -> posts(null).stream().filter(p -> p.get("videoId") != null).limit(7).map(Store::feedItem).collect(Collectors.toList()));
    }

    static List<Object> mosaic() {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> t : rows("teams")) groups.computeIfAbsent(Server.str(t.get("group")), k -> new ArrayList<>()).add(team(t.get("id")));
        return groups.entrySet().stream().map(e -> o("name", e.getKey(), "teams", e.getValue())).collect(Collectors.toList());
    }

    /** A page's tabs (the app opens LINK tabs): a team's news (its page on the tenant's host, which the app opens as a feed), and the table of its first league. */
    static Map<String, Object> editorialTabs(String url) {
        Map<String, Object> t = teamByUrl(url);
        if (t == null) return o("title", "Sports", "color", "#0a7b3e", "tabs", List.of(o("title", "Últimas", "type", "LINK", "link", url)));
        List<Object> tabs = new ArrayList<>(List.of(o("title", "Últimas", "type", "LINK", "link", "https://ge.portal.example/futebol/times/" + t.get("slug") + "/")));
        Server.list(t.get("championships")).stream().map(c -> byId("championships", c)).filter(Store::hasTable).findFirst()
                .ifPresent(c -> tabs.add(o("title", "Tabela", "type", "LINK", "link", "https://interactive.sports.example/tabelas/" + c.get("slug") + "/")));
        return o("title", t.get("popularName"), "color", Server.map(t.get("colors")).get("primary"), "tabs", tabs);
    }

    static Map<String, Object> onboarding() {
        return o("sports", file("onboarding").get("sports"), "championships", rows("championships"),
                "teamAggregators", Server.list(file("onboarding").get("teamAggregators")).stream().map(Server::map)
                        .map(a -> o("name", a.get("name"), "teams", Server.list(a.get("teams")).stream().map(Store::team).collect(Collectors.toList())))
                        .collect(Collectors.toList()));
    }

    // ---------- users ----------
    static Map<String, Object> userSports(String globoId) {
        Map<String, Object> p = savedPrefs.getOrDefault(globoId, Server.map(Server.map(file("users").get(globoId)).get("preferences")));
        Map<String, Object> sports = Server.map(file("onboarding"));
        return o("team", p.get("team") == null ? null : team(p.get("team")),
                "otherTeams", Server.list(p.get("otherTeams")).stream().map(Store::team).filter(Objects::nonNull).collect(Collectors.toList()),
                "championships", Server.list(p.get("championships")).stream().map(c -> { Map<String, Object> ch = byId("championships", c); if (ch != null) ch.put("currentEdition", o("url", ch.get("url"))); return ch; }).filter(Objects::nonNull).collect(Collectors.toList()),
                "sports", Server.list(sports.get("sports")).stream().map(Server::map).filter(s -> Server.list(p.get("sports")).contains(s.get("slug"))).collect(Collectors.toList()));
    }
    static Map<String, Object> savePreferences(Map<String, Object> in) {
        String id = Server.str(in.get("globoID"));
        savedPrefs.put(id, o("team", in.get("team"), "otherTeams", in.get("otherTeams"), "championships", in.get("championships"), "sports", in.get("sports")));
        return userSports(id);
    }
    static Map<String, Object> favorite(String url) {
        if (!favorites.getOrDefault(url, false)) return null;
        Map<String, Object> p = rows("posts").stream().filter(x -> url.equals(x.get("url"))).findFirst().orElse(o("id", url.replaceAll(".*/", ""), "title", url, "summary", "", "url", url));
        return o("id", url, "title", p.get("title"), "description", p.get("summary"), "item", o("__typename", "NewsArticle", "title", p.get("title"), "subtitle", p.get("summary"),
                "slug", Server.str(p.get("id")), "url", url, "thumb", p.get("image"), "created", p.get("published"), "published", p.get("published")));
    }
    static boolean setFavorite(Map<String, Object> item, boolean on) { favorites.put(Server.str(item.get("url")), on); return true; }

    // ---------- transfer market, standings, ratings ----------
    static Map<String, Object> transferMarket(String id, Object teamId) {
        Map<String, Object> markets = file("transfers");
        // By its id, or by its page's url (the app's transfer market links open the market by url).
        Map<String, Object> tm = Server.map(id != null && markets.containsKey(id) ? markets.get(id)
                : markets.values().stream().filter(m -> Objects.equals(Server.map(m).get("url"), id)).findFirst().orElse(null));
        List<Object> tx = new ArrayList<>();
        for (Object o : Server.list(tm.get("transactions"))) {
            Map<String, Object> t = new LinkedHashMap<>(Server.map(o));
            if (teamId != null && !Server.str(t.get("comingFrom")).equals(Server.str(teamId)) && !Server.str(t.get("goingTo")).equals(Server.str(teamId))) continue;
            t.put("comingFrom", team(t.get("comingFrom"))); t.put("goingTo", team(t.get("goingTo")));
            Map<String, Object> entity = new LinkedHashMap<>(Server.map(t.get("entity")));
            entity.put("__typename", entity.containsKey("position") ? "TransferMarketPlayer" : "TransferMarketCoach");
            t.put("entity", entity);
            t.put("relatedContent", null);
            tx.add(t);
        }
        Map<String, Object> out = new LinkedHashMap<>(tm);
        out.put("transactions", tx);
        return out;
    }

    /** Standings of a championship computed from its finished and live matches (3 points a win, 1 a draw). */
    static List<Map<String, Object>> table(Object champId) {
        Map<String, long[]> t = new LinkedHashMap<>(); // points, wins, played, goal difference
        for (Map<String, Object> m : matches()) {
            if (!Server.str(m.get("championship")).equals(Server.str(champId)) || "FUTURE".equals(m.get("moment"))) continue;
            long[] s = score(Server.map(m.get("_raw")));
            long[] h = t.computeIfAbsent(Server.str(m.get("_raw") instanceof Map ? Server.map(m.get("_raw")).get("homeTeam") : null), k -> new long[4]);
            long[] a = t.computeIfAbsent(Server.str(Server.map(m.get("_raw")).get("awayTeam")), k -> new long[4]);
            h[2]++; a[2]++; h[3] += s[0] - s[1]; a[3] += s[1] - s[0];
            if (s[0] > s[1]) { h[0] += 3; h[1]++; } else if (s[1] > s[0]) { a[0] += 3; a[1]++; } else { h[0]++; a[0]++; }
        }
        for (Map<String, Object> tm : rows("teams")) if (Server.list(tm.get("championships")).stream().anyMatch(c -> Server.str(c).equals(Server.str(champId)))) t.computeIfAbsent(Server.str(tm.get("id")), k -> new long[4]);
        List<Map.Entry<String, long[]>> l = new ArrayList<>(t.entrySet());
        l.sort((x, y) -> x.getValue()[0] != y.getValue()[0] ? Long.compare(y.getValue()[0], x.getValue()[0]) : x.getValue()[1] != y.getValue()[1] ? Long.compare(y.getValue()[1], x.getValue()[1]) : Long.compare(y.getValue()[3], x.getValue()[3]));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < l.size(); i++)
            out.add(o("__typename", "TeamStandings", "team", team(l.get(i).getKey()), "position", i + 1, "points", l.get(i).getValue()[0], "wins", l.get(i).getValue()[1],
                    "matchesPlayed", l.get(i).getValue()[2], "classificationRange", i < 2 ? o("startingPosition", 1, "endPosition", 2, "name", "Final", "color", "#0a7b3e")
                            : o("startingPosition", 3, "endPosition", l.size(), "name", "Eliminados", "color", "#9e9e9e")));
        return out;
    }

    /** A championship played in points (a league), whose standings make a table. */
    static boolean hasTable(Map<String, Object> c) {
        return c != null && "ROUND_ROBIN".equals(Server.map(c.get("phase")).get("format"));
    }

    static Map<String, Object> standings(String transmissionId) {
        Map<String, Object> m = matchBy("transmissionId", transmissionId);
        if (m == null) return null;
        Map<String, Object> ed = championshipEdition(m.get("championship"));
        Map<String, Object> phase = new LinkedHashMap<>(Server.map(ed.get("currentPhase")));
        phase.put("standings", o("__typename", "RoundRobinPhase", "teamStandings", table(m.get("championship"))));
        ed.put("currentPhase", phase);
        return ed;
    }

    static Map<String, Object> teamsHistory(Object matchId) {
        Map<String, Object> m = matchBy("id", matchId);
        if (m == null) return null;
        List<Map<String, Object>> table = table(m.get("championship"));
        Map<String, Object> raw = Server.map(m.get("_raw"));
        Map<String, Object> out = o("championshipEdition", championshipEdition(m.get("championship")));
        for (String side : new String[]{"homeTeam", "awayTeam"}) {
            Object tid = raw.get(side);
            Map<String, Object> st = table.stream().filter(r -> Server.str(Server.map(r.get("team")).get("id")).equals(Server.str(tid))).findFirst().orElse(null);
            List<Object> last = new ArrayList<>();
            for (Map<String, Object> x : teamMatches(tid)) {
                if (!"PAST".equals(x.get("moment"))) continue;
                long[] s = score(Server.map(x.get("_raw")));
                boolean home = Server.str(Server.map(x.get("_raw")).get("homeTeam")).equals(Server.str(tid));
                last.add(s[0] == s[1] ? "D" : (s[0] > s[1]) == home ? "W" : "L");
            }
            out.put(side, o("__typename", "TeamHistoryOnChampionshipEdition", "standings", st, "lastMatchesResults", last, "statistics", null));
        }
        return out;
    }

    /** Editorial grades for a team's players in a match, with the public average taken from the votes received. */
    static Map<String, Object> rating(Map<String, Object> filter) {
        Object matchId = filter.get("matchId"), teamId = filter.get("teamId");
        Map<String, Object> r = Server.map(file("ratings").get(Server.str(matchId) + ":" + Server.str(teamId)));
        Map<String, Object> t = team(teamId);
        List<Object> athletes = new ArrayList<>();
        for (Object o : Server.list(r.get("athletes"))) {
            Map<String, Object> a = Server.map(o);
            Map<String, Object> p = Server.list(t.get("players")).stream().map(Server::map).filter(x -> Server.str(x.get("id")).equals(Server.str(a.get("athlete")))).findFirst().orElse(o());
            Map<String, Object> ath = athlete(p);
            ath.put("__typename", "Athlete");
            athletes.add(o("__typename", "RatingAthlete", "publicVote", Polls.average(Server.str(a.get("pollId"))), "pollId", a.get("pollId"), "athlete", ath,
                    "editorialRating", o("__typename", "EditorialRating", "resume", a.get("resume"), "rating", a.get("rating")), "videos", List.of()));
        }
        Map<String, Object> c = Server.map(r.get("coach"));
        List<Object> coachs = c.isEmpty() ? List.of() : List.of(o("__typename", "RatingCoach", "pollId", c.get("pollId"), "publicVote", Polls.average(Server.str(c.get("pollId"))),
                "coach", o("__typename", "Coach", "id", teamId, "name", t.get("coach"), "popularName", t.get("coach")),
                "editorialRating", o("__typename", "EditorialRating", "resume", c.get("resume"), "rating", c.get("rating"))));
        List<Object> range = new ArrayList<>();
        // The grades a person can give, 0 to 10 in half points; a vote names its grade by the id (id 15 = grade 7.5).
        for (int i = 0; i <= 2 * Polls.TOP_GRADE; i++) range.add(o("__typename", "RangePublicVote", "id", i, "value", String.valueOf(i / 2.0)));
        return o("team", t, "athletes", athletes, "coachs", coachs, "rangePublicVotes", range);
    }

    /** Home "live" strip: today's matches that have not ended, live first. */
    static Map<String, Object> featuredTransmissions() {
        List<Object> events = matches().stream().filter(m -> LocalDate.now().toString().equals(m.get("startDate")) && !"PAST".equals(m.get("moment")))
                .sorted(Comparator.comparing(m -> "NOW".equals(m.get("moment")) ? 0 : 1)).map(m -> {
                    Map<String, Object> tr = liveEvent(m);
                    tr.put("gameVideos", Server.list(tr.get("transmissionVideos")));
                    return (Object) o("header", Server.map(Server.map(Server.map(m.get("phase")).get("championshipEdition")).get("championship")).get("name"), "title", tr.get("title"),
                            "date", m.get("startDate") + "T" + m.get("startHour"), "headline", o("link", m.get("url"), "title", tr.get("title")),
                            "portraitImage", o("url", "https://images.example/matches/" + m.get("id") + ".jpg"), "transmission", tr);
                }).collect(Collectors.toList());
        return o("__typename", "FeaturedTransmissions", "events", events);
    }
}
