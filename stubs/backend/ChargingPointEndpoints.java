/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * Charging point look-ups computed from the seed locations, in the JSON shape of the app's
 * NetworkChargingPoint and NetworkChargingPointSearchTrace.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class ChargingPointEndpoints {

    private final BackendState state;

    ChargingPointEndpoints(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("POST", "api/charging-points/charging_point/search", this::search);
        router.add("POST", "api/charging-points/charging_points", this::byUuids);
        router.add("GET", "api/charging-points/charging_point/{uuid}/neighbours", this::neighbours);
    }

    /** A point with the location it belongs to. */
    static final class Found {
        final SeedData.Location location;
        final SeedData.Point point;
        double distance;

        Found(SeedData.Location location, SeedData.Point point) {
            this.location = location;
            this.point = point;
        }
    }

    List<Found> all() {
        List<Found> all = new ArrayList<>();
        for (SeedData.Location location : state.locations()) {
            for (SeedData.Point point : location.points) all.add(new Found(location, point));
        }
        return all;
    }

    Found byUuid(String uuid) {
        for (Found found : all()) {
            if (found.point.uuid.equalsIgnoreCase(uuid)) return found;
        }
        return null;
    }

    /**
     * Matches the search text against EVSE and visual ids (ignoring case and separators), names and
     * address. Exact id matches come first, then the nearest to the given coordinates. An empty text
     * with coordinates lists the nearest points.
     */
    private Router.Reply search(Router.Request request) {
        JsonObject body = request.json();
        String text = DeviceEndpoints.string(body, "search");
        text = text == null ? "" : text.trim();
        Double latitude = null;
        Double longitude = null;
        if (body.has("coordinates") && body.get("coordinates").isJsonObject()) {
            JsonObject coordinates = body.getAsJsonObject("coordinates");
            latitude = number(coordinates, "latitude");
            longitude = number(coordinates, "longitude");
        }
        int pageSize = 40;
        int pageNumber = 0;
        if (body.has("pagination") && body.get("pagination").isJsonObject()) {
            JsonObject pagination = body.getAsJsonObject("pagination");
            Double size = number(pagination, "pageSize");
            Double page = number(pagination, "pageNumber");
            if (size != null) pageSize = size.intValue();
            if (page != null) pageNumber = page.intValue();
        }
        if (pageSize <= 0 || pageNumber < 0) throw new Router.Failure(400, "bad pagination");
        if (text.isEmpty() && (latitude == null || longitude == null)) return Router.Reply.ok(new JsonArray());

        String id = normaliseId(text);
        String lower = text.toLowerCase(Locale.ROOT);
        List<Found> matches = new ArrayList<>();
        for (Found found : all()) {
            SeedData.Point point = found.point;
            SeedData.Location location = found.location;
            boolean match = text.isEmpty()
                    || (!id.isEmpty() && (normaliseId(point.evseId).contains(id) || normaliseId(point.visualId).contains(id)))
                    || contains(point.displayName, lower) || contains(point.name, lower)
                    || contains(location.stationName, lower) || contains(location.address, lower)
                    || contains(location.city, lower) || contains(location.postalCode, lower);
            if (!match) continue;
            found.distance = latitude == null || longitude == null ? 0
                    : distanceKm(latitude, longitude, location.latitude, location.longitude);
            matches.add(found);
        }
        matches.sort(Comparator
                .comparing((Found f) -> !(id.equals(normaliseId(f.point.evseId)) || id.equals(normaliseId(f.point.visualId))))
                .thenComparingDouble(f -> f.distance)
                .thenComparing(f -> f.point.evseId == null ? "" : f.point.evseId));

        JsonArray reply = new JsonArray();
        int from = pageSize * pageNumber;
        synchronized (state) {
            for (int i = from; i < matches.size() && i < from + pageSize; i++) reply.add(traceJson(matches.get(i), lower));
        }
        return Router.Reply.ok(reply);
    }

    /** The points named in {"uuids": [...]}, in that order; unknown ids are left out. */
    private Router.Reply byUuids(Router.Request request) {
        JsonObject body = request.json();
        if (!body.has("uuids") || !body.get("uuids").isJsonArray()) throw new Router.Failure(400, "uuids missing");
        JsonArray reply = new JsonArray();
        synchronized (state) {
            for (JsonElement uuid : body.getAsJsonArray("uuids")) {
                Found found = uuid.isJsonPrimitive() ? byUuid(uuid.getAsString()) : null;
                if (found != null) reply.add(pointJson(found));
            }
        }
        return Router.Reply.ok(reply);
    }

    /** The points of the point's location, the point included. */
    private Router.Reply neighbours(Router.Request request) {
        Found found = byUuid(request.param("uuid"));
        if (found == null) return Router.Reply.error(404, "no charging point " + request.param("uuid"));
        JsonArray reply = new JsonArray();
        synchronized (state) {
            for (SeedData.Point point : found.location.points) reply.add(pointJson(new Found(found.location, point)));
        }
        return Router.Reply.ok(reply);
    }

    /** NetworkChargingPoint. */
    static JsonObject pointJson(Found found) {
        SeedData.Point point = found.point;
        SeedData.Location location = found.location;
        JsonObject json = new JsonObject();
        json.addProperty("uuid", point.uuid);
        json.addProperty("status", point.status);
        json.addProperty("name", point.name);
        json.addProperty("displayName", point.displayName);
        json.addProperty("evseId", point.evseId);
        json.addProperty("visualId", point.visualId);
        JsonArray connectors = new JsonArray();
        for (SeedData.Connector connector : point.connectors) {
            JsonObject c = new JsonObject();
            c.addProperty("id", connector.id);
            c.addProperty("power", connector.power * 1000); // the seed's kW as the app reads it, in watts
            c.addProperty("pluginType", connector.type);
            connectors.add(c);
        }
        json.add("connectors", connectors);
        if (location.tariff != null) json.add("priceComponents", priceComponents(location.tariff));
        if (point.description != null) json.addProperty("desc", point.description);
        json.addProperty("stationUuid", location.stationUuid);
        json.addProperty("subOperator", location.subOperator);
        json.addProperty("operator", location.operator);
        if (location.owner != null) json.addProperty("owner", location.owner);
        json.add("location", locationJson(location));
        json.addProperty("remoteChargingPossible", point.remoteChargingPossible);
        JsonArray hours = new JsonArray();
        for (SeedData.OpeningTime time : location.openingHours) {
            JsonObject t = new JsonObject();
            t.addProperty("dayName", time.dayName);
            // The app reads a day's hours as "HH:mm - HH:mm" (OpeningTime, OpeningHoursView).
            t.addProperty("openingHours", time.openingHours == null ? null : time.openingHours.replace("-", " - "));
            hours.add(t);
        }
        json.add("openingHours", hours);
        JsonObject methods = new JsonObject();
        methods.addProperty("googlePay", point.googlePay);
        methods.addProperty("creditCard", point.creditCard);
        methods.addProperty("chargeCard", point.chargeCard);
        if (point.allowedEmsps == null) {
            methods.add("chargeCardFilters", JsonNull.INSTANCE);
        } else {
            JsonObject filters = new JsonObject();
            JsonArray emsps = new JsonArray();
            for (String emsp : point.allowedEmsps) emsps.add(emsp);
            filters.add("allowedEmsps", emsps);
            methods.add("chargeCardFilters", filters);
        }
        json.add("supportedRemoteChargingPaymentMethods", methods);
        json.addProperty("canReportIssues", point.canReportIssues);
        return json;
    }

    /** NetworkChargingPointSearchTrace; displayNameMatches marks where the text occurs in displayName. */
    static JsonObject traceJson(Found found, String lowerText) {
        SeedData.Point point = found.point;
        SeedData.Location location = found.location;
        JsonObject json = new JsonObject();
        json.addProperty("evseId", point.evseId);
        json.addProperty("visualId", point.visualId);
        json.addProperty("stationId", location.stationId);
        json.addProperty("stationName", location.stationName);
        json.addProperty("uuid", point.uuid);
        json.addProperty("chargingPointId", point.id);
        json.addProperty("displayName", point.displayName);
        JsonArray matches = new JsonArray();
        int at = point.displayName == null || lowerText.isEmpty() ? -1
                : point.displayName.toLowerCase(Locale.ROOT).indexOf(lowerText);
        if (at >= 0) {
            JsonObject match = new JsonObject();
            match.addProperty("offset", at);
            match.addProperty("length", lowerText.length());
            matches.add(match);
        }
        json.add("displayNameMatches", matches);
        json.add("location", locationJson(location));
        JsonArray connectors = new JsonArray();
        for (SeedData.Connector connector : point.connectors) {
            JsonObject c = new JsonObject();
            c.addProperty("power", connector.power * 1000); // the seed's kW as the app reads it, in watts
            c.addProperty("type", connector.type);
            connectors.add(c);
        }
        json.add("connectors", connectors);
        if (location.tariff != null) {
            JsonObject price = new JsonObject();
            price.addProperty("priceSession", amount(location.tariff.perSession));
            price.addProperty("priceKwh", amount(location.tariff.perKwh));
            price.addProperty("priceMinute", amount(location.tariff.perMinute));
            JsonArray prices = new JsonArray();
            prices.add(price);
            JsonObject set = new JsonObject();
            set.add("prices", prices);
            set.addProperty("currency", location.tariff.currency);
            json.add("timeBasedPriceSet", set);
        }
        json.addProperty("status", point.status);
        return json;
    }

    /** NetworkChargingPointLocation. */
    static JsonObject locationJson(SeedData.Location location) {
        JsonObject json = new JsonObject();
        json.addProperty("address", location.address);
        json.addProperty("city", location.city);
        json.addProperty("postalCode", location.postalCode);
        json.addProperty("country", location.country);
        JsonObject coordinates = new JsonObject();
        coordinates.addProperty("latitude", location.latitude);
        coordinates.addProperty("longitude", location.longitude);
        json.add("coordinates", coordinates);
        return json;
    }

    /** NetworkPriceComponents: a FIXED, TIME and KWH component for each non-zero part of the tariff. */
    static JsonObject priceComponents(SeedData.Tariff tariff) {
        JsonArray components = new JsonArray();
        addComponent(components, "FIXED", tariff.perSession);
        addComponent(components, "TIME", tariff.perMinute);
        addComponent(components, "KWH", tariff.perKwh);
        JsonObject json = new JsonObject();
        json.add("components", components);
        json.addProperty("currency", tariff.currency);
        return json;
    }

    private static void addComponent(JsonArray components, String type, String price) {
        String value = amount(price);
        if (new BigDecimal(value).signum() == 0) return;
        JsonObject element = new JsonObject();
        element.addProperty("price", value);
        element.add("startMinute", JsonNull.INSTANCE);
        element.add("endMinute", JsonNull.INSTANCE);
        element.add("timeFrom", JsonNull.INSTANCE);
        element.add("timeTo", JsonNull.INSTANCE);
        JsonArray elements = new JsonArray();
        elements.add(element);
        JsonObject component = new JsonObject();
        component.add("elements", elements);
        component.addProperty("type", type);
        components.add(component);
    }

    /** Amounts go out as decimal strings, which the app's BigDecimal readers accept. */
    private static String amount(String value) {
        return value == null || value.isEmpty() ? "0" : new BigDecimal(value).toPlainString();
    }

    static String normaliseId(String id) {
        if (id == null) return "";
        StringBuilder out = new StringBuilder();
        for (char c : id.toCharArray()) {
            if (Character.isLetterOrDigit(c)) out.append(Character.toUpperCase(c));
        }
        return out.toString();
    }

    private static boolean contains(String field, String lowerText) {
        return field != null && !lowerText.isEmpty() && field.toLowerCase(Locale.ROOT).contains(lowerText);
    }

    private static Double number(JsonObject json, String key) {
        JsonElement element = json.get(key);
        if (element == null || element.isJsonNull()) return null;
        try {
            return element.getAsDouble();
        } catch (RuntimeException e) {
            throw new Router.Failure(400, key + " is not a number");
        }
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
