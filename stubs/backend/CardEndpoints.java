/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * Cards of a device: a credit card is checked and authorised through the stand-in's Adyen checkout
 * (api/adyen/checkout/v71/payments: the card fields arrive encrypted as JWE with the merchant's public key,
 * are decrypted with the seed's private key and validated: Luhn number, expiry not past, security code) and
 * then stored with POST payments under its recurring reference; a charge card is activated by its number
 * (api/emsp-tokens/pub/mobile/pendingAssignments).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

final class CardEndpoints {

    /** A card the checkout authorised, waiting to be stored by POST payments. */
    private static final class Authorised {
        final String shopperReference;
        final String brand;
        final String lastFour;

        Authorised(String shopperReference, String brand, String lastFour) {
            this.shopperReference = shopperReference;
            this.brand = brand;
            this.lastFour = lastFour;
        }
    }

    private final BackendState state;
    private final Map<String, Authorised> authorised = new HashMap<>();

    CardEndpoints(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("POST", "api/adyen/checkout/v71/payments", this::checkout);
        router.add("POST", "payments", this::addPayment);
        router.add("GET", "api/emsp-tokens/pub/mobile/pendingAssignments", this::pendingAssignments);
        router.add("PATCH", "api/emsp-tokens/pub/mobile/pendingAssignments", this::assignCard);
    }

    private Router.Reply checkout(Router.Request request) {
        JsonObject body = request.json();
        JsonObject method = body.getAsJsonObject("paymentMethod");
        if (!state.seed().adyen.merchantAccount.equals(DeviceEndpoints.string(body, "merchantAccount")) || method == null) {
            throw new Router.Failure(422, "unknown merchant account or no payment method");
        }
        String number = decrypt(DeviceEndpoints.string(method, "encryptedCardNumber"), "number");
        String month = decrypt(DeviceEndpoints.string(method, "encryptedExpiryMonth"), "expiryMonth");
        String year = decrypt(DeviceEndpoints.string(method, "encryptedExpiryYear"), "expiryYear");
        String cvc = decrypt(DeviceEndpoints.string(method, "encryptedSecurityCode"), "cvc");
        String brand = brand(number);
        String refusal = !luhn(number) ? "Invalid Card Number"
                : expired(month, year) ? "Expired Card"
                : brand == null ? "Not supported"
                : !cvc.matches(brand.equals("amex") ? "\\d{4}" : "\\d{3}") ? "CVC Declined" : null;
        JsonObject reply = new JsonObject();
        reply.addProperty("pspReference", UUID.randomUUID().toString());
        if (refusal != null) {
            reply.addProperty("resultCode", "Refused");
            reply.addProperty("refusalReason", refusal);
            return Router.Reply.ok(reply);
        }
        String reference = UUID.randomUUID().toString();
        String shopper = DeviceEndpoints.string(body, "shopperReference");
        synchronized (authorised) {
            authorised.put(reference, new Authorised(shopper, brand, number.substring(number.length() - 4)));
        }
        JsonObject additional = new JsonObject();
        additional.addProperty("recurring.recurringDetailReference", reference);
        additional.addProperty("recurring.shopperReference", shopper);
        additional.addProperty("cardSummary", number.substring(number.length() - 4));
        additional.addProperty("paymentMethod", brand);
        reply.addProperty("resultCode", "Authorized");
        reply.add("additionalData", additional);
        return Router.Reply.ok(reply);
    }

    /** Stores an authorised card (its recurring reference as token) as the device's ADYEN payment method. */
    private Router.Reply addPayment(Router.Request request) {
        JsonObject body = request.json();
        Authorised card;
        synchronized (authorised) {
            card = authorised.get(DeviceEndpoints.string(body, "token"));
            if (card == null || !card.shopperReference.equals(DeviceEndpoints.string(body, "shopperReference"))) {
                return Router.Reply.error(404, "no authorised card for this token");
            }
            authorised.remove(DeviceEndpoints.string(body, "token"));
        }
        synchronized (state) {
            BackendState.Device device = DeviceEndpoints.requireDevice(state, request);
            SeedData.PaymentMethod method = new SeedData.PaymentMethod();
            method.hashToken = UUID.randomUUID().toString();
            method.type = "ADYEN";
            method.creditCardType = card.brand.equals("mc") ? "MASTERCARD" : card.brand.toUpperCase(Locale.ROOT);
            method.name = DeviceEndpoints.string(body, "name");
            method.displayName = "**** " + card.lastFour;
            method.number = card.lastFour;
            method.emailAddress = DeviceEndpoints.string(body, "email");
            device.paymentMethods.add(method);
            SeedData.Account account = state.account(device.account);
            if (account != null) account.paymentMethods.add(method);
            return Router.Reply.ok(AccountEndpoints.paymentJson(method));
        }
    }

    /** The device's charge cards still waiting for activation. */
    private Router.Reply pendingAssignments(Router.Request request) {
        int pending = 0;
        synchronized (state) {
            for (SeedData.PaymentMethod method : DeviceEndpoints.requireDevice(state, request).paymentMethods) {
                if ("CHARGECARD".equals(method.type) && Boolean.FALSE.equals(method.active)) pending++;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("pendingAssignments", pending);
        reply.add("ongoingAssignments", new JsonArray());
        return Router.Reply.ok(reply);
    }

    /** Activates the device's charge card with this number (spaces and case ignored). */
    private Router.Reply assignCard(Router.Request request) {
        String number = DeviceEndpoints.string(request.json(), "cardNumber");
        if (number == null) return Router.Reply.error(400, "no cardNumber");
        synchronized (state) {
            for (SeedData.PaymentMethod method : DeviceEndpoints.requireDevice(state, request).paymentMethods) {
                if ("CHARGECARD".equals(method.type) && method.number != null
                        && method.number.replace(" ", "").equalsIgnoreCase(number.replace(" ", ""))) {
                    method.active = true;
                    return Router.Reply.ok(new JsonObject());
                }
            }
        }
        return Router.Reply.error(404, "no charge card " + number);
    }

    /** A compact JWE (RSA-OAEP-256, A256GCM) opened with the seed's private key; the field's value. */
    private String decrypt(String jwe, String field) {
        if (jwe == null) throw new Router.Failure(422, "no " + field);
        try {
            String[] parts = jwe.split("\\.");
            Base64.Decoder b64 = Base64.getUrlDecoder();
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(state.seed().adyen.privateKey)));
            Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            rsa.init(Cipher.DECRYPT_MODE, key,
                    new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
            byte[] contentKey = rsa.doFinal(b64.decode(parts[1]));
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(contentKey, "AES"), new GCMParameterSpec(128, b64.decode(parts[2])));
            aes.updateAAD(parts[0].getBytes(StandardCharsets.US_ASCII));
            byte[] cipherText = b64.decode(parts[3]);
            byte[] tag = b64.decode(parts[4]);
            byte[] sealed = new byte[cipherText.length + tag.length];
            System.arraycopy(cipherText, 0, sealed, 0, cipherText.length);
            System.arraycopy(tag, 0, sealed, cipherText.length, tag.length);
            JsonObject payload = JsonParser.parseString(new String(aes.doFinal(sealed), StandardCharsets.UTF_8)).getAsJsonObject();
            return payload.get(field).getAsString();
        } catch (Exception e) {
            throw new Router.Failure(422, "cannot decrypt " + field);
        }
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static boolean expired(String month, String year) {
        try {
            int m = Integer.parseInt(month);
            int y = Integer.parseInt(year);
            if (y < 100) y += 2000;
            Calendar now = Calendar.getInstance();
            return m < 1 || m > 12 || y * 12 + m < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** The scheme the checkout accepts by the number's prefix: visa, mc or amex; else null. */
    private static String brand(String number) {
        if (number.startsWith("4")) return "visa";
        if (number.matches("(5[1-5]|2[2-7]).*")) return "mc";
        if (number.matches("3[47].*")) return "amex";
        return null;
    }
}
