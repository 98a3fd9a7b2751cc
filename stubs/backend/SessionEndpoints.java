/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * Charging sessions of a signed-in account: the running ones (api/active-sessions) with the energy
 * charged so far at the point's connector power, stopping it (stop_pending while the point stops,
 * STOP_MILLIS, then closed), the history with each session's cost from its location's tariff, and a
 * receipt PDF per finished session. Sessions live in SESSIONS; a start (ChargeSessionEndpoints) puts
 * a new one there through start().
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SessionEndpoints {

    /** VAT in the tariffs' prices, in percent. */
    static final int VAT_LEVEL = 21;

    /** How long a point takes to stop charging once a stop is accepted. */
    static final long STOP_MILLIS = 2_000;

    /** One charging session; stoppedAt is 0 while it runs. */
    public static final class Session {
        public final String id;
        final String account;
        final SeedData.Location location;
        final SeedData.Point point;
        final SeedData.PaymentMethod payment;
        final long startedAt;
        public long stoppedAt;

        Session(String id, String account, SeedData.Location location, SeedData.Point point, SeedData.PaymentMethod payment, long startedAt) {
            this.id = id;
            this.account = account;
            this.location = location;
            this.point = point;
            this.payment = payment;
            this.startedAt = startedAt;
        }

        /** started while it runs; once stopped, stop_pending until the point has stopped (STOP_MILLIS), then closed. */
        String status(long now) {
            return stoppedAt == 0 ? "started" : now - stoppedAt < STOP_MILLIS ? "stop_pending" : "closed";
        }

        long seconds(long now) {
            return ((stoppedAt == 0 ? now : stoppedAt) - startedAt) / 1000;
        }

        /** kWh charged: the connector's power over the time charged. */
        BigDecimal energy(long now) {
            int power = point.connectors.isEmpty() ? 0 : point.connectors.get(0).power;
            return BigDecimal.valueOf(power).multiply(BigDecimal.valueOf(seconds(now))).divide(BigDecimal.valueOf(3600), 2, RoundingMode.DOWN);
        }
    }

    /** All sessions by their id. */
    public static final Map<String, Session> SESSIONS = new LinkedHashMap<>();

    private final BackendState state;

    SessionEndpoints(BackendState state) {
        this.state = state;
        synchronized (SESSIONS) {
            SESSIONS.clear();
        }
    }

    void register(Router router) {
        router.add("GET", "api/active-sessions", this::activeSessions);
        router.add("PUT", "charge_session/stop", this::stop);
        router.add("GET", "api/session-history", this::history);
        router.add("GET", "receipt/{receiptName}/pdf", this::receipt);
    }

    /** Starts a session of the account at the charging point, paid with the account's payment method of that hash token. */
    public static Session start(BackendState state, String account, String pointUuid, String hashToken, long startedAt) {
        synchronized (state) {
            for (SeedData.Location location : state.locations()) {
                for (SeedData.Point point : location.points) {
                    if (!point.uuid.equalsIgnoreCase(pointUuid)) continue;
                    List<SeedData.PaymentMethod> methods = state.account(account).paymentMethods;
                    Session session = new Session(UUID.randomUUID().toString().toUpperCase(), account, location, point,
                            methods.stream().filter(m -> hashToken.equals(m.hashToken)).findFirst().orElse(null), startedAt);
                    SESSIONS.put(session.id, session);
                    return session;
                }
            }
        }
        throw new IllegalArgumentException("no charging point " + pointUuid);
    }

    private static String account(BackendState state, Router.Request request) {
        BackendState.Device device = DeviceEndpoints.requireDevice(state, request);
        if (!device.isLoggedIn()) throw new Router.Failure(401, "not logged in");
        return device.account;
    }

    private Session own(Router.Request request, String id) {
        Session session = id == null ? null : SESSIONS.get(id.toUpperCase());
        if (session == null || !session.account.equals(account(state, request))) throw new Router.Failure(404, "no session " + id);
        return session;
    }

    private Router.Reply activeSessions(Router.Request request) {
        long now = System.currentTimeMillis();
        JsonArray reply = new JsonArray();
        synchronized (state) {
            String account = account(state, request);
            for (Session session : SESSIONS.values()) {
                if (!session.account.equals(account) || session.status(now).equals("closed")) continue;
                JsonObject location = new JsonObject();
                location.addProperty("city", session.location.city);
                location.addProperty("country", session.location.country);
                location.addProperty("stationName", session.location.stationName);
                location.addProperty("visualId", session.point.visualId);
                location.addProperty("cpo", session.location.operator);
                location.addProperty("evseId", session.point.evseId);
                location.addProperty("street", session.location.address);
                location.addProperty("displayName", session.point.displayName);
                location.addProperty("postalCode", session.location.postalCode);
                location.addProperty("stationUUID", session.location.stationUuid);
                location.addProperty("pointUUID", session.point.uuid);
                location.addProperty("canReportIssues", session.point.canReportIssues);
                JsonObject payment = new JsonObject();
                payment.addProperty("type", session.payment == null ? "CHARGECARD" : session.payment.type);
                payment.addProperty("displayName", session.payment == null ? null : session.payment.displayName);
                JsonObject item = new JsonObject();
                item.addProperty("sessionId", session.id);
                item.addProperty("volume", session.energy(now));
                item.addProperty("lastUpdateTime", BackendState.isoTime(now));
                item.addProperty("sessionStartTime", BackendState.isoTime(session.startedAt));
                item.addProperty("status", session.status(now));
                item.add("location", location);
                item.add("paymentMethod", payment);
                item.addProperty("remoteStopAvailable", session.point.remoteChargingPossible);
                reply.add(item);
            }
        }
        return Router.Reply.ok(reply);
    }

    private Router.Reply stop(Router.Request request) {
        String id = request.json().has("chargingSessionId") ? request.json().get("chargingSessionId").getAsString() : null;
        synchronized (state) {
            Session session = own(request, id);
            if (session.stoppedAt != 0) return Router.Reply.error(409, "session " + id + " already stopped");
            // The point's session (ChargeSessionEndpoints) follows it, and its point is free again once it is closed.
            session.stoppedAt = System.currentTimeMillis();
        }
        return Router.Reply.empty(200);
    }

    /** The account's finished sessions, newest first, a page of the given size. */
    private Router.Reply history(Router.Request request) {
        int size = request.queryInt("size", 25);
        int page = request.queryInt("page", 0);
        List<Session> finished = new ArrayList<>();
        synchronized (state) {
            String account = account(state, request);
            for (Session session : SESSIONS.values()) {
                if (session.account.equals(account) && session.stoppedAt != 0) finished.add(0, session);
            }
        }
        JsonArray reply = new JsonArray();
        for (int i = page * size; i < Math.min(finished.size(), (page + 1) * size); i++) {
            reply.add(historical(finished.get(i)));
        }
        return Router.Reply.ok(reply);
    }

    private static JsonObject historical(Session session) {
        JsonObject location = new JsonObject();
        location.addProperty("address", session.location.address);
        location.addProperty("city", session.location.city);
        location.addProperty("country", session.location.country);
        JsonObject item = new JsonObject();
        item.addProperty("id", session.id);
        item.addProperty("chargingPointDisplayName", session.point.displayName);
        item.addProperty("cpoName", session.location.operator);
        item.add("location", location);
        item.addProperty("startDate", BackendState.isoTime(session.startedAt));
        item.addProperty("stopDate", BackendState.isoTime(session.stoppedAt));
        item.addProperty("consumptionInKWh", session.energy(0));
        item.addProperty("durationInSeconds", session.seconds(0));
        item.add("cost", cost(session));
        item.addProperty("paymentName", session.payment == null ? null : session.payment.name);
        item.addProperty("paymentType", session.payment == null ? "CHARGECARD" : session.payment.type);
        item.addProperty("receiptNumber", "R-" + session.id);
        return item;
    }

    /** The tariff's start, energy and time parts (prices include VAT) and their total, net and VAT. */
    private static JsonObject cost(Session session) {
        SeedData.Tariff tariff = session.location.tariff;
        BigDecimal start = new BigDecimal(tariff.perSession);
        BigDecimal energy = new BigDecimal(tariff.perKwh).multiply(session.energy(0)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal time = new BigDecimal(tariff.perMinute).multiply(BigDecimal.valueOf(session.seconds(0) / 60)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal gross = start.add(energy).add(time);
        BigDecimal net = gross.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(100 + VAT_LEVEL), 2, RoundingMode.HALF_UP);
        BigDecimal factor = BigDecimal.valueOf(100).divide(BigDecimal.valueOf(100 + VAT_LEVEL), 6, RoundingMode.HALF_UP);
        JsonObject cost = new JsonObject();
        cost.addProperty("net", net);
        cost.addProperty("gross", gross);
        cost.addProperty("vatValue", gross.subtract(net));
        cost.addProperty("vatLevel", VAT_LEVEL);
        cost.addProperty("currency", tariff.currency);
        cost.addProperty("startPriceInclVAT", start);
        cost.addProperty("pricePerKWhInclVAT", energy);
        cost.addProperty("pricePerMinInclVAT", time);
        cost.addProperty("startPriceExclVAT", start.multiply(factor).setScale(2, RoundingMode.HALF_UP));
        cost.addProperty("pricePerKWhExclVAT", energy.multiply(factor).setScale(2, RoundingMode.HALF_UP));
        cost.addProperty("pricePerMinExclVAT", time.multiply(factor).setScale(2, RoundingMode.HALF_UP));
        return cost;
    }

    /** A one-page PDF listing the finished session and its cost. */
    private Router.Reply receipt(Router.Request request) {
        String name = request.param("receiptName");
        JsonObject session;
        synchronized (state) {
            session = historical(own(request, name.startsWith("R-") ? name.substring(2) : null));
        }
        JsonObject cost = session.getAsJsonObject("cost");
        String[] lines = {"Receipt " + name, session.get("chargingPointDisplayName").getAsString(),
                session.get("startDate").getAsString() + " - " + session.get("stopDate").getAsString(),
                session.get("consumptionInKWh").getAsString() + " kWh",
                "Total " + cost.get("currency").getAsString() + " " + cost.get("gross").getAsString()};
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) text.append(" (").append(line.replace("(", "").replace(")", "")).append(") Tj T*");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return Router.Reply.bytes("application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }
}
