/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * The steered-charging API of the logged-in account's own charging stations (seed: the account's
 * "stations"): stations with their connectors' statuses, weekly schedules and their state,
 * price-optimised charging configuration and state, autostart with one of the account's charge
 * cards, and each connector's charge plan and the energy of its current session. What the app sets
 * is kept for the life of the stand-in.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

final class StationEndpoints {

    private static final String PREFIX = "api/steered-charging/";
    private static final List<String> DAYS =
            Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday");

    private final BackendState state;
    /** When the stand-in started: the start of the sessions of the connectors that are charging. */
    private final long startedAt = System.currentTimeMillis();

    StationEndpoints(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("GET", PREFIX + "my-stations", this::stations);
        router.add("GET", PREFIX + "my-stations/charging-points/statuses", this::statuses);
        router.add("GET", PREFIX + "schedule-stations/{station}", this::schedule);
        router.add("PUT", PREFIX + "schedule-stations/{station}", this::saveSchedule);
        router.add("PUT", PREFIX + "schedule-stations/{station}/state", this::scheduleState);
        router.add("GET", PREFIX + "schedule-stations/{station}/price-optimized/configuration", this::priceOptimized);
        router.add("PUT", PREFIX + "schedule-stations/{station}/price-optimized/configuration", this::savePriceOptimized);
        router.add("PUT", PREFIX + "schedule-stations/{station}/price-optimized/configuration/state", this::priceOptimizedState);
        router.add("GET", PREFIX + "my-stations/autostart/stations/{station}/whitelisted-cards", this::cards);
        router.add("PUT", PREFIX + "my-stations/autostart/stations/{station}/configuration", this::saveAutostart);
        router.add("PUT", PREFIX + "my-stations/autostart/stations/{station}/configuration/status", this::autostartStatus);
        router.add("GET", PREFIX + "charge-plan/{station}/{connector}", this::chargePlan);
        router.add("GET", PREFIX + "charge-plan/{station}/{connector}/consumed-energy", this::consumedEnergy);
    }

