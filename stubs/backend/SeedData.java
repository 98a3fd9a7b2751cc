/*
 * Part of the local backend stand-in used to run the app under Robolectric: not the real backend.
 * The shape of the seed data file (backend-data.json next to this class) and its loader.
 */
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SeedData {

    /** Where the file is looked for, relative to the working directory and its parents. */
    static final String FILE = "stubs/backend/backend-data.json";
    /** The class path name, used when the file is packaged as a resource. */
    static final String RESOURCE = "/backend/backend-data.json";
    /** A system property that names another data file. */
    static final String PROPERTY = "backend.data";

    String about;
    /** When set, every request must carry it in Ocp-Apim-Subscription-Key. */
    String subscriptionKey;
    Versions versions = new Versions();
    List<Location> locations = new ArrayList<>();
    List<Account> accounts = new ArrayList<>();
    /** The app's client id at the login provider (auth-config). */
    String clientId;
    String defaultFaqLanguage = "EN";
    Map<String, List<FaqCategory>> faq = new LinkedHashMap<>();
    /** The amount authorised before a charging session, per location country (BillingEndpoints). */
    Map<String, String> moneyAuthorizations = new LinkedHashMap<>();
    /** The stand-in's Adyen checkout: the registration merchant account and its card-encryption private key (PKCS#8, Base64). */
    Adyen adyen;

    static final class Adyen {
        String merchantAccount;
        String privateKey;
    }

    static final class Versions {
        long currentApiVersion;
        long lastSupportedApiVersion;
        long androidCurrent;
        long androidLastSupported;
        List<AppMeta> supportedApps = new ArrayList<>();
    }

    static final class AppMeta {
        String appId;
        String storeUri;
        String migrationStoreUri;
        String migrationDate;
    }

    /** A charging location (station) with its points. */
    static final class Location {
        long stationId;
        String stationUuid;
        String stationName;
        String operator;
        String subOperator;
        String owner;
        String address;
        String city;
        String postalCode;
        String country;
        double latitude;
        double longitude;
        String category;
        List<OpeningTime> openingHours = new ArrayList<>();
        Tariff tariff;
        List<Point> points = new ArrayList<>();
    }

    static final class OpeningTime {
        String dayName;
        String openingHours;
    }

    static final class Tariff {
        String currency;
        String perKwh;
        String perMinute;
        String perSession;
    }

    static final class Point {
        long id;
        String uuid;
        String evseId;
        String visualId;
        String name;
        String displayName;
        String description;
        String status;
        boolean remoteChargingPossible;
        boolean canReportIssues;
        boolean googlePay;
        boolean creditCard;
        boolean chargeCard;
        List<String> allowedEmsps;
        List<Connector> connectors = new ArrayList<>();
    }

    static final class Connector {
        long id;
        int power;
        String type;
    }

    /** A user of the platform; BackendState.login links it to a device. */
    static final class Account {
        String username;
        String password;
        List<PaymentMethod> paymentMethods = new ArrayList<>();
        /** The account's own charging stations, as StationEndpoints keeps them. */
        List<com.google.gson.JsonObject> stations = new ArrayList<>();
    }

    static final class PaymentMethod {
        String hashToken;
        String type;
        String creditCardType;
        String displayName;
        String name;
        String emailAddress;
        String rfid;
        String number;
        String emsp;
        Boolean active;

        /** A charge card that can charge: not one still waiting for its activation. */
        boolean isActivatedChargeCard() {
            return "CHARGECARD".equals(type) && !Boolean.FALSE.equals(active);
        }
    }

    static final class FaqCategory {
        String name;
        List<FaqQuestion> faqs = new ArrayList<>();
    }

    static final class FaqQuestion {
        String question;
        String content;
    }

    /** Reads the file named by the system property, else the class path resource, else {@link #FILE}. */
    static SeedData load() throws IOException {
        String named = System.getProperty(PROPERTY);
        if (named != null && !named.isEmpty()) return load(Paths.get(named));
        InputStream resource = SeedData.class.getResourceAsStream(RESOURCE);
        if (resource != null) {
            try (Reader reader = new InputStreamReader(resource, StandardCharsets.UTF_8)) {
                return parse(reader);
            }
        }
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve(FILE);
            if (Files.isRegularFile(candidate)) return load(candidate);
            dir = dir.getParent();
        }
        throw new IOException("seed data not found: " + FILE + " (or set -D" + PROPERTY + "=path)");
    }

    static SeedData load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return parse(reader);
        }
    }

    private static SeedData parse(Reader reader) {
        SeedData data = new Gson().fromJson(reader, SeedData.class);
        if (data == null) throw new IllegalArgumentException("empty seed data");
        return data;
    }
}
