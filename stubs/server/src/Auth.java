// Stand-in sign-in (com.selvoro.globoid OpenID endpoints under /auth/realms/sso.example/protocol/openid-connect/ and
// the attribute API /v1/attribute/glbid/{id}): any user listed in data/users.json is accepted; the token names the
// user and userinfo answers with that user's data.
import java.nio.charset.StandardCharsets;
import java.util.*;

class Auth {
    static final String OIDC = "/auth/realms/sso.example/protocol/openid-connect/";

    static void handle(Server.Req r) throws Exception {
        Map<String, Object> users = Store.file("users");
        if (r.path.equals(OIDC + "auth")) {
            // Signs in the user named by login_hint (or the first stored user) and sends the code back to the app.
            String user = r.query.getOrDefault("login_hint", users.keySet().iterator().next());
            String to = r.query.get("redirect_uri") + (r.query.get("redirect_uri").contains("?") ? "&" : "?") + "code=" + user + "&state=" + r.query.getOrDefault("state", "");
            r.ex.getResponseHeaders().set("Location", to);
            r.sendRaw(302, "text/plain", "");
        } else if (r.path.equals(OIDC + "token")) {
            Map<String, String> f = Server.form(r.body());
            String user = f.getOrDefault("code", f.getOrDefault("username", f.getOrDefault("refresh_token", "")).replaceFirst("^refresh:", ""));
            if (!users.containsKey(user)) { r.send(400, Server.Json.obj("error", "invalid_grant")); return; }
            long now = System.currentTimeMillis() / 1000;
            String idToken = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(Server.Json.write(Server.Json.obj("iss", "https://goidc.example/auth/realms/sso.example",
                    "sub", user, "aud", f.getOrDefault("client_id", "app"), "iat", now, "exp", now + 3600, "nonce", f.get("nonce")))) + ".";
            r.send(200, Server.Json.obj("access_token", "user:" + user, "token_type", "Bearer", "expires_in", 3600, "refresh_token", "refresh:" + user, "id_token", idToken));
        } else if (r.path.equals(OIDC + "userinfo")) {
            String user = Optional.ofNullable(r.header("Authorization")).orElse("").replaceFirst("^Bearer user:", "");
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

    static String b64(String s) { return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }
}