    private Router.Reply stations(Router.Request request) {
        JsonArray stations = new JsonArray();
        synchronized (state) {
            SeedData.Account account = account(request);
            for (JsonObject station : account.stations) {
                JsonObject item = new JsonObject();
                item.addProperty("name", station.get("name").getAsString());
                item.addProperty("scheduleState", station.get("scheduleState").getAsString());
                if (station.has("imageUrl")) item.add("imageUrl", station.get("imageUrl"));
                item.add("chargingPointsStatuses", connectorStatuses(station));
                item.addProperty("autostartStatus", station.get("autostartStatus").getAsString());
                stations.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("stations", stations);
        // Scheduled charging comes with having a station of one's own.
        reply.addProperty("accessToScheduledCharging", stations.size() > 0);
        return Router.Reply.ok(reply);
    }

    private Router.Reply statuses(Router.Request request) {
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (JsonObject station : account(request).stations) {
                JsonObject item = new JsonObject();
                item.addProperty("stationName", station.get("name").getAsString());
                item.add("chargingPointsStatuses", connectorStatuses(station));
                list.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("stationsChargingPointsStatuses", list);
        return Router.Reply.ok(reply);
    }

    /** The station's week, a day without rules for each day never set. */
    private Router.Reply schedule(Router.Request request) {
        JsonArray days = new JsonArray();
        synchronized (state) {
            JsonObject stored = station(request).getAsJsonObject("schedule");
            for (String day : DAYS) {
                JsonObject dayRule = new JsonObject();
                dayRule.addProperty("day", day);
                dayRule.add("rules", stored != null && stored.has(day) ? stored.get(day).deepCopy() : new JsonArray());
                days.add(dayRule);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("schedule", days);
        return Router.Reply.ok(reply);
    }

    /** Keeps each day's rules (hours 0 to 24); the schedule's state is set apart. */
    private Router.Reply saveSchedule(Router.Request request) {
        JsonObject week = new JsonObject();
        for (JsonElement element : array(request.json(), "schedule")) {
            JsonObject dayRule = element.getAsJsonObject();
            String day = dayRule.has("day") ? dayRule.get("day").getAsString() : "";
            if (!DAYS.contains(day)) throw new Router.Failure(400, "unknown day " + day);
            for (JsonElement rule : array(dayRule, "rules")) {
                for (String key : new String[] {"startHour", "endHour"}) {
                    JsonElement hour = rule.getAsJsonObject().get(key);
                    if (hour == null || hour.isJsonNull() || hour.getAsInt() < 0 || hour.getAsInt() > 24) {
                        throw new Router.Failure(400, day + ": " + key + " missing or out of range");
                    }
                }
            }
            week.add(day, array(dayRule, "rules"));
        }
        synchronized (state) {
            station(request).add("schedule", week);
        }
        return Router.Reply.empty(204);
    }

    private Router.Reply scheduleState(Router.Request request) {
        String value = request.json().has("state") ? request.json().get("state").getAsString() : "";
        if (!value.equals("ON") && !value.equals("OFF")) throw new Router.Failure(400, "state must be ON or OFF");
        synchronized (state) {
            station(request).addProperty("scheduleState", value);
        }
        return Router.Reply.empty(204);
    }

    private Router.Reply priceOptimized(Router.Request request) {
        JsonObject reply = new JsonObject();
        synchronized (state) {
            JsonObject station = station(request);
            reply.addProperty("state", station.get("priceOptimizedState").getAsString());
            if (station.has("priceOptimized")) reply.add("configuration", station.get("priceOptimized").deepCopy());
        }
        return Router.Reply.ok(reply);
    }

    /** A first configuration switches price-optimised charging on. */
    private Router.Reply savePriceOptimized(Router.Request request) {
        JsonObject body = request.json();
        JsonObject configuration = body.has("configuration") && body.get("configuration").isJsonObject()
                ? body.getAsJsonObject("configuration") : null;
        if (configuration == null || !configuration.has("stateOfCharge") || !configuration.has("batteryCapacity")
                || !configuration.has("endHour") || array(configuration, "days").size() == 0) {
            throw new Router.Failure(400, "configuration needs stateOfCharge, batteryCapacity, days and endHour");
        }
        JsonObject charge = configuration.getAsJsonObject("stateOfCharge");
        if (charge.get("expected").getAsInt() <= charge.get("current").getAsInt()) {
            throw new Router.Failure(400, "expected state of charge must be above the current one");
        }
        synchronized (state) {
            JsonObject station = station(request);
            if (station.get("priceOptimizedState").getAsString().equals("NOT_AVAILABLE")) {
                throw new Router.Failure(409, "price-optimised charging is not available for this station");
            }
            station.add("priceOptimized", configuration);
            if (station.get("priceOptimizedState").getAsString().equals("NOT_CONFIGURED")) {
                station.addProperty("priceOptimizedState", "ON");
            }
        }
        return Router.Reply.empty(204);
    }

    private Router.Reply priceOptimizedState(Router.Request request) {
        String value = request.json().has("state") ? request.json().get("state").getAsString() : "";
        if (!value.equals("ON") && !value.equals("OFF")) throw new Router.Failure(400, "state must be ON or OFF");
        synchronized (state) {
            JsonObject station = station(request);
            if (!station.has("priceOptimized")) throw new Router.Failure(409, "price-optimised charging is not configured");
            station.addProperty("priceOptimizedState", value);
        }
        return Router.Reply.ok(new JsonObject());
    }

    /** The account's activated charge cards; the one autostart uses is active. */
    private Router.Reply cards(Router.Request request) {
        JsonArray cards = new JsonArray();
        synchronized (state) {
            SeedData.Account account = account(request);
            JsonElement chosen = station(request).get("autostartCard");
            for (SeedData.PaymentMethod method : account.paymentMethods) {
                if (!method.isActivatedChargeCard() || method.number == null) continue;
                JsonObject card = new JsonObject();
                card.addProperty("cardNumber", method.number);
                card.addProperty("active", chosen != null && chosen.getAsString().equals(method.number));
                cards.add(card);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("cards", cards);
        return Router.Reply.ok(reply);
    }

    /** Autostart with one of the account's activated charge cards; it is on from then. */
    private Router.Reply saveAutostart(Router.Request request) {
        String number = request.json().has("cardNumber") ? request.json().get("cardNumber").getAsString() : "";
        synchronized (state) {
            SeedData.Account account = account(request);
            JsonObject station = station(request);
            if (station.get("autostartStatus").getAsString().equals("NOT_SUPPORTED")) {
                throw new Router.Failure(409, "the station does not support autostart");
            }
            boolean known = account.paymentMethods.stream().anyMatch(m -> m.isActivatedChargeCard() && number.equals(m.number));
            if (!known) throw new Router.Failure(400, "not a charge card of this account: " + number);
            station.addProperty("autostartCard", number);
            station.addProperty("autostartStatus", "ON");
        }
        return Router.Reply.empty(204);
    }

    private Router.Reply autostartStatus(Router.Request request) {
        String value = request.json().has("status") ? request.json().get("status").getAsString() : "";
        if (!value.equals("ON") && !value.equals("OFF")) throw new Router.Failure(400, "status must be ON or OFF");
        synchronized (state) {
            JsonObject station = station(request);
            if (!station.has("autostartCard")) throw new Router.Failure(409, "autostart has no card");
            station.addProperty("autostartStatus", value);
        }
        return Router.Reply.empty(204);
    }

    /**
     * One period an hour from the hour of "from" to "to": a charging connector charges at full power
     * in the hours its station's schedule allows when the schedule is on (at any hour when it is
     * off), a connector that is not charging at none.
     */
    private Router.Reply chargePlan(Router.Request request) {
        LocalDateTime from = time(request, "from").truncatedTo(ChronoUnit.HOURS);
        LocalDateTime to = time(request, "to");
        if (!to.isAfter(from)) throw new Router.Failure(400, "to must be after from");
        JsonArray periods = new JsonArray();
        synchronized (state) {
            JsonObject station = station(request);
            boolean charging = connector(station, request).get("status").getAsString().equals("CHARGING");
            boolean scheduled = station.get("scheduleState").getAsString().equals("ON");
            JsonObject week = station.getAsJsonObject("schedule");
            for (LocalDateTime hour = from; hour.isBefore(to); hour = hour.plusHours(1)) {
                boolean allowed = !scheduled || allowedAt(week, hour);
                JsonObject period = new JsonObject();
                period.addProperty("startTime", hour.toString());
                period.addProperty("percentageOfMaxChargingPower", charging && allowed ? 100 : 0);
                periods.add(period);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("periods", periods);
        return Router.Reply.ok(reply);
    }

    /** A charging connector's power times the time it has been charging; 0 for one that is not. */
    private Router.Reply consumedEnergy(Router.Request request) {
        double kwh;
        synchronized (state) {
            JsonObject connector = connector(station(request), request);
            boolean charging = connector.get("status").getAsString().equals("CHARGING");
            double hours = (System.currentTimeMillis() - startedAt) / 3_600_000.0;
            kwh = charging ? connector.get("powerKw").getAsDouble() * hours : 0;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("value", kwh);
        reply.addProperty("unit", "kWh");
        return Router.Reply.ok(reply);
    }

    private static boolean allowedAt(JsonObject week, LocalDateTime time) {
        String day = DAYS.get(time.getDayOfWeek().getValue() - 1);
        if (week == null || !week.has(day)) return false;
        for (JsonElement rule : week.getAsJsonArray(day)) {
            int start = rule.getAsJsonObject().get("startHour").getAsInt();
            int end = rule.getAsJsonObject().get("endHour").getAsInt();
            int hour = time.getHour();
            // A rule that ends before it starts runs on past midnight.
            if (start <= end ? hour >= start && hour < end : hour >= start || hour < end) return true;
        }
        return false;
    }

    private static JsonArray connectorStatuses(JsonObject station) {
        JsonArray statuses = new JsonArray();
        for (JsonElement element : station.getAsJsonArray("connectors")) {
            JsonObject status = new JsonObject();
            status.add("connectorId", element.getAsJsonObject().get("connectorId"));
            status.add("status", element.getAsJsonObject().get("status"));
            statuses.add(status);
        }
        return statuses;
    }

    private static JsonObject connector(JsonObject station, Router.Request request) {
        for (JsonElement element : station.getAsJsonArray("connectors")) {
            if (element.getAsJsonObject().get("connectorId").getAsString().equals(request.param("connector"))) {
                return element.getAsJsonObject();
            }
        }
        throw new Router.Failure(404, "no connector " + request.param("connector"));
    }

    /** The account the requesting device is logged in to; 401 without a login. */
    private SeedData.Account account(Router.Request request) {
        BackendState.Device device = DeviceEndpoints.requireDevice(state, request);
        SeedData.Account account = state.account(device.account);
        if (account == null) throw new Router.Failure(401, "device is not logged in");
        return account;
    }

    private JsonObject station(Router.Request request) {
        for (JsonObject station : account(request).stations) {
            if (station.get("name").getAsString().equals(request.param("station"))) return station;
        }
        throw new Router.Failure(404, "no station " + request.param("station") + " for this account");
    }

    private static LocalDateTime time(Router.Request request, String name) {
        String value = request.query.get(name);
        if (value == null) throw new Router.Failure(400, name + " missing");
        try {
            return LocalDateTime.parse(value);
        } catch (RuntimeException e) {
            throw new Router.Failure(400, name + " is not a date-time: " + value);
        }
    }

    private static JsonArray array(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonArray() ? object.getAsJsonArray(name) : new JsonArray();
    }
}
