/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * A device's favourite charging groups (NetworkFavoriteParams, kept as sent) and its monitored
 * charging points with their time window (NetworkMonitoredChargingPoint).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class FavouriteEndpoints {

    private final BackendState state;
    private final ChargingPointEndpoints points;

    FavouriteEndpoints(BackendState state, ChargingPointEndpoints points) {
        this.state = state;
        this.points = points;
    }

    void register(Router router) {
        router.add("GET", "favourites", this::favourites);
        router.add("PUT", "favourites", this::addFavourite);
        router.add("DELETE", "favourites/{remoteId}", this::removeFavourite);
        router.add("GET", "charging_point/monitor", this::monitored);
        router.add("PUT", "charging_point/monitor", this::monitor);
        router.add("DELETE", "charging_point/monitor", this::stopMonitoring);
    }

    private Router.Reply favourites(Router.Request request) {
        JsonArray reply = new JsonArray();
        synchronized (state) {
            for (JsonObject favourite : DeviceEndpoints.requireDevice(state, request).favourites) reply.add(favourite);
        }
        return Router.Reply.ok(reply);
    }

    /** Adds the favourite, or replaces the one with the same id; its favouriteId is that id. */
    private Router.Reply addFavourite(Router.Request request) {
        JsonObject body = request.json();
        if (!body.has("id")) throw new Router.Failure(400, "id missing");
        String id = body.get("id").getAsString();
        if (!body.has("favouriteId") || body.get("favouriteId").isJsonNull()) body.addProperty("favouriteId", id);
        synchronized (state) {
            BackendState.Device device = DeviceEndpoints.requireDevice(state, request);
            device.favourites.removeIf(f -> f.get("id").getAsString().equals(id));
            device.favourites.add(body);
        }
        return Router.Reply.empty(204);
    }

    private Router.Reply removeFavourite(Router.Request request) {
        String id = request.param("remoteId");
        synchronized (state) {
            BackendState.Device device = DeviceEndpoints.requireDevice(state, request);
            if (!device.favourites.removeIf(f -> f.get("id").getAsString().equals(id))) {
                return Router.Reply.error(404, "no favourite " + id);
            }
        }
        return Router.Reply.empty(204);
    }

    /** Each monitored point that still exists, with its window. */
    private Router.Reply monitored(Router.Request request) {
        JsonArray reply = new JsonArray();
        synchronized (state) {
            for (Map.Entry<String, String[]> entry : DeviceEndpoints.requireDevice(state, request).monitored.entrySet()) {
                ChargingPointEndpoints.Found found = points.byUuid(entry.getKey());
                if (found == null) continue;
                JsonObject item = new JsonObject();
                item.add("chargingPoint", ChargingPointEndpoints.pointJson(found));
                if (entry.getValue()[0] != null) item.addProperty("start", entry.getValue()[0]);
                if (entry.getValue()[1] != null) item.addProperty("stop", entry.getValue()[1]);
                reply.add(item);
            }
        }
        return Router.Reply.ok(reply);
    }

    private Router.Reply monitor(Router.Request request) {
        JsonObject body = request.json();
        String start = text(body, "start");
        String stop = text(body, "stop");
        synchronized (state) {
            BackendState.Device device = DeviceEndpoints.requireDevice(state, request);
            for (String uuid : uuids(body)) {
                if (points.byUuid(uuid) == null) throw new Router.Failure(404, "no charging point " + uuid);
            }
            // Under the point's own uuid, whatever case the request used.
            for (String uuid : uuids(body)) device.monitored.put(points.byUuid(uuid).point.uuid, new String[] {start, stop});
        }
        return Router.Reply.empty(204);
    }

    private Router.Reply stopMonitoring(Router.Request request) {
        JsonObject body = request.json();
        synchronized (state) {
            BackendState.Device device = DeviceEndpoints.requireDevice(state, request);
            for (String uuid : uuids(body)) {
                ChargingPointEndpoints.Found found = points.byUuid(uuid);
                if (found != null) device.monitored.remove(found.point.uuid);
            }
        }
        return Router.Reply.empty(204);
    }

    private static java.util.List<String> uuids(JsonObject body) {
        if (!body.has("chargingPointUUIDs") || !body.get("chargingPointUUIDs").isJsonArray()) {
            throw new Router.Failure(400, "chargingPointUUIDs missing");
        }
        java.util.List<String> uuids = new java.util.ArrayList<>();
        for (JsonElement uuid : body.getAsJsonArray("chargingPointUUIDs")) uuids.add(uuid.getAsString());
        return uuids;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }
}
