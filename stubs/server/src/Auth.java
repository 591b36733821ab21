// Stand-in sign-in (com.selvoro.globoid OpenID endpoints under /auth/realms/sso.example/protocol/openid-connect/ and
// the attribute API /v1/attribute/glbid/{id}): any user listed in data/users.json is accepted; the tokens (unsigned
// JWTs) name the user and userinfo answers with that user's data.
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

class Auth {
    static final String OIDC = "/auth/realms/sso.example/protocol/openid-connect/";
    static final String ISSUER = "https://goidc.example/auth/realms/sso.example";
    // The nonce of each sign-in request, by the code it issued (the user): that code's id token carries it back to the app.
    static final Map<String, String> NONCES = new ConcurrentHashMap<>();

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
            String user = f.getOrDefault("code", f.getOrDefault("username", f.getOrDefault("refresh_token", "")).replaceFirst("^refresh:", ""));
            if (!users.containsKey(user)) { r.send(400, Server.Json.obj("error", "invalid_grant")); return; }
            long now = System.currentTimeMillis() / 1000;
            // The id token carries the user's profile claims, as userinfo answers them.
            Map<String, Object> claims = Server.Json.obj("iss", ISSUER,
                    "sub", user, "aud", f.getOrDefault("client_id", "app"), "iat", now, "exp", now + 3600, "nonce", f.containsKey("code") ? NONCES.remove(user) : null);
            claims.putAll(Server.map(Server.map(users.get(user)).get("info")));
            claims.put("globo_id", user);
            String idToken = jwt(claims);
            // The access token is a JWT too: the app reads the user's GLBID and the expiry from its claims.
            String accessToken = jwt(Server.Json.obj("iss", ISSUER, "sub", user, "glbid", user, "iat", now, "exp", now + 3600));
            r.send(200, Server.Json.obj("access_token", accessToken, "token_type", "Bearer", "expires_in", 3600, "refresh_token", "refresh:" + user, "id_token", idToken));
        } else if (r.path.equals(OIDC + "userinfo")) {
            String user = subject(Optional.ofNullable(r.header("Authorization")).orElse("").replaceFirst("^Bearer ", ""));
            Map<String, Object> u = Server.map(users.get(user));
            if (u.isEmpty()) { r.send(401, Server.Json.obj("error", "invalid_token")); return; }
            Map<String, Object> info = new LinkedHashMap<>(Server.map(u.get("info")));
            info.put("sub", user); info.put("globo_id", user);
            r.send(200, info);
        } else if (r.path.startsWith("/v1/attribute/glbid/")) {
            Map<String, Object> u = Server.map(users.get(r.path.substring("/v1/attribute/glbid/".length())));
            r.send(u.isEmpty() ? 404 : 200, u.isEmpty() ? Server.Json.obj("error", "unknown user") : u.get("info"));
        } else r.send(404, Server.Json.obj("error", "not found"));
    }

    /** An unsigned JWT of these claims. */
    static String jwt(Map<String, Object> claims) { return b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(Server.Json.write(claims)) + "."; }

    /** The user a JWT access token names, or "" for anything else. */
    static String subject(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) return "";
        try { return String.valueOf(Server.map(Server.Json.parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))).getOrDefault("sub", "")); }
        catch (IllegalArgumentException e) { return ""; }
    }

    static String b64(String s) { return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }
}
