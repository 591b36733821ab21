// Stand-in sign-in (com.selvoro.globoid OpenID endpoints under /auth/realms/sso.example/protocol/openid-connect/ and
// the attribute API /v1/attribute/glbid/{id}): any user listed in data/users.json is accepted; the tokens (unsigned
// JWTs) name the user and the session, userinfo answers with that user's data while the session is open, and logout
// ends the session.
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

class Auth {
    static final String OIDC = "/auth/realms/sso.example/protocol/openid-connect/";
    static final String ISSUER = "https://goidc.example/auth/realms/sso.example";
    // The nonce of each sign-in request, by the code it issued (the user): that code's id token carries it back to the app.
    static final Map<String, String> NONCES = new ConcurrentHashMap<>();
    // The open sessions (session id -> user): a sign-in opens one, a sign-out ends it; tokens of an ended session are refused.
    static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();

    static void handle(Server.Req r) throws Exception {
        Map<String, Object> users = Store.file("users");
        if (r.path.equals(OIDC + "auth")) {
            // Signs in the user named by login_hint (or the first stored user) and sends the code back to the app.
            String user = r.query.getOrDefault("login_hint", users.keySet().iterator().next());
            if (r.query.containsKey("nonce")) NONCES.put(user, r.query.get("nonce"));
            String to = r.query.get("redirect_uri") + (r.query.get("redirect_uri").contains("?") ? "&" : "?") + "code=" + user + "&state=" + r.query.getOrDefault("state", "");
            r.ex.getResponseHeaders().set("Location", to);
            r.sendRaw(302, "text/plain", "");
        } else if (r.path.equals(OIDC + "token")) {
            Map<String, String> f = Server.form(r.body());
            // A code or a password opens a new session; a refresh token goes on with its session while it is open.
            String sid = f.containsKey("refresh_token") ? f.get("refresh_token").replaceFirst("^refresh:", "") : UUID.randomUUID().toString();
            String user = f.containsKey("refresh_token") ? SESSIONS.getOrDefault(sid, "") : f.getOrDefault("code", f.getOrDefault("username", ""));
            if (!users.containsKey(user)) { r.send(400, Server.Json.obj("error", "invalid_grant")); return; }
            SESSIONS.put(sid, user);
            long now = System.currentTimeMillis() / 1000;
            // The id token carries the user's profile claims, as userinfo answers them.
            Map<String, Object> claims = Server.Json.obj("iss", ISSUER,
                    "sub", user, "aud", f.getOrDefault("client_id", "app"), "iat", now, "exp", now + 3600, "sid", sid, "nonce", f.containsKey("code") ? NONCES.remove(user) : null);
            claims.putAll(Server.map(Server.map(users.get(user)).get("info")));
            claims.put("globo_id", user);
            String idToken = jwt(claims);
            // The access token is a JWT too: the app reads the user's GLBID and the expiry from its claims.
            String accessToken = jwt(Server.Json.obj("iss", ISSUER, "sub", user, "glbid", user, "sid", sid, "iat", now, "exp", now + 3600));
            r.send(200, Server.Json.obj("access_token", accessToken, "token_type", "Bearer", "expires_in", 3600, "refresh_token", "refresh:" + sid, "id_token", idToken));
        } else if (r.path.equals(OIDC + "userinfo")) {
            Map<String, Object> token = claims(Optional.ofNullable(r.header("Authorization")).orElse("").replaceFirst("^Bearer ", ""));
            String user = String.valueOf(token.getOrDefault("sub", ""));
            Map<String, Object> u = Server.map(users.get(user));
            if (u.isEmpty() || !user.equals(SESSIONS.get(String.valueOf(token.get("sid"))))) { r.send(401, Server.Json.obj("error", "invalid_token")); return; }
            Map<String, Object> info = new LinkedHashMap<>(Server.map(u.get("info")));
            info.put("sub", user); info.put("globo_id", user);
            r.send(200, info);
        } else if (r.path.equals(OIDC + "logout")) {
            // Ends the session that the id token hint names (or the refresh token, when no hint comes).
            Map<String, String> f = Server.form(r.body());
            Object sid = claims(f.getOrDefault("id_token_hint", "")).get("sid");
            SESSIONS.remove(sid != null ? String.valueOf(sid) : f.getOrDefault("token", "").replaceFirst("^refresh:", ""));
            r.sendRaw(204, "text/plain", "");
        } else if (r.path.startsWith("/v1/attribute/glbid/")) {
            Map<String, Object> u = Server.map(users.get(r.path.substring("/v1/attribute/glbid/".length())));
            r.send(u.isEmpty() ? 404 : 200, u.isEmpty() ? Server.Json.obj("error", "unknown user") : u.get("info"));
        } else r.send(404, Server.Json.obj("error", "not found"));
    }

    /** An unsigned JWT of these claims. */
    static String jwt(Map<String, Object> claims) { return b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(Server.Json.write(claims)) + "."; }

    /** The claims of a JWT, or none for anything else. */
    static Map<String, Object> claims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) return Map.of();
        try { return Server.map(Server.Json.parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))); }
        catch (IllegalArgumentException e) { return Map.of(); }
    }

    static String b64(String s) { return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }
}
