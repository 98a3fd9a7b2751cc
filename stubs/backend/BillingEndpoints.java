/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * The money authorised up front for a charging session, per country (ServerCountryAuthorizationInfo):
 * for each country that has locations, the amount that the seed data sets for it, in the currency of
 * that country's tariffs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

final class BillingEndpoints {

    private final BackendState state;

    BillingEndpoints(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("GET", "billing/authorizationInfo", this::authorizationInfo);
    }

    private Router.Reply authorizationInfo(Router.Request request) {
        Map<String, String> currencies = new LinkedHashMap<>();
        synchronized (state) {
            DeviceEndpoints.requireDevice(state, request);
            for (SeedData.Location location : state.locations()) {
                if (location.country != null && location.tariff != null && location.tariff.currency != null) {
                    currencies.putIfAbsent(location.country, location.tariff.currency);
                }
            }
        }
        JsonArray reply = new JsonArray();
        for (Map.Entry<String, String> entry : currencies.entrySet()) {
            String amount = state.seed().moneyAuthorizations.get(entry.getKey());
            if (amount == null) continue;
            JsonObject info = new JsonObject();
            info.addProperty("countryIso", entry.getKey());
            info.addProperty("authorizationAmount", new BigDecimal(amount));
            info.addProperty("currency", entry.getValue());
            reply.add(info);
        }
        return Router.Reply.ok(reply);
    }
}
