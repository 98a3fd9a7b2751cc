/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * Payment methods of a device (ServerPaymentMethod) and the FAQ (FaqCategory) from the state.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class AccountEndpoints {

    private final BackendState state;

    AccountEndpoints(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("GET", "payments", this::payments);
        router.add("DELETE", "payments/{hashToken}", this::deletePayment);
        router.add("GET", "faq/{language}", this::faq);
    }

    /** The device's payment methods, paged by pageSize and page (first page 0). */
    private Router.Reply payments(Router.Request request) {
        int pageSize = request.queryInt("pageSize", 100);
        int page = request.queryInt("page", 0);
        if (pageSize <= 0 || page < 0) throw new Router.Failure(400, "bad paging");
        JsonArray reply = new JsonArray();
        synchronized (state) {
            BackendState.Device device = DeviceEndpoints.requireDevice(state, request);
            List<SeedData.PaymentMethod> methods = device.paymentMethods;
            for (int i = page * pageSize; i < methods.size() && i < (page + 1) * pageSize; i++) {
                reply.add(paymentJson(methods.get(i)));
            }
        }
        return Router.Reply.ok(reply).header("Login-Expired", "false");
    }

    private Router.Reply deletePayment(Router.Request request) {
        synchronized (state) {
            BackendState.Device device = DeviceEndpoints.requireDevice(state, request);
            SeedData.PaymentMethod method = DeviceEndpoints.findPayment(device, request.param("hashToken"));
            if (method == null) return Router.Reply.error(404, "no payment method " + request.param("hashToken"));
            device.paymentMethods.remove(method);
            SeedData.Account account = state.account(device.account);
            if (account != null) account.paymentMethods.remove(method);
            return Router.Reply.empty(204);
        }
    }

    static JsonObject paymentJson(SeedData.PaymentMethod method) {
        JsonObject json = new JsonObject();
        json.addProperty("hashToken", method.hashToken);
        json.addProperty("type", method.type);
        if (method.creditCardType != null) json.addProperty("creditCardType", method.creditCardType);
        if (method.displayName != null) json.addProperty("displayName", method.displayName);
        if (method.name != null) json.addProperty("name", method.name);
        if (method.emailAddress != null) json.addProperty("emailAddress", method.emailAddress);
        JsonObject attributes = new JsonObject();
        if (method.rfid != null) attributes.addProperty("rfid", method.rfid);
        if (method.number != null) attributes.addProperty("number", method.number);
        if (method.emsp != null) attributes.addProperty("emsp", method.emsp);
        if (method.active != null) attributes.addProperty("active", method.active);
        json.add("attributes", attributes);
        return json;
    }

    /** The categories of the language (any case), else of the default language. */
    private Router.Reply faq(Router.Request request) {
        String language = request.param("language");
        List<SeedData.FaqCategory> categories = null;
        for (Map.Entry<String, List<SeedData.FaqCategory>> entry : state.seed().faq.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(language)) categories = entry.getValue();
        }
        if (categories == null) categories = state.seed().faq.get(state.seed().defaultFaqLanguage);
        JsonArray reply = new JsonArray();
        if (categories != null) {
            for (SeedData.FaqCategory category : categories) {
                JsonArray faqs = new JsonArray();
                for (SeedData.FaqQuestion question : category.faqs) {
                    JsonObject q = new JsonObject();
                    q.addProperty("question", question.question);
                    q.addProperty("content", question.content);
                    faqs.add(q);
                }
                JsonObject c = new JsonObject();
                c.addProperty("name", category.name);
                c.add("faqs", faqs);
                reply.add(c);
            }
        }
        return Router.Reply.ok(reply);
    }
}
