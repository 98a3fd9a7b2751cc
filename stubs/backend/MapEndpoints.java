/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * The map's queries for a camera's bounds, computed from the seed locations: clusters of the
 * matching points (NetworkClusterResponse) and charging point groups (NetworkChargingPointGroup).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class MapEndpoints {

    /** Clusters are the matching points in each cell of a GRID x GRID split of the bounds. */
    private static final int GRID = 4;
    /** A connector from this power (kW) makes its group a fast charger. */
    private static final int FAST_CHARGER_KW = 50;

    private final BackendState state;
    private final ChargingPointEndpoints points;

    MapEndpoints(BackendState state) {
        this.state = state;
        this.points = new ChargingPointEndpoints(state);
    }

    void register(Router router) {
        router.add("POST", "charging_station/cluster", this::clusters);
        router.add("POST", "api/charging-points/charging_point_group/search", this::groups);
    }

    /** What a request asks for: the bounds and the filters of NetworkClusterRequest. */
    private static final class Query {
        double north, west, south, east;
        int powerMin = 0, powerMax = Integer.MAX_VALUE;
        Set<String> connectorTypes, statuses, remoteStartWith;
        boolean internalOnly;
        String category;

        Query(JsonObject body) {
            JsonArray corners = body.has("coordinates") ? body.getAsJsonArray("coordinates") : null;
            if (corners == null || corners.size() != 2) throw new Router.Failure(400, "two coordinates expected");
            JsonObject nw = corners.get(0).getAsJsonObject(), se = corners.get(1).getAsJsonObject();
            north = nw.get("latitude").getAsDouble();
            west = nw.get("longitude").getAsDouble();
            south = se.get("latitude").getAsDouble();
            east = se.get("longitude").getAsDouble();
            if (body.has("power") && body.get("power").isJsonObject()) {
                JsonObject power = body.getAsJsonObject("power");
                if (power.has("powerMin")) powerMin = power.get("powerMin").getAsInt();
                if (power.has("powerMax")) powerMax = power.get("powerMax").getAsInt();
            }
            connectorTypes = names(body, "connectorTypes");
            statuses = names(body, "statusesList");
            remoteStartWith = names(body, "remoteStartWith");
            internalOnly = body.has("internalStationsOnly") && !body.get("internalStationsOnly").isJsonNull()
                    && body.get("internalStationsOnly").getAsBoolean();
            category = DeviceEndpoints.string(body, "category");
        }

        boolean inBounds(SeedData.Location location) {
            return location.latitude <= north && location.latitude >= south
                    && location.longitude >= west && location.longitude <= east;
        }

        boolean matches(SeedData.Location location, SeedData.Point point) {
            if (!inBounds(location)) return false;
            if (category != null && !category.equals("ALL") && !category.equals(location.category)) return false;
            // Internal stations are the operator's own: owned by the operator that runs them.
            if (internalOnly && (location.owner == null || !location.owner.equals(location.operator))) return false;
            if (statuses != null && !statuses.contains(point.status)) return false;
            boolean connector = false;
            // The seed's powers are kW; the app's power range (FilterPowerLevel) is in watts.
            for (SeedData.Connector c : point.connectors) {
                long watts = c.power * 1000L;
                connector |= (connectorTypes == null || connectorTypes.contains(c.type)) && watts >= powerMin && watts <= powerMax;
            }
            if (!connector) return false;
            if (remoteStartWith == null || remoteStartWith.isEmpty()) return true;
            if (!point.remoteChargingPossible) return false;
            return (remoteStartWith.contains("CHARGECARD") && point.chargeCard)
                    || ((remoteStartWith.contains("ADYEN") || remoteStartWith.contains("CREDITCARD")) && point.creditCard)
                    || (remoteStartWith.contains("GOOGLE_PAY") && point.googlePay);
        }
    }

    private static Set<String> names(JsonObject body, String key) {
        if (!body.has(key) || !body.get(key).isJsonArray()) return null;
        Set<String> names = new HashSet<>();
        for (JsonElement e : body.getAsJsonArray(key)) names.add(e.getAsString());
        return names;
    }

    private Router.Reply clusters(Router.Request request) {
        Query query = new Query(request.json());
        Map<Integer, List<ChargingPointEndpoints.Found>> cells = new LinkedHashMap<>();
        synchronized (state) {
            for (ChargingPointEndpoints.Found found : points.all()) {
                if (!query.matches(found.location, found.point)) continue;
                int row = cell(query.north - found.location.latitude, query.north - query.south);
                int column = cell(found.location.longitude - query.west, query.east - query.west);
                cells.computeIfAbsent(row * GRID + column, k -> new ArrayList<>()).add(found);
            }
        }
        JsonArray reply = new JsonArray();
        for (List<ChargingPointEndpoints.Found> cell : cells.values()) {
            double latitude = 0, longitude = 0;
            double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLon = Double.MAX_VALUE, maxLon = -Double.MAX_VALUE;
            int available = 0;
            for (ChargingPointEndpoints.Found found : cell) {
                latitude += found.location.latitude;
                longitude += found.location.longitude;
                minLat = Math.min(minLat, found.location.latitude);
                maxLat = Math.max(maxLat, found.location.latitude);
                minLon = Math.min(minLon, found.location.longitude);
                maxLon = Math.max(maxLon, found.location.longitude);
                if ("AVAILABLE".equals(found.point.status)) available++;
            }
            JsonObject cluster = new JsonObject();
            cluster.addProperty("points", cell.size());
            cluster.addProperty("availableCount", available);
            cluster.add("coordinates", coordinates(latitude / cell.size(), longitude / cell.size()));
            JsonObject minMax = new JsonObject();
            minMax.addProperty("minLatitude", minLat);
            minMax.addProperty("maxLatitude", maxLat);
            minMax.addProperty("minLongitude", minLon);
            minMax.addProperty("maxLongitude", maxLon);
            cluster.add("minMaxCoordinates", minMax);
            reply.add(cluster);
        }
        return Router.Reply.ok(reply);
    }

    private static int cell(double offset, double span) {
        if (span <= 0) return 0;
        return Math.max(0, Math.min(GRID - 1, (int) (offset / span * GRID)));
    }

    /** One group a location, holding its points that match. */
    private Router.Reply groups(Router.Request request) {
        Query query = new Query(request.json());
        JsonArray reply = new JsonArray();
        synchronized (state) {
            for (SeedData.Location location : state.locations()) {
                JsonArray uuids = new JsonArray();
                int available = 0;
                boolean fast = false;
                for (SeedData.Point point : location.points) {
                    if (!query.matches(location, point)) continue;
                    uuids.add(point.uuid);
                    if ("AVAILABLE".equals(point.status)) available++;
                    for (SeedData.Connector c : point.connectors) fast |= c.power >= FAST_CHARGER_KW;
                }
                if (uuids.size() == 0) continue;
                JsonObject group = new JsonObject();
                group.addProperty("operator", location.operator);
                group.addProperty("allPoints", uuids.size());
                group.addProperty("availablePoints", available);
                group.addProperty("isFastCharger", fast);
                group.addProperty("isOpen", openState(location));
                group.add("coordinates", coordinates(location.latitude, location.longitude));
                group.add("chargingPointUuids", uuids);
                reply.add(group);
            }
        }
        return Router.Reply.ok(reply);
    }

    /** ALWAYS_OPEN when open all day every day, else whether today's hours hold the current time. */
    private static String openState(SeedData.Location location) {
        boolean always = location.openingHours.size() == 7;
        for (SeedData.OpeningTime time : location.openingHours) always &= "00:00-24:00".equals(time.openingHours);
        if (always) return "ALWAYS_OPEN";
        String today = DayOfWeek.from(LocalDate.now()).name();
        LocalTime now = LocalTime.now();
        for (SeedData.OpeningTime time : location.openingHours) {
            if (!today.equals(time.dayName.toUpperCase(Locale.ROOT)) || time.openingHours == null) continue;
            String[] range = time.openingHours.split("-");
            if (range.length != 2) continue;
            LocalTime from = LocalTime.parse(range[0].trim());
            boolean untilMidnight = range[1].trim().equals("24:00");
            if (!now.isBefore(from) && (untilMidnight || now.isBefore(LocalTime.parse(range[1].trim())))) return "CURRENTLY_OPEN";
        }
        return "CURRENTLY_CLOSED";
    }

    private static JsonObject coordinates(double latitude, double longitude) {
        JsonObject json = new JsonObject();
        json.addProperty("latitude", latitude);
        json.addProperty("longitude", longitude);
        return json;
    }
}
