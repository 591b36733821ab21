// Stand-in server for the app's backends (development only; not part of the app build).
// Routes each request by its Host header to one backend family and answers from the JSON files in data/.
import com.sun.net.httpserver.*;
import javax.net.ssl.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;

public class Server {
    interface Backend { void handle(Req r) throws Exception; }

    static Path dataDir;
    static final Map<String, Backend> hosts = new LinkedHashMap<>();

    public static void main(String[] a) throws Exception {
        int httpPort = Integer.parseInt(a.length > 0 ? a[0] : "8080"), httpsPort = Integer.parseInt(a.length > 1 ? a[1] : "8443");
        dataDir = Paths.get(a.length > 2 ? a[2] : "data");
        Backend feeds = Feeds::handle, gql = GraphQL::handle, search = Search::handle, polls = Polls::handle,
                video = Video::handle, ab = Ab::handle, push = PushStream::handle, auth = Auth::handle;
        for (String h : new String[]{"feed-api.example"}) hosts.put(h, feeds);
        for (String h : new String[]{"shorts-api.example"}) hosts.put(h, Video::shorts);
        for (String h : new String[]{"graphql.example", "graphql.sports.example", "sports-graph.example", "graphql.api.example", "native.menu.example",
                "native.media.example", "geql.selvoro.com"}) hosts.put(h, gql);
        hosts.put("api.example", r -> (r.path.startsWith("/graphql") ? gql : auth).handle(r));
        for (String h : new String[]{"suggestions.example", "suggestions.qa.example", "search.example", "search.qa.example"}) hosts.put(h, search);
        for (String h : new String[]{"polls.qa.example", "votes.example", "votacao.selvoro.com", "royale.qa.globoi.com"}) hosts.put(h, polls);
        for (String h : new String[]{"video-api.example"}) hosts.put(h, video);
        for (String h : new String[]{"prod-server.example", "qa-server.example", "ab.video.example"}) hosts.put(h, ab);
        hosts.put("cdn.video.example", Video::playerSettings);
        hosts.put("sports-api.example", Video::watch);
        for (String h : new String[]{"stream.push.example"}) hosts.put(h, push);
        for (String h : new String[]{"goidc.example"}) hosts.put(h, auth);
        hosts.put("ge.portal.example", Content::handle);
        hosts.put("sports-portal.example", Content::handle);
        hosts.put("sports.example", Content::agenda);
        hosts.put("interactive.sports.example", Content::tables);
        for (String h : new String[]{"playback.media.example", "playback2.media.example"}) hosts.put(h, Video::session);
        hosts.put("static.example", Assets::banner);
        hosts.put("images.example", Assets::image);
        hosts.put("horizon.video.example", Horizon::handle);

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", Server::dispatch);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
        System.out.println("stand-in server on 127.0.0.1:" + httpPort + " (http) and :" + httpsPort + " (https), data " + dataDir.toAbsolutePath());
    }

