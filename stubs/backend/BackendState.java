/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * The in-memory state: seed data (locations, accounts, FAQ, versions), registered devices and the
 * requests received. Tests read it through BackendServer.state().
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
        public final List<SeedData.PaymentMethod> paymentMethods = new ArrayList<>();
        public String defaultPaymentMethod;

        Device(String deviceId, String xToken, long now) {
            this.deviceId = deviceId;
            this.xToken = xToken;
            this.registeredAt = now;
            this.updatedAt = now;
        }

        public boolean isLoggedIn() {
            return account != null;
        }
    }

    private final SeedData seed;
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, SeedData.Account> accounts = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();

    BackendState(SeedData seed) {
        this.seed = seed;
        for (SeedData.Account account : seed.accounts) accounts.put(account.username, account);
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

    synchronized Device addDevice(String deviceId) {
        Device device = new Device(deviceId, UUID.randomUUID().toString(), System.currentTimeMillis());
        devices.put(deviceId, device);
        return device;
    }

    synchronized SeedData.Account account(String username) {
        return accounts.get(username);
    }

    /** An unknown user gets a new account without payment methods. */
    synchronized SeedData.Account addAccount(String username, String password) {
        SeedData.Account account = new SeedData.Account();
        account.username = username;
        account.password = password;
        accounts.put(username, account);
        return account;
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
