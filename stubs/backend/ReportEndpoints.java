/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * Issues reported about a charging point (ReportActivity): the multipart form of message, type and
 * an optional photo, kept in BackendState.issues().
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class ReportEndpoints {

    private final BackendState state;
    private final ChargingPointEndpoints points;

    ReportEndpoints(BackendState state) {
        this.state = state;
        this.points = new ChargingPointEndpoints(state);
    }

    void register(Router router) {
        router.add("POST", "charging_point/{chargingPointUUID}/issue", this::issue);
    }

    private Router.Reply issue(Router.Request request) {
        String uuid = request.param("chargingPointUUID");
        Map<String, byte[]> parts = parts(request);
        byte[] message = parts.get("message");
        byte[] type = parts.get("type");
        if (message == null || type == null) throw new Router.Failure(400, "message and type are required");
        synchronized (state) {
            DeviceEndpoints.requireDevice(state, request);
            if (points.byUuid(uuid) == null) return Router.Reply.error(404, "no charging point " + uuid);
            byte[] photo = parts.get("photo");
            state.addIssue(new BackendState.Issue(uuid, new String(message, StandardCharsets.UTF_8),
                    new String(type, StandardCharsets.UTF_8), photo));
        }
        return Router.Reply.empty(204);
    }

    /** The parts of a multipart/form-data body by their name. */
    private static Map<String, byte[]> parts(Router.Request request) {
        String contentType = request.header("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) throw new Router.Failure(400, "not a multipart body");
        byte[] delimiter = ("--" + contentType.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.body;
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2; // past the CRLF, or "--" after the last
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) break;
            String part = new String(body, headersStart, next - headersStart, StandardCharsets.ISO_8859_1);
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0) {
                String headers = part.substring(0, headersEnd);
                int nameAt = headers.indexOf("name=\"");
                if (nameAt >= 0) {
                    String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                    int contentStart = headersStart + headersEnd + 4;
                    int contentEnd = next - 2; // the CRLF before the delimiter
                    byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
                    System.arraycopy(body, contentStart, content, 0, content.length);
                    parts.put(name, content);
                }
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