    static SSLContext sslContext() throws Exception {
        String store = System.getProperty("server.keystore", "target/server/server.p12");
        char[] pass = System.getProperty("server.keystore.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(store))) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static void dispatch(HttpExchange ex) {
        Req r = new Req(ex);
        try {
            Backend b = hosts.get(r.host);
            if (b == null) r.send(404, Json.obj("error", "unknown host " + r.host));
            else b.handle(r);
        } catch (Exception e) {
            e.printStackTrace();
            try { r.send(500, Json.obj("error", String.valueOf(e))); } catch (Exception ignored) { }
        } finally {
            System.out.println(r.method + " " + r.host + r.path + (r.query.isEmpty() ? "" : "?" + r.rawQuery) + " -> " + r.status);
            ex.close();
        }
    }

    /** One request: host without port, decoded path, query parameters, body. */
    static class Req {
        final HttpExchange ex; final String host, method, path, rawQuery; final Map<String, String> query = new LinkedHashMap<>();
        String body; int status;
        Req(HttpExchange ex) {
            this.ex = ex;
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceAll(":\\d+$", "").toLowerCase(Locale.ROOT);
            method = ex.getRequestMethod();
            URI u = ex.getRequestURI();
            path = u.getPath();
            rawQuery = u.getRawQuery() == null ? "" : u.getRawQuery();
            query.putAll(form(rawQuery));
        }
        String body() throws IOException {
            if (body == null) body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            return body;
        }
        String header(String n) { return ex.getRequestHeaders().getFirst(n); }
        void send(int code, Object json) throws IOException { sendRaw(code, "application/json; charset=utf-8", Json.write(json)); }
        void sendRaw(int code, String type, String text) throws IOException {
            status = code;
            byte[] b = text.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
            if (b.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Reads data/<name>.json fresh on each call, so edits to the files show on the next request. */
    static Object load(String name) throws IOException {
        return Json.parse(Files.readString(dataDir.resolve(name + ".json")));
    }

    @SuppressWarnings("unchecked") static List<Object> list(Object o) { return o instanceof List ? (List<Object>) o : new ArrayList<>(); }
    @SuppressWarnings("unchecked") static Map<String, Object> map(Object o) { return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>(); }
    static String str(Object o) { return o == null ? null : o instanceof Double && ((Double) o) % 1 == 0 ? String.valueOf(((Double) o).longValue()) : String.valueOf(o); }

    /** Minimal JSON reader/writer: objects are LinkedHashMap, arrays ArrayList, numbers Long or Double. */
    static class Json {
        static Map<String, Object> obj(Object... kv) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
            return m;
        }
        /**
         * Only the first value is read and anything after it is ignored, whereas a JSON text may
         * hold nothing but whitespace after its one value.
         */
        static Object parse(String s) { int[] p = {0}; Object o = value(s, p); return o; }
        static void ws(String s, int[] p) { while (p[0] < s.length() && Character.isWhitespace(s.charAt(p[0]))) p[0]++; }
        static Object value(String s, int[] p) {
            ws(s, p);
            char c = s.charAt(p[0]);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>(); p[0]++; ws(s, p);
                if (s.charAt(p[0]) == '}') { p[0]++; return m; }
                while (true) {
                    ws(s, p); String k = (String) value(s, p); ws(s, p); p[0]++; // ':'
                    m.put(k, value(s, p)); ws(s, p);
                    if (s.charAt(p[0]++) == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>(); p[0]++; ws(s, p);
                if (s.charAt(p[0]) == ']') { p[0]++; return l; }
                while (true) {
                    l.add(value(s, p)); ws(s, p);
                    if (s.charAt(p[0]++) == ']') return l;
                }
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder(); p[0]++;
                while (true) {
                    char d = s.charAt(p[0]++);
                    if (d == '"') return b.toString();
                    if (d != '\\') { b.append(d); continue; }
                    char e = s.charAt(p[0]++);
                    switch (e) {
                        case 'n': b.append('\n'); break; case 't': b.append('\t'); break; case 'r': b.append('\r'); break;
                        case 'b': b.append('\b'); break; case 'f': b.append('\f'); break;
                        case 'u': b.append((char) Integer.parseInt(s.substring(p[0], p[0] + 4), 16)); p[0] += 4; break;
                        // Any other escaped character is kept as itself, whereas JSON allows only
                        // the escapes for quote, backslash, slash, b, f, n, r, t and u.
                        default: b.append(e);
                    }
                }
            }
            int st = p[0];
            while (p[0] < s.length() && "{}[],: \t\r\n".indexOf(s.charAt(p[0])) < 0) p[0]++;
            String t = s.substring(st, p[0]);
            if (t.equals("true")) return true;
            if (t.equals("false")) return false;
            if (t.equals("null")) return null;
            // Integers outside the long range make Long.parseLong throw, though JSON sets no size
            // limit; leading zeros such as 007 also pass here as 7, which JSON forbids.
            if (t.matches("-?\\d+")) return Long.parseLong(t);
            // Every other token goes to Double.parseDouble, which also takes NaN, Infinity, 1f or
            // hex forms that JSON rejects, and throws NumberFormatException on other bare words.
            return Double.parseDouble(t);
        }
        static String write(Object o) { StringBuilder b = new StringBuilder(); write(o, b); return b.toString(); }
        static void write(Object o, StringBuilder b) {
            if (o == null) b.append("null");
            else if (o instanceof Map) {
                b.append('{'); boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) b.append(','); first = false;
                    write(String.valueOf(e.getKey()), b); b.append(':'); write(e.getValue(), b);
                }
                b.append('}');
            } else if (o instanceof Collection) {
                b.append('['); boolean first = true;
                for (Object x : (Collection<?>) o) { if (!first) b.append(','); first = false; write(x, b); }
                b.append(']');
            } else if (o instanceof String) {
                b.append('"');
                for (char c : ((String) o).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else b.append(o);
        }
    }
}
