/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * The sign-in the app's login goes through (AuthenticationAppNetworkAPI, WSO2NetworkAPI): the auth
 * config, a plain stand-in for the identity provider's OAuth2 authorisation-code flow with PKCE
 * (authorize answers at once with a code for the account of login_hint, else the first seed
 * account; token checks the code against client, redirect and S256 challenge), and the backend's
 * login, which ties the device to the account of the access token.
 */
package backend;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class AuthEndpoints {

    static final String CLIENT_ID = "incharge-app";

    private final BackendState state;
    /** Code or access token -> what it was issued for. */
    private final Map<String, Map<String, String>> codes = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();

    AuthEndpoints(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("GET", "auth-config", this::authConfig);
        router.add("GET", "oauth2/authorize", this::authorize);
        router.add("POST", "oauth2/token", this::token);
        router.add("POST", "login", this::login);
    }

    private Router.Reply authConfig(Router.Request request) {
        String base = "http://" + request.header("Host") + "/oauth2/";
        JsonObject json = new JsonObject();
        json.addProperty("webLoginEnabled", true);
        json.addProperty("oauth2AuthorizeUrl", base + "authorize");
        json.addProperty("oauth2TokenUrl", base + "token");
        json.addProperty("clientId", CLIENT_ID);
        return Router.Reply.ok(json);
    }

    /** Signs in at once and sends the browser back to the app's redirect with a code. */
    private Router.Reply authorize(Router.Request request) {
        Map<String, String> q = request.query;
        if (!"code".equals(q.get("response_type")) || !CLIENT_ID.equals(q.get("client_id"))) {
            throw new Router.Failure(400, "unsupported response_type or unknown client_id");
        }
        if (q.get("redirect_uri") == null || q.get("code_challenge") == null || !"S256".equals(q.get("code_challenge_method"))) {
            throw new Router.Failure(400, "redirect_uri and an S256 code_challenge are required");
        }
        String user = q.get("login_hint");
        if (user == null) user = state.seed().accounts.get(0).username;
        Map<String, String> grant = new HashMap<>(q);
        grant.put("user", user);
        String code = UUID.randomUUID().toString();
        synchronized (codes) {
            codes.put(code, grant);
        }
        String location = q.get("redirect_uri") + "?code=" + code + (q.get("state") == null ? "" : "&state=" + q.get("state"));
        return Router.Reply.empty(302).header("Location", location);
    }

    private Router.Reply token(Router.Request request) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : request.text().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        if (!"authorization_code".equals(form.get("grant_type"))) throw new Router.Failure(400, "unsupported_grant_type");
        Map<String, String> grant;
        synchronized (codes) {
            grant = codes.remove(String.valueOf(form.get("code")));
        }
        String verifier = form.getOrDefault("code_verifier", "");
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        if (grant == null || !grant.get("client_id").equals(form.get("client_id"))
                || !grant.get("redirect_uri").equals(form.get("redirect_uri")) || !grant.get("code_challenge").equals(challenge)) {
            throw new Router.Failure(400, "invalid_grant");
        }
        String accessToken = UUID.randomUUID().toString();
        synchronized (accessTokens) {
            accessTokens.put(accessToken, grant.get("user"));
        }
        JsonObject json = new JsonObject();
        json.addProperty("access_token", accessToken);
        json.addProperty("token_type", "Bearer");
        json.addProperty("expires_in", 3600);
        return Router.Reply.ok(json);
    }

    /** The device of Device-Id/X-Token is logged in to the account the access token was issued for. */
    private Router.Reply login(Router.Request request) {
        String user;
        synchronized (accessTokens) {
            user = accessTokens.get(DeviceEndpoints.string(request.json(), "access_token"));
        }
        if (user == null) throw new Router.Failure(401, "unknown access_token");
        synchronized (state) {
            BackendState.Device device = DeviceEndpoints.requireDevice(state, request);
            state.login(device.deviceId, user);
        }
        return Router.Reply.empty(204);
    }
}
