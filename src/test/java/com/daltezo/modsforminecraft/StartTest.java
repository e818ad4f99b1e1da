/*
 * Runs the launcher splash, BlankActivity, under Robolectric against one class-wide content server
 * and follows it to home. The main test checks the first-run privacy dialog and its two links. It
 * then checks a later launch from the daily notification, confirming the coin gift by querying the
 * server's coin endpoint directly. A second test covers the splash's no-network retry dialog and
 * its handling of an unparsable purchase SKU config.
 */
package com.daltezo.modsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import app.core.AppUtils;
import app.core.RemoteConfig;
import replacement.ContentServer;

/** J1: launcher -> splash -> home; first run privacy dialog, later run start interstitial and coin gift. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Shared by every test in the class; started once before them and stopped once after them.
     */
    static ContentServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = AppHost.serve(AppHost.catalogue("splash_purchase_hide_show", "0"));
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void newProcess() {
        // splashState is static, so a value left by an earlier launch would change what the splash
        // does.
        BlankActivity.splashState = 0;
        AppHost.setDeviceId("start-device");
    }

    static Activity launch(Intent intent) {
        Robolectric.buildActivity(BlankActivity.class, intent).setup();
        // Returns the next activity the splash starts within 15 s, or null when none starts.
        return AppHost.next(15000);
    }

    static String serverCoins(String device) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "get_coin_api").openConnection();
        // Enabling output makes HttpURLConnection send a POST; the body is the form field d_ID
        // holding the device id.
        c.setDoOutput(true);
        c.getOutputStream().write(("d_ID=" + device).getBytes());
        return new String(c.getInputStream().readAllBytes());
    }

    @Test
    public void launcherToHome_firstRunPrivacy_laterRunGift() throws Exception {
        Activity home = launch(new Intent(RuntimeEnvironment.getApplication(), BlankActivity.class));
        assertTrue(home instanceof MainActivity);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        Spanned text = (Spanned) ((TextView) privacy.findViewById(R.id.description)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The description must hold exactly two links, checked in order: privacy policy first,
        // then terms of use, each opening its remote-config URL.
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(privacy.findViewById(R.id.description));
            Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(RemoteConfig.remoteConfig.getString(i == 0 ? "privacy_policy" : "terms_use_link"), view.getDataString());
            assertEquals(i == 0 ? "Privacy Policy" : "Terms of use", text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
        }
        privacy.findViewById(R.id.accept).performClick();
        AppHost.waitFor(() -> false, 500);
        assertFalse(privacy.isShowing());
        // Accepting records first = 1, the flag later runs use to skip this dialog.
        assertEquals(1, home.getSharedPreferences(home.getString(R.string.app_name), Context.MODE_PRIVATE).getInt("first", 0));
        home.finish();

        // A later run, from the daily notification with 10 coins: no privacy dialog, the start
        // interstitial (no fill) goes straight on to the gift dialog; the coins reach the coin server.
        ShadowDialog.reset();
        BlankActivity.splashState = 0;
        // The device starts with 100 coins, so after the 10-coin gift the server should hold 100 +
        // 10 = 110.
        assertEquals("[{\"Coin\":\"100\"}]", serverCoins("start-device"));
        Activity later = launch(new Intent(RuntimeEnvironment.getApplication(), BlankActivity.class).putExtra("Noti_coin", 10));
        assertTrue(later instanceof MainActivity);
        assertTrue(AppHost.waitFor(() -> AppHost.shownText(later).contains("You have received 10 Coins"), 5000));
        // The coins reach the server asynchronously, so the check polls, wrapping the checked
        // exception to fit the lambda.
        assertTrue(AppHost.waitFor(() -> {
            try {
                return serverCoins("start-device").equals("[{\"Coin\":\"110\"}]");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, 5000));
    }

    /** Splash error paths: no network waits on "retry"; unparsable splash_purchase_sku_json goes home once. */
    @Test
    public void splash_noNetworkRetry_badSkuJsonHomeOnce() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so it can be restored once the retry dialog is verified.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the splash shows a retry dialog and starts nothing, which is
        // checked for 1.5 s.
        shadowOf(cm).setActiveNetworkInfo(null);
        BlankActivity splash = Robolectric.buildActivity(BlankActivity.class).setup().get();
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        assertNull(AppHost.next(1500));
        shadowOf(cm).setActiveNetworkInfo(network);

        ContentServer bad = AppHost.serve(AppHost.catalogue("splash_purchase_hide_show", "1", "splash_purchase_sku_json", "premium_data: none"));
        try {
            AppHost.waitFor(() -> AppUtils.adsRemoved, 10000);
            // Refetches so the unparsable value is active before retry is pressed.
            RemoteConfig.remoteConfig.fetchAndActivate();
            assertTrue(AppHost.waitFor(() -> RemoteConfig.remoteConfig.getString("splash_purchase_sku_json").equals("premium_data: none"), 10000));
            retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Activity home = AppHost.next(15000);
            assertTrue(home instanceof MainActivity);
            assertTrue(splash.isFinishing());
            // No second activity may start within 3 s: the parse failure leads home only once.
            assertNull(AppHost.next(3000));
        } finally {
            bad.stop();
            // Points the app.server property back at the class server, so later tests use it.
            System.setProperty("app.server", server.baseUrl());
        }
    }
}
