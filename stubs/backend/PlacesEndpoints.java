/*
 * Part of the local stand-in used to run the app under Robolectric: not Google's Places API. It
 * answers the two Places calls the app makes (autocomplete, details) from the stand-in's location
 * data: the street addresses of the stations and their cities; a request without an API key is
 * denied, as Places does. It listens on a plain socket of its
 * own, as the app's requests hold characters ('|') that the JDK's HTTP server refuses.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PlacesEndpoints {

    /** A place: a station's street address or a city (at the mean position of its stations). */
    private static final class Place {
        final String id;
        final String street;
        final String city;
        final String postalCode;
        final String country;
        double latitude;
        double longitude;

        Place(String id, String street, String city, String postalCode, String country) {
            this.id = id;
            this.street = street;
            this.city = city;
            this.postalCode = postalCode;
            this.country = country;
        }

        String mainText() {
            return street != null ? street : city;
        }

        String secondaryText() {
            return street != null ? (postalCode == null ? "" : postalCode + " ") + city + ", " + country : country;
        }
    }

    private final BackendState state;
    private final ServerSocket socket;

    PlacesEndpoints(BackendState state) throws IOException {
        this.state = state;
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "places-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    String baseUrl() {
        return "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort() + "/";
    }

    void stop() throws IOException {
        socket.close();
    }

    /** One request a connection: GET maps/api/place/(autocomplete|details)/json?query. */
    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String[] line = in.readLine().split(" ");
                while (!in.readLine().isEmpty()) { /* headers */ }
                int q = line[1].indexOf('?');
                String path = q < 0 ? line[1] : line[1].substring(0, q);
                Map<String, String> query = new HashMap<>();
                for (String pair : q < 0 ? new String[0] : line[1].substring(q + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
                state.record("GET " + path);
                int status = 200;
                JsonObject body;
                try {
                    if (query.get("key") == null || query.get("key").isEmpty()) body = denied();
                    else if (path.equals("/maps/api/place/autocomplete/json")) body = autocomplete(query);
                    else if (path.equals("/maps/api/place/details/json")) body = details(query);
                    else throw new Router.Failure(404, "no such endpoint: " + path);
                } catch (Router.Failure e) {
                    status = e.status;
                    body = new JsonObject();
                    body.addProperty("error_message", e.getMessage());
                }
                byte[] bytes = BackendState.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 " + status + " OK\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                        + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(bytes);
                out.flush();
            } catch (IOException | RuntimeException e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }

    private List<Place> places() {
        List<Place> places = new ArrayList<>();
        Map<String, List<SeedData.Location>> cities = new LinkedHashMap<>();
        for (SeedData.Location location : state.locations()) {
            Place place = new Place("address-" + location.stationId, location.address, location.city,
                    location.postalCode, location.country);
            place.latitude = location.latitude;
            place.longitude = location.longitude;
            if (location.address != null) places.add(place);
            if (location.city != null) cities.computeIfAbsent(location.city, c -> new ArrayList<>()).add(location);
        }
        for (Map.Entry<String, List<SeedData.Location>> city : cities.entrySet()) {
            List<SeedData.Location> in = city.getValue();
            Place place = new Place("city-" + city.getKey(), null, city.getKey(), null, in.get(0).country);
            for (SeedData.Location location : in) {
                place.latitude += location.latitude / in.size();
                place.longitude += location.longitude / in.size();
            }
            places.add(place);
        }
        return places;
    }

    /** As Places answers a request without an API key. */
    private static JsonObject denied() {
        JsonObject reply = new JsonObject();
        reply.addProperty("error_message", "You must use an API key to authenticate each request.");
        reply.addProperty("status", "REQUEST_DENIED");
        return reply;
    }

    /** Places whose address or city holds the input, with the match marked in the main text. */
    private JsonObject autocomplete(Map<String, String> query) {
        String input = query.get("input");
        if (input == null || input.trim().isEmpty()) throw new Router.Failure(400, "input is required");
        String lower = input.trim().toLowerCase(Locale.ROOT);
        double[] origin = origin(query.get("origin"));
        JsonArray predictions = new JsonArray();
        for (Place place : places()) {
            String main = place.mainText();
            String description = main + ", " + place.secondaryText();
            if (!description.toLowerCase(Locale.ROOT).contains(lower)) continue;
            JsonObject formatting = new JsonObject();
            formatting.addProperty("main_text", main);
            formatting.addProperty("secondary_text", place.secondaryText());
            JsonArray matches = new JsonArray();
            int at = main.toLowerCase(Locale.ROOT).indexOf(lower);
            if (at >= 0) {
                JsonObject match = new JsonObject();
                match.addProperty("offset", at);
                match.addProperty("length", lower.length());
                matches.add(match);
            }
            formatting.add("main_text_matched_substrings", matches);
            JsonObject prediction = new JsonObject();
            prediction.addProperty("place_id", place.id);
            prediction.addProperty("description", description);
            if (origin != null) {
                double km = ChargingPointEndpoints.distanceKm(origin[0], origin[1], place.latitude, place.longitude);
                prediction.addProperty("distance_meters", Math.round(km * 1000));
            }
            prediction.add("structured_formatting", formatting);
            predictions.add(prediction);
        }
        JsonObject reply = new JsonObject();
        reply.add("predictions", predictions);
        reply.addProperty("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
        return reply;
    }

    /** The place's address components and position; an unknown id gives NOT_FOUND without a result. */
    private JsonObject details(Map<String, String> query) {
        String id = query.get("place_id");
        JsonObject reply = new JsonObject();
        for (Place place : places()) {
            if (!place.id.equals(id)) continue;
            JsonArray components = new JsonArray();
            if (place.street != null) {
                int space = place.street.lastIndexOf(' ');
                boolean numbered = space > 0 && Character.isDigit(place.street.charAt(space + 1));
                addComponent(components, numbered ? place.street.substring(0, space) : place.street, "route");
                if (numbered) addComponent(components, place.street.substring(space + 1), "street_number");
            }
            addComponent(components, place.city, "locality");
            addComponent(components, place.postalCode, "postal_code");
            addComponent(components, place.country, "country");
            JsonObject location = new JsonObject();
            location.addProperty("lat", place.latitude);
            location.addProperty("lng", place.longitude);
            JsonObject geometry = new JsonObject();
            geometry.add("location", location);
            JsonObject result = new JsonObject();
            result.add("address_components", components);
            result.addProperty("formatted_address", place.mainText() + ", " + place.secondaryText());
            result.add("geometry", geometry);
            result.addProperty("place_id", place.id);
            reply.add("result", result);
            reply.addProperty("status", "OK");
            return reply;
        }
        reply.addProperty("status", "NOT_FOUND");
        return reply;
    }

    private static void addComponent(JsonArray components, String name, String type) {
        if (name == null) return;
        JsonObject component = new JsonObject();
        component.addProperty("short_name", name);
        JsonArray types = new JsonArray();
        types.add(type);
        component.add("types", types);
        components.add(component);
    }

    /** "lat,lng" as the app sends it, or null. */
    private static double[] origin(String value) {
        if (value == null) return null;
        String[] parts = value.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])} : null;
        } catch (NumberFormatException e) {
            throw new Router.Failure(400, "origin is not lat,lng");
        }
    }
}
