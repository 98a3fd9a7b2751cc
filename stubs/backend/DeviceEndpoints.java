/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * Device registration, version check and logout (login: LoginEndpoints), as the app's callers expect them
 * (NinjaTurtlesApi, RegisterDevicePostRequest, DeviceResponse, ServerVersionResponse,
 * SetDeviceMapper).
 *
 * PUT device: an unknown Device-Id is created (201 with a new xToken). A known one is updated (200,
 * no token) when the request proves it is the same device: the X-Token header matches, or, without
 * X-Token (the app sends none on /device), the same brand and userAgent. Otherwise the id belongs to
 * another device: 409, upon which the app registers again under a new id.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class DeviceEndpoints {

    private final BackendState state;

    DeviceEndpoints(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("PUT", "device", this::putDevice);
        router.add("GET", "version", this::getVersion);
        router.add("POST", "logout/emobilityplatform", this::logout);
    }

    /** The device named by Device-Id whose X-Token matches; 401 otherwise. */
    static BackendState.Device requireDevice(BackendState state, Router.Request request) {
        BackendState.Device device = state.device(request.header("Device-Id"));
        if (device == null) throw new Router.Failure(401, "unknown Device-Id");
        if (!device.xToken.equals(request.header("X-Token"))) throw new Router.Failure(401, "bad X-Token");
        return device;
    }

    private Router.Reply putDevice(Router.Request request) {
        String deviceId = request.header("Device-Id");
        if (deviceId == null) throw new Router.Failure(400, "Device-Id header missing");
        JsonObject body = request.json();
        String bodyId = string(body, "deviceId");
        if (bodyId != null && !bodyId.equals(deviceId)) throw new Router.Failure(400, "deviceId differs from Device-Id");
        List<String> missing = new ArrayList<>();
        for (String key : new String[] {"brand", "userAgent", "osVersion", "language", "locale", "versionName", "versionCode"}) {
            if (string(body, key) == null) missing.add(key);
        }
        if (!missing.isEmpty()) throw new Router.Failure(400, "missing " + String.join(", ", missing));
        int versionCode;
        try {
            versionCode = body.get("versionCode").getAsInt();
        } catch (RuntimeException e) {
            throw new Router.Failure(400, "versionCode is not a number");
        }

        long now = System.currentTimeMillis();
        synchronized (state) {
            BackendState.Device device = state.device(deviceId);
            boolean created = device == null;
            if (created) {
                device = state.addDevice(deviceId);
            } else {
                String token = request.header("X-Token");
                boolean same = token != null
                        ? token.equals(device.xToken)
                        : string(body, "brand").equals(device.brand) && string(body, "userAgent").equals(device.userAgent);
                if (!same) {
                    return Router.Reply.error(409, "device id already registered to another device")
                            .header("X-Server-Time", BackendState.isoTime(now));
                }
            }
            device.brand = string(body, "brand");
            device.userAgent = string(body, "userAgent");
            device.osVersion = string(body, "osVersion");
            device.language = string(body, "language");
            device.locale = string(body, "locale");
            device.versionName = string(body, "versionName");
            device.versionCode = versionCode;
            device.pushToken = string(body, "pushToken");
            String country = string(body, "countryCode");
            if (country != null) device.countryCode = country;
            if (created) device.notifications = device.pushToken != null;
            device.registrations++;
            device.updatedAt = now;

            JsonObject reply = deviceJson(device, created);
            return Router.Reply.json(created ? 201 : 200, reply).header("X-Server-Time", BackendState.isoTime(now));
        }
    }

    private static JsonObject deviceJson(BackendState.Device device, boolean withToken) {
        JsonObject json = new JsonObject();
        if (withToken) json.addProperty("xToken", device.xToken);
        json.addProperty("notifications", device.notifications);
        json.add("addresses", new JsonArray());
        return json;
    }

    /** The server's versions; a known device also gets its verdict recorded in the state. */
    private Router.Reply getVersion(Router.Request request) {
        SeedData.Versions versions = state.seed().versions;
        synchronized (state) {
            BackendState.Device device = state.device(request.header("Device-Id"));
            if (device != null) {
                device.versionVerdict = device.versionCode < versions.androidLastSupported ? "REQUIRED"
                        : device.versionCode < versions.androidCurrent ? "OUTDATED" : "CURRENT";
            }
        }
        JsonObject android = new JsonObject();
        android.addProperty("currentSupported", versions.androidCurrent);
        android.addProperty("lastSupported", versions.androidLastSupported);
        JsonArray apps = new JsonArray();
        for (SeedData.AppMeta app : versions.supportedApps) {
            JsonObject meta = new JsonObject();
            meta.addProperty("appId", app.appId);
            meta.addProperty("storeUri", app.storeUri);
            meta.addProperty("migrationStoreUri", app.migrationStoreUri);
            meta.addProperty("migrationDate", app.migrationDate);
            apps.add(meta);
        }
        android.add("supportedAppsMetadata", apps);
        JsonObject json = new JsonObject();
        json.add("android", android);
        json.addProperty("currentApiVersion", versions.currentApiVersion);
        json.addProperty("lastSupportedApiVersion", versions.lastSupportedApiVersion);
        return Router.Reply.ok(json);
    }

    /** Ends the device's login (see BackendState.logout). */
    private Router.Reply logout(Router.Request request) {
        synchronized (state) {
            BackendState.Device device = requireDevice(state, request);
            state.logout(device.deviceId);
            return Router.Reply.empty(204);
        }
    }

    static SeedData.PaymentMethod findPayment(BackendState.Device device, String hashToken) {
        for (SeedData.PaymentMethod method : device.paymentMethods) {
            if (method.hashToken != null && method.hashToken.equals(hashToken)) return method;
        }
        return null;
    }

    /** A string member, or null when absent, null or empty; numbers and booleans as text. */
    static String string(JsonObject json, String key) {
        JsonElement element = json.get(key);
        if (element == null || element.isJsonNull() || !element.isJsonPrimitive()) return null;
        String value = element.getAsString();
        return value.isEmpty() ? null : value;
    }
}
