// A small working replacement for Firebase Remote Config. Values are the defaults overlaid by the
// values fetched from the replacement server: fetchAndActivate() reads GET {server}config, where
// {server} is the Java system property "app.server" (e.g. "http://127.0.0.1:8080/"). When the
// property is unset or the server cannot be reached, the task fails and the defaults stay.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Unlike Firebase, getInstance needs no initialised FirebaseApp, and the settings and defaults
 * calls take effect before they return an already completed task. The fetch also uses fixed 5 s
 * connect and 10 s read timeouts instead of a configurable fetch timeout.
 */
public class FirebaseRemoteConfig {
    public static final String SERVER_PROPERTY = "app.server";
    private static FirebaseRemoteConfig instance;

    private volatile Map<String, String> defaults = new HashMap<>();
    private volatile Map<String, String> activated = new HashMap<>();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        Map<String, String> copy = new HashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            copy.put(e.getKey(), v instanceof byte[] ? new String((byte[]) v, StandardCharsets.UTF_8) : String.valueOf(v));
        }
        defaults = copy;
        return Tasks.forResult(null);
    }

    // Completes (on a background thread) with true when the fetched values differ from the active ones.
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        Thread thread = new Thread(() -> {
            try {
                Map<String, String> values = fetchValues();
                boolean changed = !values.equals(activated);
                activated = values;
                source.setResult(changed);
            } catch (Exception e) {
                source.setException(e);
            }
        }, "remote-config-fetch");
        thread.setDaemon(true);
        thread.start();
        return source.getTask();
    }

    public String getString(String key) {
        String value = activated.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> fetchValues() throws Exception {
        String server = System.getProperty(SERVER_PROPERTY, "");
        if (server.isEmpty()) throw new IOException("system property " + SERVER_PROPERTY + " is not set");
        HttpURLConnection connection = (HttpURLConnection) new URL(server + (server.endsWith("/") ? "" : "/") + "config").openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != 200) throw new IOException("config fetch: HTTP " + connection.getResponseCode());
            JSONObject json = new JSONObject(read(connection.getInputStream()));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.optString(key));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }
}
