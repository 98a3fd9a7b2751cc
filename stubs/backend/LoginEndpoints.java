/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * Login, as the app's callers expect it: the login provider's configuration (auth-config,
 * AuthenticationAppNetworkAPI), its authorization-code flow with PKCE (oauth2/authorize, where the
 * browser would show the sign-in form, and oauth2/token, WSO2NetworkAPI), the device's login with
 * the issued token (login, AuthenticationAppNetworkAPI) and the older login with username and
 * password (login/emobilityplatform, NinjaTurtlesApi). Credentials are the seed accounts'.
 */
package backend;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

final class LoginEndpoints {

    private final BackendState state;

    LoginEndpoints(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("GET", "auth-config", this::authConfig);
        router.add("GET", "oauth2/authorize", this::authorize);
        router.add("POST", "oauth2/authorize", this::authorize);
        router.add("POST", "oauth2/token", this::token);
        router.add("POST", "login", this::login);
        router.add("POST", "login/emobilityplatform", this::loginWithPassword);
    }

    /** The provider's addresses are this server's, as the request reached it. */
    private Router.Reply authConfig(Router.Request request) {
        String base = "http://" + request.header("Host") + "/";
        JsonObject json = new JsonObject();
        json.addProperty("webLoginEnabled", state.seed().clientId != null);
        json.addProperty("oauth2AuthorizeUrl", base + "oauth2/authorize");
        json.addProperty("oauth2TokenUrl", base + "oauth2/token");
        json.addProperty("clientId", state.seed().clientId);
        return Router.Reply.ok(json);
    }

    /** The signed-in user's code, sent back to redirect_uri (with state) as the provider does. */
    private Router.Reply authorize(Router.Request request) {
        Map<String, String> form = request.form();
        if (!"code".equals(form.get("response_type"))) throw new Router.Failure(400, "response_type must be code");
        String clientId = form.get("client_id");
        if (clientId == null || !clientId.equals(state.seed().clientId)) throw new Router.Failure(400, "unknown client_id");
        String redirectUri = form.get("redirect_uri");
        if (redirectUri == null || redirectUri.isEmpty()) throw new Router.Failure(400, "redirect_uri missing");
        SeedData.Account account = state.authenticate(form.get("username"), form.get("password"));
        if (account == null) return Router.Reply.error(401, "wrong username or password");
        String code = state.issueCode(new BackendState.Grant(account.username, clientId, redirectUri,
                form.get("code_challenge"), form.getOrDefault("code_challenge_method", "plain")));
        String location = redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + encode(code);
        if (form.get("state") != null) location += "&state=" + encode(form.get("state"));
        return Router.Reply.empty(302).header("Location", location);
    }

    /** Exchanges a code for an access token; the code verifier must match the code's challenge. */
    private Router.Reply token(Router.Request request) throws Exception {
        Map<String, String> form = request.form();
        if (!"authorization_code".equals(form.get("grant_type"))) return oauthError("unsupported_grant_type");
        BackendState.Grant grant = state.redeemCode(form.get("code"));
        if (grant == null
                || !grant.clientId.equals(form.get("client_id"))
                || !grant.redirectUri.equals(form.get("redirect_uri"))
                || (grant.codeChallenge != null && !grant.codeChallenge.equals(challenge(form.get("code_verifier"), grant.challengeMethod)))) {
            return oauthError("invalid_grant");
        }
        JsonObject json = new JsonObject();
        json.addProperty("access_token", state.issueToken(grant.username));
        json.addProperty("token_type", "Bearer");
        json.addProperty("expires_in", 3600);
        json.addProperty("scope", "openid");
        return Router.Reply.ok(json);
    }

    /** Logs the device in to the account the token in the body was issued to. */
    private Router.Reply login(Router.Request request) {
        String username = state.tokenAccount(DeviceEndpoints.string(request.json(), "access_token"));
        if (username == null) return Router.Reply.error(401, "unknown access token");
        synchronized (state) {
            state.login(DeviceEndpoints.requireDevice(state, request).deviceId, username);
        }
        return Router.Reply.empty(204);
    }

    /** Logs the device in with the account's username and password (gk.BackendCipher passes them as they are). */
    private Router.Reply loginWithPassword(Router.Request request) {
        JsonObject body = request.json();
        SeedData.Account account = state.authenticate(DeviceEndpoints.string(body, "username"), DeviceEndpoints.string(body, "password"));
        if (account == null) return Router.Reply.error(401, "wrong username or password");
        synchronized (state) {
            state.login(DeviceEndpoints.requireDevice(state, request).deviceId, account.username);
        }
        return Router.Reply.empty(204);
    }

    private static String challenge(String verifier, String method) throws Exception {
        if (verifier == null) return null;
        if (!"S256".equals(method)) return verifier;
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
    }

    private static Router.Reply oauthError(String error) {
        JsonObject json = new JsonObject();
        json.addProperty("error", error);
        return Router.Reply.json(400, json);
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
