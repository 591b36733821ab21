// Stand-in for the app's GraphQL endpoints (com.apollographql.apollo.* operations). It runs the document the client
// sends: a small executor walks the selection set (aliases, arguments, variables, fragments) over objects the root
// resolvers below build from data/teams.json, matches.json, posts.json, championships.json and the other files.
import java.time.*;
import java.util.*;
import java.util.function.Function;
import java.util.stream.*;

class GraphQL {
    /** A field whose value depends on its arguments. */
    interface Arg extends Function<Map<String, Object>, Object> { }

    // ---------- request ----------
    /** Automatic persisted queries: documents the clients sent, by their SHA-256. */
    static final Map<String, String> persisted = new java.util.concurrent.ConcurrentHashMap<>();

    static void handle(Server.Req r) throws Exception {
        Map<String, Object> req;
        // A GET request here may also carry a mutation, which GraphQL over HTTP servers refuse to
        // run.
        if (r.method.equals("GET")) req = Server.Json.obj("query", r.query.get("query"), "operationName", r.query.get("operationName"),
                "variables", r.query.get("variables") == null ? null : Server.Json.parse(r.query.get("variables")),
                "extensions", r.query.get("extensions") == null ? null : Server.Json.parse(r.query.get("extensions")));
        else req = Server.map(Server.Json.parse(r.body()));
        String doc = Server.str(req.get("query"));
        String hash = Server.str(Server.map(Server.map(req.get("extensions")).get("persistedQuery")).get("sha256Hash"));
        if (doc != null && hash != null) {
            byte[] d = java.security.MessageDigest.getInstance("SHA-256").digest(doc.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            if (!String.format("%064x", new java.math.BigInteger(1, d)).equals(hash)) { r.send(200, error("provided sha does not match query")); return; }
            persisted.put(hash, doc);
        } else if (doc == null && hash != null) doc = persisted.get(hash);
        if (doc == null) { r.send(200, error("PersistedQueryNotFound")); return; }
        try {
            Doc d = new Doc(doc);
            Map<String, Object> vars = new HashMap<>(d.defaults);
            vars.putAll(Server.map(req.get("variables")));
            Map<String, Object> data = new GraphQL(d, vars).selection(root(d.opType), d.opSelection);
            r.send(200, Server.Json.obj("data", data));
        } catch (RuntimeException e) {
            e.printStackTrace();
            Map<String, Object> err = error(String.valueOf(e.getMessage()));
            // A failing parse or resolver makes the whole data null, unlike GraphQL, where a
            // resolver error nulls only its field (or its nearest nullable parent) and the other
            // fields still come back.
            err.put("data", null);
            r.send(200, err);
        }
    }

    static Map<String, Object> error(String message) { return Server.Json.obj("errors", List.of(Server.Json.obj("message", message))); }

    // ---------- document parser ----------
    static class Field { String alias, name, typeCond, spread; Map<String, Object> args = new LinkedHashMap<>(); List<Field> sel; }
    static class Var { final String name; Var(String n) { name = n; } }
    static class Enum { final String name; Enum(String n) { name = n; } public String toString() { return name; } }

    static class Doc {
        final List<String> t = new ArrayList<>(); int p;
        String opType = "query"; List<Field> opSelection; final Map<String, Object> defaults = new HashMap<>();
        final Map<String, Field> fragments = new HashMap<>();
        Doc(String s) {
            for (int i = 0; i < s.length(); ) {
                char c = s.charAt(i);
                if (Character.isWhitespace(c) || c == ',') { i++; continue; }
                if (c == '#') { while (i < s.length() && s.charAt(i) != '\n') i++; continue; }
                if (s.startsWith("...", i)) { t.add("..."); i += 3; continue; }
                // Escapes are not decoded: a backslash keeps only the next character, so \n reads
                // as n, unlike GraphQL, which turns escapes into the characters they name.
                // Triple-quoted block strings are not read as one string either.
                if (c == '"') { int j = i + 1; StringBuilder b = new StringBuilder("\""); while (s.charAt(j) != '"') { if (s.charAt(j) == '\\') j++; b.append(s.charAt(j++)); } t.add(b.toString()); i = j + 1; continue; }
                if ("{}()[]:!$=@".indexOf(c) >= 0) { t.add(String.valueOf(c)); i++; continue; }
                int j = i; while (j < s.length() && (Character.isLetterOrDigit(s.charAt(j)) || s.charAt(j) == '_' || s.charAt(j) == '-' || s.charAt(j) == '.')) j++;
                if (j == i) throw new RuntimeException("bad character " + c);
                t.add(s.substring(i, j)); i = j;
            }
            // When the document holds several operations, the last one read is run and
            // operationName is ignored, unlike GraphQL, which runs the operation that
            // operationName names.
            while (p < t.size()) {
                String k = t.get(p);
                if (k.equals("fragment")) {
                    String name = t.get(p + 1); p += 3; // fragment Name on
                    Field f = new Field(); f.typeCond = t.get(p++); f.sel = selections();
                    fragments.put(name, f);
                } else if (k.equals("{")) opSelection = selections();
                else {
                    opType = t.get(p++);
                    if (!t.get(p).equals("{") && !t.get(p).equals("(")) p++; // name
                    if (t.get(p).equals("(")) { p++; while (!t.get(p).equals(")")) { p++; String v = t.get(p++); p++; type(); if (t.get(p).equals("=")) { p++; defaults.put(v, value()); } } p++; }
                    while (t.get(p).equals("@")) { p += 2; if (t.get(p).equals("(")) args(); }
                    opSelection = selections();
                }
            }
        }
        void type() { if (t.get(p).equals("[")) { p++; type(); p++; } else p++; if (p < t.size() && t.get(p).equals("!")) p++; }
        List<Field> selections() {
            List<Field> l = new ArrayList<>(); p++; // {
            while (!t.get(p).equals("}")) {
                Field f = new Field();
                if (t.get(p).equals("...")) {
                    p++;
                    if (t.get(p).equals("on")) { f.typeCond = t.get(p + 1); p += 2; skipDirectives(); f.sel = selections(); }
                    else if (t.get(p).equals("{")) f.sel = selections();
                    else { f.spread = t.get(p++); skipDirectives(); }
                } else {
                    f.name = t.get(p++);
                    if (t.get(p).equals(":")) { f.alias = f.name; f.name = t.get(p + 1); p += 2; }
                    if (t.get(p).equals("(")) f.args = args();
                    skipDirectives();
                    if (t.get(p).equals("{")) f.sel = selections();
                }
                l.add(f);
            }
            p++;
            return l;
        }
        void skipDirectives() { while (t.get(p).equals("@")) { p += 2; if (t.get(p).equals("(")) args(); } }
        Map<String, Object> args() {
            Map<String, Object> m = new LinkedHashMap<>(); p++;
            while (!t.get(p).equals(")")) { String k = t.get(p); p += 2; m.put(k, value()); }
            p++; return m;
        }
        Object value() {
            String k = t.get(p++);
            if (k.equals("$")) return new Var(t.get(p++));
            if (k.startsWith("\"")) return k.substring(1);
            if (k.equals("[")) { List<Object> l = new ArrayList<>(); while (!t.get(p).equals("]")) l.add(value()); p++; return l; }
            if (k.equals("{")) { Map<String, Object> m = new LinkedHashMap<>(); while (!t.get(p).equals("}")) { String n = t.get(p); p += 2; m.put(n, value()); } p++; return m; }
            if (k.equals("true") || k.equals("false")) return Boolean.valueOf(k);
            if (k.equals("null")) return null;
            if (k.matches("-?\\d+")) return Long.parseLong(k);
            if (k.matches("-?[\\d.eE+-]+")) return Double.parseDouble(k);
            return new Enum(k);
        }
    }

    // ---------- executor ----------
    final Doc doc; final Map<String, Object> vars; final Set<String> concreteTypes = new HashSet<>();
    GraphQL(Doc d, Map<String, Object> v) { doc = d; vars = v; }

    Object arg(Object v) {
        if (v instanceof Var) return vars.get(((Var) v).name);
        if (v instanceof Enum) return v.toString();
        if (v instanceof List) return ((List<?>) v).stream().map(this::arg).collect(Collectors.toList());
        if (v instanceof Map) { Map<String, Object> m = new LinkedHashMap<>(); ((Map<?, ?>) v).forEach((k, x) -> m.put((String) k, arg(x))); return m; }
        return v;
    }

    Map<String, Object> selection(Map<String, Object> obj, List<Field> sel) {
        Map<String, Object> out = new LinkedHashMap<>();
        collect(obj, sel, out);
        return out;
    }

    /** Fragments apply when their type is the object's __typename or one it lists in _implements; a type this server does
     *  not know counts as an interface of objects that list none. */
    boolean applies(Map<String, Object> obj, String type) {
        Object tn = obj.get("__typename");
        if (type == null || tn == null || type.equals(tn) || Server.list(obj.get("_implements")).contains(type)) return true;
        return !KNOWN_TYPES.contains(type) && obj.get("_implements") == null;
    }

    void collect(Map<String, Object> obj, List<Field> sel, Map<String, Object> out) {
        for (Field f : sel) {
            if (f.spread != null) { Field fr = doc.fragments.get(f.spread); if (fr != null && applies(obj, fr.typeCond)) collect(obj, fr.sel, out); continue; }
            if (f.name == null) { if (applies(obj, f.typeCond)) collect(obj, f.sel, out); continue; }
            String key = f.alias != null ? f.alias : f.name;
            Object v;
            // An object without a __typename answers "Object" here, whereas GraphQL answers the
            // name of the object's type.
            if (f.name.equals("__typename")) v = obj.getOrDefault("__typename", "Object");
            else {
                Map<String, Object> a = new LinkedHashMap<>();
                f.args.forEach((k, x) -> a.put(k, arg(x)));
                v = field(obj, f.name, a);
            }
            Object prev = out.get(key);
            Object val = f.sel == null ? plain(v) : shape(v, f.sel);
            // Repeated response keys merge only one level deep here: a nested object in the later
            // selection replaces the earlier one, and a later list replaces an earlier list.
            // GraphQL instead merges the sub-selections of same-named fields at every depth.
            if (prev instanceof Map && val instanceof Map) Server.map(prev).putAll(Server.map(val));
            else out.put(key, val);
        }
    }

    Object shape(Object v, List<Field> sel) {
        if (v instanceof List) return ((List<?>) v).stream().map(x -> shape(x, sel)).collect(Collectors.toList());
        if (v instanceof Map) return selection(Server.map(v), sel);
        // A scalar asked with a sub-selection comes back null here, where GraphQL rejects the
        // query.
        return null;
    }

    /**
     * An object field asked without a sub-selection comes back whole, with every stored key, where
     * GraphQL rejects an object field that has no selection.
     */
    static Object plain(Object v) { return v instanceof Map ? new LinkedHashMap<>(Server.map(v)) : v; }

    /** A field's value: a root resolver at the top, an Arg function, a computed field named by its arguments, or the stored value. */
    Object field(Map<String, Object> obj, String name, Map<String, Object> a) {
        Object v = obj.get(name);
        if (v instanceof Arg) return ((Arg) v).apply(a);
        if (name.equals("badge")) return Store.badge(obj, Server.str(a.get("format")));
        if (name.equals("image") && v instanceof Map && a.get("size") != null) return Server.map(v).getOrDefault(Server.str(a.get("size")), v);
        if (v == null && (name.equals("photoURL") || name.equals("photos"))) return obj.get("photo");
        if (v instanceof List) {
            List<Object> l = Server.list(v);
            Map<String, Object> filter = Server.map(a.get("filter"));
            if (filter.get("moment") != null) l = l.stream().filter(x -> filter.get("moment").equals(Store.moment(Server.map(Server.map(x).get("match"))))).collect(Collectors.toList());
            Object limit = a.getOrDefault("limit", a.get("first"));
            if (limit != null) l = l.subList(0, Math.min(l.size(), ((Number) limit).intValue()));
            return l;
        }
        return v;
    }

    static final Set<String> KNOWN_TYPES = Set.of("Team", "Match", "SoccerEvent", "Scoreboard", "Penalty", "TRTransmission", "NewsFeedItem",
            "VideoFeedItem", "LiveFeedItem", "SportEventFeedItem", "DefaultFeedItem", "FeedItemVideo", "MatchAthlete", "Athlete", "Coach",
            "RatingAthlete", "RatingCoach", "EditorialRating", "RangePublicVote", "MatchVideo", "NormalTransmissionPlay",
            "ImportantTransmissionPlay", "GoalTransmissionPlay", "CardTransmissionPlay", "SubstitutionTransmissionPlay",
            "PenaltyTransmissionPlay", "TransmissionVideo", "AdsData", "TeamSquad", "MatchLocation", "MatchReferee",
            "TransferMarketTeam", "TransferMarketPlayer", "TransferMarketCoach", "Multicontent", "NewsArticle", "FeedItemTeam", "RoundRobinPhase",
            "RoundRobinGroupPhase", "KnockoutPhase", "TeamStandings", "Confrontation", "Dispute", "HomeLiveDefaultTransmission");

    // ---------- root resolvers ----------
    static Map<String, Object> root(String opType) {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("agenda", (Arg) a -> Store.agenda(Server.str(Server.map(a.get("filter")).get("date")), null));
        q.put("championshipsAgenda", (Arg) a -> Store.championshipsAgenda(Server.str(Server.map(a.get("filter")).get("date"))));
        q.put("team", (Arg) a -> Store.team(a.get("id")));
        q.put("teamCard", (Arg) a -> Server.Json.obj("team", Store.team(a.get("teamId")), "colors", Server.map(Store.team(a.get("teamId"))).get("colors")));
        q.put("teamFeaturedMatches", (Arg) a -> Server.Json.obj("team", Store.team(a.get("id")), "matches", (Arg) b -> Store.teamMatches(a.get("id"))));
        q.put("eventByUrl", (Arg) a -> Store.liveEvent(Optional.ofNullable(Store.matchBy("url", a.get("url"))).orElse(Store.matchBy("transmissionId", a.get("url")))));
        q.put("eventByMatchID", (Arg) a -> Store.liveEvent(Store.matchBy("id", a.get("id"))));
        q.put("editorialRating", (Arg) a -> Store.rating(Server.map(a.get("filter"))));
        q.put("editorialFeed", (Arg) a -> Store.editorialFeed(Server.str(a.get("url"))));
        q.put("customNews", (Arg) a -> Store.customNews(Server.str(a.get("newsType")), Server.str(a.get("filter"))));
        q.put("mosaic", (Arg) a -> Store.mosaic());
        q.put("menu", (Arg) a -> Store.file("menu").get(Server.str(a.get("id")).toLowerCase(Locale.ROOT)));
        q.put("product", (Arg) a -> Store.file("navigation").get(Server.str(a.get("id")).toLowerCase(Locale.ROOT)));
        q.put("editorialByURL", (Arg) a -> Store.editorialTabs(Server.str(a.get("url"))));
        q.put("userCustomOnboarding", (Arg) a -> Store.onboarding());
        q.put("scopeUser", (Arg) a -> Store.userSports(Server.str(a.get("globoID"))));
        q.put("userSportsData", (Arg) a -> Store.userSports(Server.str(a.get("globoID"))));
        q.put("savePreferencesScopeByGloboID", (Arg) a -> Server.Json.obj("user", Store.savePreferences(Server.map(a.get("input")))));
        q.put("saveOnboardingPreferencesByGloboID", (Arg) a -> Server.Json.obj("user", Store.savePreferences(Server.map(a.get("input")))));
        q.put("saveOnboardingPreferences", (Arg) a -> { Map<String, Object> in = new LinkedHashMap<>(Server.map(a.get("input"))); in.put("globoID", in.get("glbID"));
            return Server.Json.obj("__typename", "SaveOnboardingPreferencesPayload", "user", Store.savePreferences(in)); });
        q.put("transferMarketById", (Arg) a -> Store.transferMarket(Server.str(a.get("id")), null));
        q.put("teamTransfermarket", (Arg) a -> Store.transferMarket(Server.str(Server.map(a.get("filter")).get("transfermarketId")), Server.map(a.get("filter")).get("teamId")));
        q.put("championshipEditionByTransmissionId", (Arg) a -> Store.standings(Server.str(a.get("transmissionId"))));
        q.put("teamsHistoryOnChampionshipEdition", (Arg) a -> Store.teamsHistory(a.get("matchId")));
        q.put("userFavorite", (Arg) a -> Store.favorite(Server.str(a.get("url"))));
        q.put("addFavoriteItem", (Arg) a -> Store.setFavorite(Server.map(a.get("item")), true));
        q.put("removeFavoriteItem", (Arg) a -> Store.setFavorite(Server.map(a.get("item")), false));
        q.put("featuredTransmissions", (Arg) a -> Store.featuredTransmissions());
        q.put("__typename", opType.equals("mutation") ? "Mutation" : "Query");
        return q;
    }
}
