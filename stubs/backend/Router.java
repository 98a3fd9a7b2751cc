/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * A small router: method + path pattern ("charging_point/{id}") -> handler.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Router {

    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** A client error that ends the request with the given status. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Request {
        final String method;
        final String path;
        final Headers headers;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final byte[] body;

        Request(String method, String path, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        String header(String name) {
            String value = headers.getFirst(name);
            return value == null || value.isEmpty() ? null : value;
        }

        String param(String name) {
            return params.get(name);
        }

        int queryInt(String name, int fallback) {
            String value = query.get(name);
            if (value == null) return fallback;
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new Failure(400, "query " + name + " is not a number");
            }
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The query with, for a form (application/x-www-form-urlencoded), the body's fields over it. */
        Map<String, String> form() {
            Map<String, String> fields = new HashMap<>(query);
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseQuery(text(), fields);
            return fields;
        }

        /** The body as a JSON object; an empty body gives an empty object. */
        JsonObject json() {
            String text = text().trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                JsonElement element = JsonParser.parseString(text);
                if (!element.isJsonObject()) throw new Failure(400, "body is not a JSON object");
                return element.getAsJsonObject();
            } catch (RuntimeException e) {
                if (e instanceof Failure) throw e;
                throw new Failure(400, "body is not JSON");
            }
        }
    }

    static final class Reply {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();
        /** A body other than JSON, sent as it is under its Content-Type header. */
        byte[] raw;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, body);
        }

        static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        static Reply empty(int status) {
            return new Reply(status, null);
        }

        static Reply error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("message", message);
            return new Reply(status, body);
        }

        static Reply bytes(String contentType, byte[] data) {
            Reply reply = new Reply(200, null).header("Content-Type", contentType);
            reply.raw = data;
            return reply;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Map<String, String> params) {
            if (!this.method.equals(method) || path.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final BackendState state;

    Router(BackendState state) {
        this.state = state;
    }

    void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getRawPath();
            while (path.startsWith("/")) path = path.substring(1);
            String[] segments = path.split("/", -1);
            for (int i = 0; i < segments.length; i++) {
                segments[i] = URLDecoder.decode(segments[i], StandardCharsets.UTF_8);
            }
            Request request = new Request(exchange.getRequestMethod(), path,
                    exchange.getRequestHeaders(), readAll(exchange.getRequestBody()));
            parseQuery(exchange.getRequestURI().getRawQuery(), request.query);
            state.record(request.method + " " + path);
            String key = state.subscriptionKey();
            if (key != null && !key.equals(request.header("Ocp-Apim-Subscription-Key"))) {
                throw new Failure(401, "missing or wrong subscription key");
            }
            reply = Reply.error(404, "no such endpoint: " + request.method + " " + path);
            for (Route route : routes) {
                Map<String, String> params = new HashMap<>();
                if (route.matches(request.method, segments, params)) {
                    request.params.putAll(params);
                    reply = route.handler.handle(request);
                    break;
                }
            }
        } catch (Failure e) {
            reply = Reply.error(e.status, e.getMessage());
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        send(exchange, reply);
    }

    private void send(HttpExchange exchange, Reply reply) throws IOException {
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        if (reply.raw != null) {
            exchange.sendResponseHeaders(reply.status, reply.raw.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.raw);
            }
            return;
        }
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
            exchange.close();
            return;
        }
        byte[] bytes = BackendState.GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
