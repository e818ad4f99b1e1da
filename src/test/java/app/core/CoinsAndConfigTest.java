/*
 * Before each test, a fresh temporary catalogue is written whose config.json holds the two coin
 * API URLs, start_coins 40 and watch_ad_coin 25. ContentServer is started on that catalogue,
 * FirebaseRemoteConfig is pointed at it through a system property, and the config is fetched and
 * activated. The tests then check that served values win over local defaults, that the ${server}
 * placeholder comes back as the server's base URL, and that CoinPrefs credits are added to the
 * balance the server holds for the device id. The static waitFor runs the main looper between
 * checks, because fetches and HTTP replies arrive asynchronously.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import replacement.ContentServer;

/** Remote config read from the replacement server, and the coin account kept there per device id. */
@RunWith(RobolectricTestRunner.class)
public class CoinsAndConfigTest {
    /**
     * Started anew before each test and stopped after it, so no balance or config carries over.
     */
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        // A new temporary directory per test keeps each server's files apart.
        File catalogue = Files.createTempDirectory("catalogue").toFile();
        Files.writeString(new File(catalogue, "config.json").toPath(), "{\"get_coin_api\": \"${server}get_coin_api\","
                + " \"add_coin_api\": \"${server}add_coin_api\", \"start_coins\": \"40\", \"watch_ad_coin\": \"25\"}");
        // baseUrl() ends in a slash, since paths such as get_coin_api are appended to it directly.
        server = ContentServer.start(catalogue, 0);
        // Set before the fetch below, so that the fetch goes to this server.
        System.setProperty(FirebaseRemoteConfig.SERVER_PROPERTY, server.baseUrl());
        // Local defaults: watch_ad_coin 50 is overridden by the served 25, while all_btn_clk is
        // not served and keeps its default of 1.
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("watch_ad_coin", "50");
        defaults.put("all_btn_clk", "1");
        RemoteConfig.ensureConfigLoaded();
        RemoteConfig.remoteConfig.setDefaultsAsync(defaults);
        Task<Boolean> fetch = RemoteConfig.remoteConfig.fetchAndActivate();
        // fetchAndActivate finishes off the test thread, so the main looper is run until the task
        // completes.
        waitFor(fetch::isComplete);
        assertTrue(fetch.isSuccessful());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void configValuesComeFromTheServerOverTheDefaults() {
        // The served 25, not the default 50.
        assertEquals(25, RemoteConfig.getWatchAdCoin());
        assertEquals(1, RemoteConfig.getAllButtonClicks());
        assertEquals(server.baseUrl() + "get_coin_api", RemoteConfig.getCoinApiUrl());
    }

    @Test
    public void creditedCoinsAreAddedToTheServerBalanceAndStored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The coin account on the server is keyed by this android_id.
        android.provider.Settings.Secure.putString(activity.getContentResolver(), "android_id", "device-1");
        CoinPrefs.setCoins(activity, 3);
        // Crediting 10 starts from the server balance (start_coins 40), not from the local 3,
        // which gives the 50 below.
        CoinPrefs.fetchCoins(activity, 10);
        waitFor(() -> CoinPrefs.getCoinBalance(activity) == 50);
        // the new total goes back to the coin server: a second credit starts from it
        waitFor(() -> serverBalance(activity).equals("[{\"Coin\":\"50\"}]"));
        // Starts from the stored 50: 50 + 5 = 55.
        CoinPrefs.fetchCoins(activity, 5);
        waitFor(() -> CoinPrefs.getCoinBalance(activity) == 55);
    }

    /**
     * Posts d_ID=<android_id> to get_coin_api and returns the trimmed reply, for example
     * [{"Coin":"50"}].
     */
    private String serverBalance(Activity activity) {
        try {
            String id = android.provider.Settings.Secure.getString(activity.getContentResolver(), "android_id");
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "get_coin_api").openConnection();
            // With output enabled, the form body is sent as a POST.
            c.setDoOutput(true);
            c.getOutputStream().write(("d_ID=" + id).getBytes());
            return new String(c.getInputStream().readAllBytes()).trim();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Polls for up to 10 s and fails with "timed out" after that; each round runs the queued
     * main-looper work and then sleeps 10 ms so background threads can move on.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
