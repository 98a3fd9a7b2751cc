/*
 * Stand-in for firebase-config's FirebaseRemoteConfig (com.google.firebase:firebase-config is not
 * served). Remote Config's server is a Google host that can't be reached here: a fetch activates the
 * values of remote-config.json beside this file (key -> value, as the server would hand them), or of
 * the file the system property remoteconfig.data names. A key with no value reads as Firebase's
 * static default ("", false, 0).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    /** Where the data file is looked for, relative to the working directory and its parents. */
    static final String FILE = "stubs/com/google/firebase/remoteconfig/remote-config.json";
    /** A system property that names another data file. */
    static final String PROPERTY = "remoteconfig.data";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> activeValues = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** True when fetched values were activated: the data file's, or nothing when no file is found. */
    public Task<Boolean> fetchAndActivate() {
        String named = System.getProperty(PROPERTY);
        Path file = named != null && !named.isEmpty() ? Paths.get(named) : null;
        for (Path dir = Paths.get("").toAbsolutePath(); file == null && dir != null; dir = dir.getParent()) {
            if (Files.isRegularFile(dir.resolve(FILE))) file = dir.resolve(FILE);
        }
        if (file == null) return Tasks.forResult(false);
        try (Reader reader = Files.newBufferedReader(file)) {
            Map<String, String> values = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
            synchronized (this) {
                activeValues.clear();
                activeValues.putAll(values);
            }
            return Tasks.forResult(true);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public synchronized String getString(String key) {
        String value = activeValues.get(key);
        return value != null ? value : "";
    }

    public synchronized boolean getBoolean(String key) {
        String value = activeValues.get(key);
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public synchronized long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public synchronized double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
