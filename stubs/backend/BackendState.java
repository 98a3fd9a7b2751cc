/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * The in-memory state: seed data (locations, accounts, FAQ, versions), registered devices, the login
 * codes and tokens issued, the issues reported and the requests received. Tests read it through BackendServer.state().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public final class BackendState {

    /** Nulls are written, so that keys the app's kotlinx models require are present even when null. */
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One registered device, keyed by its Device-Id. */
    public static final class Device {
        public final String deviceId;
        public final String xToken;
        public final long registeredAt;
        public String brand;
        public String userAgent;
        public String osVersion;
        public String language;
        public String locale;
        public String versionName;
        public int versionCode;
        public String pushToken;
        public String countryCode;
        public boolean notifications;
        public int registrations;
        public long updatedAt;
        /** Username of the account the device is logged in to, or null. */
        public String account;
        /** Result of the last GET version for this device: CURRENT, OUTDATED or REQUIRED. */
        public String versionVerdict;
        final List<SeedData.PaymentMethod> paymentMethods = new ArrayList<>();
        final List<com.google.gson.JsonObject> favourites = new ArrayList<>();
        final Map<String, String[]> monitored = new LinkedHashMap<>();

        Device(String deviceId, String xToken, long now) {
            this.deviceId = deviceId;
            this.xToken = xToken;
            this.registeredAt = now;
            this.updatedAt = now;
        }

        public boolean isLoggedIn() {
            return account != null;
        }

        /** The hash tokens of the device's payment methods. */
        public List<String> paymentMethodTokens() {
            List<String> tokens = new ArrayList<>();
            for (SeedData.PaymentMethod method : paymentMethods) tokens.add(method.hashToken);
            return tokens;
        }

        /** The hash tokens of the device's charge cards that can charge (activated). */
        public List<String> activatedChargeCards() {
            List<String> tokens = new ArrayList<>();
            for (SeedData.PaymentMethod method : paymentMethods) if (method.isActivatedChargeCard()) tokens.add(method.hashToken);
            return tokens;
        }
    }

    private final SeedData seed;
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, SeedData.Account> accounts = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final List<Issue> issues = new ArrayList<>();
    private final Map<String, Grant> grants = new LinkedHashMap<>();
    private final Map<String, String> accessTokens = new LinkedHashMap<>();
    private volatile String subscriptionKey;

    BackendState(SeedData seed) {
        this.seed = seed;
        for (SeedData.Account account : seed.accounts) accounts.put(account.username, account);
        subscriptionKey = seed.subscriptionKey;
    }

    /** The key every request must carry in Ocp-Apim-Subscription-Key; null checks none. */
    public String subscriptionKey() {
        return subscriptionKey;
    }

    public void setSubscriptionKey(String key) {
        subscriptionKey = key;
    }

    SeedData seed() {
        return seed;
    }

    /** The registered devices in registration order (a copy). */
    public synchronized List<Device> devices() {
        return new ArrayList<>(devices.values());
    }

    public synchronized Device device(String deviceId) {
        return deviceId == null ? null : devices.get(deviceId);
    }

    /** "METHOD path" of every request received, in order (a copy). */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    synchronized void record(String request) {
        requests.add(request);
    }

    /** An issue reported about a charging point (ReportEndpoints), with the photo's bytes as sent or null. */
    public static final class Issue {
        public final String pointUuid;
        public final String message;
        public final String type;
        public final byte[] photo;

        Issue(String pointUuid, String message, String type, byte[] photo) {
            this.pointUuid = pointUuid;
            this.message = message;
            this.type = type;
            this.photo = photo;
        }
    }

    /** The issues received, in order (a copy). */
    public synchronized List<Issue> issues() {
        return new ArrayList<>(issues);
    }

    synchronized void addIssue(Issue issue) {
        issues.add(issue);
    }

    synchronized Device addDevice(String deviceId) {
        Device device = new Device(deviceId, UUID.randomUUID().toString(), System.currentTimeMillis());
        devices.put(deviceId, device);
        return device;
    }

    synchronized SeedData.Account account(String username) {
        return username == null ? null : accounts.get(username);
    }

    /** What a login code was issued for (LoginEndpoints.authorize), until it is exchanged for a token. */
    static final class Grant {
        final String username;
        final String clientId;
        final String redirectUri;
        final String codeChallenge;
        final String challengeMethod;

        Grant(String username, String clientId, String redirectUri, String codeChallenge, String challengeMethod) {
            this.username = username;
            this.clientId = clientId;
            this.redirectUri = redirectUri;
            this.codeChallenge = codeChallenge;
            this.challengeMethod = challengeMethod;
        }
    }

    /** The account with this username and password, or null. */
    synchronized SeedData.Account authenticate(String username, String password) {
        SeedData.Account account = account(username);
        return account != null && account.password != null && account.password.equals(password) ? account : null;
    }

    synchronized String issueCode(Grant grant) {
        String code = UUID.randomUUID().toString();
        grants.put(code, grant);
        return code;
    }

    /** The grant of the code, which can be used once; null for an unknown or used code. */
    synchronized Grant redeemCode(String code) {
        return code == null ? null : grants.remove(code);
    }

    /** A new access token for the account, one per login. */
    synchronized String issueToken(String username) {
        String token = UUID.randomUUID().toString();
        accessTokens.put(token, username);
        return token;
    }

    /** The username an access token was issued to, or null. */
    public synchronized String tokenAccount(String accessToken) {
        return accessToken == null ? null : accessTokens.get(accessToken);
    }

    /**
     * Logs the device in to the seed account of that username (a new empty account for an unknown
     * one) and gives the device the account's payment methods (LoginEndpoints, after the
     * credentials or token are checked).
     */
    public synchronized Device login(String deviceId, String username) {
        Device device = devices.get(deviceId);
        if (device == null) throw new IllegalArgumentException("unknown device " + deviceId);
        SeedData.Account account = accounts.get(username);
        if (account == null) {
            account = new SeedData.Account();
            account.username = username;
            accounts.put(username, account);
        }
        if (device.account != null && !device.account.equals(username)) logout(deviceId);
        device.account = username;
        for (SeedData.PaymentMethod method : account.paymentMethods) {
            if (!device.paymentMethods.contains(method)) device.paymentMethods.add(method);
        }
        return device;
    }

    /** Ends the device's login and drops the payment methods that came with the account. */
    public synchronized void logout(String deviceId) {
        Device device = devices.get(deviceId);
        if (device == null || device.account == null) return;
        SeedData.Account account = accounts.get(device.account);
        if (account != null) {
            for (SeedData.PaymentMethod method : account.paymentMethods) {
                device.paymentMethods.remove(method);
            }
        }
        device.account = null;
    }

    List<SeedData.Location> locations() {
        return Collections.unmodifiableList(seed.locations);
    }

    /** Time as the app parses X-Server-Time (util.IsoDateFormat). */
    static String isoTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
