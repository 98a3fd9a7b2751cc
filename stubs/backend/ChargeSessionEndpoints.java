/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * Charging sessions (ServerChargingSession, ServerChargingSessionStatus): a start on a point with one
 * of the device's payment methods, and the session's status as the point takes it up; a signed-in
 * account's session then runs on, and is stopped, in SessionEndpoints under the same id, and its
 * status is that session's.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class ChargeSessionEndpoints {

    /** How long a point takes to start charging once a start is accepted. */
    static final long START_MILLIS = 2_000;

    /** A session on a point, paid by a payment method of a device. */
    static final class Session {
        final String sessionId;
        final String deviceId;
        final String pointUuid;
        final SeedData.PaymentMethod payment;
        final long requestedAt;
        /** start_pending until the point starts, then started (or authorization_refused). */
        String status;

        Session(String sessionId, String deviceId, String pointUuid, SeedData.PaymentMethod payment, long requestedAt, String status) {
            this.sessionId = sessionId;
            this.deviceId = deviceId;
            this.pointUuid = pointUuid;
            this.payment = payment;
            this.requestedAt = requestedAt;
            this.status = status;
        }

        /** The point starts charging START_MILLIS after the start was accepted; a started session running on in SessionEndpoints has its status. */
        String status(long now) {
            if ("start_pending".equals(status) && now - requestedAt >= START_MILLIS) status = "started";
            SessionEndpoints.Session running = SessionEndpoints.SESSIONS.get(sessionId);
            return running != null && status.equals("started") ? running.status(now) : status;
        }
    }

    /** The sessions by session id, in the order they were started; lock on the map to use it. */
    private static final Map<String, Session> SESSIONS = new LinkedHashMap<>();

    private final BackendState state;
    private final ChargingPointEndpoints points;

    ChargeSessionEndpoints(BackendState state, ChargingPointEndpoints points) {
        this.state = state;
        this.points = points;
        synchronized (SESSIONS) {
            SESSIONS.clear();
        }
    }

    void register(Router router) {
        router.add("POST", "charge_session/start", this::start);
        router.add("GET", "charge_session/{sessionId}/status", this::status);
    }

    /**
     * Starts a session on a known, free point with one of the device's payment methods; a Google Pay
     * token stands for an unpaid payment, so its session is refused.
     */
    private Router.Reply start(Router.Request request) {
        JsonObject body = request.json();
        String pointUuid = DeviceEndpoints.string(body, "chargingPointUuid");
        String hashToken = DeviceEndpoints.string(body, "hashPaymentToken");
        String googlePayToken = DeviceEndpoints.string(body, "googlePayToken");
        synchronized (state) {
            BackendState.Device device = DeviceEndpoints.requireDevice(state, request);
            ChargingPointEndpoints.Found found = pointUuid == null ? null : points.byUuid(pointUuid);
            if (found == null) return Router.Reply.error(404, "no charging point " + pointUuid);
            SeedData.PaymentMethod payment = hashToken == null ? null : DeviceEndpoints.findPayment(device, hashToken);
            if (payment == null && googlePayToken == null) return Router.Reply.error(400, "no payment method of this device");
            synchronized (SESSIONS) {
                for (Session session : SESSIONS.values()) {
                    String status = session.status(System.currentTimeMillis());
                    if (session.pointUuid.equalsIgnoreCase(pointUuid) && (status.startsWith("start_pending") || status.equals("started") || status.equals("stop_pending"))) {
                        return Router.Reply.error(409, "the point is in use");
                    }
                }
                String status = payment == null ? "authorization_refused" : "start_pending";
                // A signed-in account's session runs on in SessionEndpoints (energy, stop, history) under the same id.
                String sessionId = payment != null && device.isLoggedIn()
                        ? SessionEndpoints.start(state, device.account, found.point.uuid, hashToken, System.currentTimeMillis()).id
                        : UUID.randomUUID().toString();
                Session session = new Session(sessionId, device.deviceId, found.point.uuid, payment,
                        System.currentTimeMillis(), status);
                SESSIONS.put(session.sessionId, session);
                return Router.Reply.ok(sessionJson(session));
            }
        }
    }

    private Router.Reply status(Router.Request request) {
        synchronized (state) {
            BackendState.Device device = DeviceEndpoints.requireDevice(state, request);
            synchronized (SESSIONS) {
                Session session = SESSIONS.get(request.param("sessionId"));
                if (session == null || !session.deviceId.equals(device.deviceId)) {
                    return Router.Reply.error(404, "no session " + request.param("sessionId"));
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("sessionId", session.sessionId);
                reply.addProperty("status", session.status(System.currentTimeMillis()));
                return Router.Reply.ok(reply);
            }
        }
    }

    static JsonObject sessionJson(Session session) {
        JsonObject json = new JsonObject();
        json.addProperty("sessionId", session.sessionId);
        json.addProperty("status", session.status);
        // When the start was accepted: the app keeps its sessions newest first by it, and times a pending start from it.
        json.addProperty("serverStartDate", BackendState.isoTime(session.requestedAt));
        JsonObject point = new JsonObject();
        point.addProperty("uuid", session.pointUuid);
        json.add("chargingPoint", point);
        if (session.payment != null) json.add("payment", AccountEndpoints.paymentJson(session.payment));
        return json;
    }
}
