/*
 * Serves a catalogue with the app-open ad on, the splash purchase screen and start interstitial
 * off, an ad gate every 2 clicks, and daily limits switched on with each request limit at 1. The
 * tests then drive the splash, home, map and skin screens. StandIn.fill decides whether the ad SDK
 * returns ads, StandIn.earnReward decides whether a rewarded ad pays out, and StandIn.shown counts
 * the full-screen ads shown. Each test starts from cleared static ad state and first waits for
 * AppUtils.adsRemoved to become true. config() swaps in another served config partway through a
 * test, and @After points the config property back at the class server. AppHost.waitFor(() ->
 * false, ms) has a condition that never holds, so it just lets that much time pass.
 */
package com.daltezo.modsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.daltezo.modsforminecraft.Ads.AppOpenManager;
import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.Mods.activity.Map_Activity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.helper.AdHelper;
import app.ads.listeners.RewardAdManager;
import app.core.AppUtils;
import app.core.CoinPrefs;

import replacement.ContentServer;

/** J23: the app's ads through AdHelper, AppOpenManager and RewardAdManager on the ad SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    static ContentServer server;

    @BeforeClass
    public static void serve() throws Exception {
        // Key/value pairs laid over the catalogue's config for the whole class.
        server = AppHost.serve(AppHost.catalogue("start_Open_App", "1", "splash_purchase_hide_show", "0", "startint", "0",
                "all_btn_clk", "2", "int_bnr_limit_onoff", "1", "int_request_limit", "1", "banner_request_limit", "1",
                "native_request_limit", "1"));
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void ready() {
        // These statics outlive an activity, and one test's ad or splash state would otherwise
        // carry into the next.
        BlankActivity.splashState = 0;
        BlankActivity.isLoading = false;
        AppOpenManager.isShowingAd = false;
        AppOpenManager.showCount = 0;
        AdHelper.interstitialAd = null;
        RewardAdManager.rewardedAd = null;
        RewardAdManager.rewardedInterstitialAd = null;
        // Waits up to 10 s.
        assertTrue(AppHost.waitFor(() -> AppUtils.adsRemoved, 10000));
    }

    @After
    public void reset() {
        // Resets the SDK's fill, reward and shown count, and the store's products and purchases.
        StandIn.reset();
        com.android.billingclient.api.StandInStore.clear();
    }

    /** Home, not the first run: the privacy dialog is already accepted. */
    static MainActivity home() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // "first" = 1 in the prefs named after app_name marks the privacy dialog as already
        // accepted.
        app.getSharedPreferences(app.getString(R.string.app_name), 0).edit().putInt("first", 1).apply();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void appOpenAtTheSplashAndOnReturnToTheForeground() throws Exception {
        // the host does not create the manifest's lifecycle-process provider, which starts ProcessLifecycleOwner
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
        // Leaves only one AppOpenManager listening, so a return to the foreground is counted once.
        onlyThisProcesssAppOpenManager();
        StandIn.fill = true;
        ActivityController<BlankActivity> splash = Robolectric.buildActivity(BlankActivity.class).setup();
        // The app-open ad is shown and closed at the splash before home is started.
        Intent next = started(10000);
        assertEquals("app-open ad shown at the splash, then home", 1, StandIn.shown);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Going to the background and back (pause, stop, then start, resume after 1.5 s) should
        // show a second app-open ad.
        splash.pause().stop();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, next).setup();
        AppHost.waitFor(() -> false, 1000);
        home.pause().stop();
        AppHost.waitFor(() -> false, 1500);
        home.start().resume();
        AppHost.waitFor(() -> false, 1000);
        assertEquals("app-open ad on return to the foreground", 2, StandIn.shown);
        // never over another full-screen ad: an interstitial is held
        com.google.android.gms.ads.interstitial.InterstitialAd.load(home.get(), "", null,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        AdHelper.interstitialAd = ad;
                    }
                });
        assertTrue(AppHost.waitFor(() -> AdHelper.interstitialAd != null, 2000));
        home.pause().stop();
        AppHost.waitFor(() -> false, 1500);
        home.start().resume();
        AppHost.waitFor(() -> false, 1000);
        assertEquals("none over a held interstitial", 2, StandIn.shown);
        // Both the fill and the held interstitial are removed, so the next return finds no ad at
        // all.
        StandIn.fill = false;
        AdHelper.interstitialAd = null;
        home.pause().stop();
        AppHost.waitFor(() -> false, 1500);
        home.start().resume();
        AppHost.waitFor(() -> false, 1000);
        assertEquals("no fill: no ad, home stays", 2, StandIn.shown);
        assertFalse(home.get().isFinishing());
    }

    /** Earlier tests' applications left their AppOpenManagers on the one ProcessLifecycleOwner: keep the last. */
    static void onlyThisProcesssAppOpenManager() throws Exception {
        // Reads LifecycleRegistry's private mObserverMap by reflection to list the observers.
        androidx.lifecycle.LifecycleRegistry registry = (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        java.lang.reflect.Field field = androidx.lifecycle.LifecycleRegistry.class.getDeclaredField("mObserverMap");
        field.setAccessible(true);
        java.util.List<androidx.lifecycle.LifecycleObserver> managers = new java.util.ArrayList<>();
        for (java.util.Map.Entry<androidx.lifecycle.LifecycleObserver, ?> e : (Iterable<java.util.Map.Entry<androidx.lifecycle.LifecycleObserver, ?>>) field.get(registry)) managers.add(e.getKey());
        // Removes every observer except the final one in the map's order; with an empty map, size
        // - 1 is -1 and nothing is removed.
        for (int i = 0; i < managers.size() - 1; i++) registry.removeObserver(managers.get(i));
    }

    static Intent started(long ms) {
        Intent[] next = new Intent[1];
        // The application's shadow sees activities started from any context, not only from one
        // activity.
        AppHost.waitFor(() -> (next[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, ms);
        // Fails when nothing was started within ms.
        assertNotNull(next[0]);
        return next[0];
    }

    @Test
    public void noAppOpenAdTheSplashGoesOn() {
        // Without fill the splash still goes on to home, and does so again on a second splash in
        // the same process.
        Robolectric.buildActivity(BlankActivity.class).setup();
        assertTrue(AppHost.next(10000) instanceof MainActivity);
        assertEquals(0, StandIn.shown);
        // a later splash in the same process (a notification tap) goes on too
        Robolectric.buildActivity(BlankActivity.class).setup();
        assertTrue(AppHost.next(10000) instanceof MainActivity);
    }

    /** Another config for the rest of a test: a new server on the catalogue with these values, fetched. */
    ContentServer extra;

    void config(String... keyValues) throws Exception {
        // Only one extra server runs at a time.
        if (extra != null) extra.stop();
        extra = AppHost.serve(AppHost.catalogue(keyValues));
        // Fetches and activates from the new server, waiting up to 5 s.
        com.google.android.gms.tasks.Task<Boolean> fetch = app.core.RemoteConfig.remoteConfig.fetchAndActivate();
        assertTrue(AppHost.waitFor(fetch::isComplete, 5000));
    }

    @After
    public void stopExtra() {
        if (extra != null) extra.stop();
        // Puts the config server property back on the class server for the next test.
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.SERVER_PROPERTY, server.baseUrl());
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed or missing dialog gives null.
        return d != null && d.isShowing() ? d : null;
    }

    /** Back on home: the exit interstitial (loading dialog, ad), then the rate dialog with its native. */
    @Test
    public void exitInterstitialThenTheRateDialogWithItsNative() {
        StandIn.fill = true;
        MainActivity home = home();
        AppHost.waitFor(() -> false, 1000);
        // Back press: the "Ads loading.." dialog, then the interstitial, then the rate dialog,
        // whose native template shows "Test ad".
        home.onBackPressed();
        assertTrue(AppHost.shownText(home).contains("Ads loading.."));
        AppHost.waitFor(() -> false, 1000);
        assertEquals("closed ad -> rate dialog", 1, StandIn.shown);
        assertTrue(AppHost.shownText(home).contains("Exit App"));
        TemplateView native1 = dialog().findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, native1.getVisibility());
        assertTrue(AppHost.text(native1).contains("Test ad"));
        dialog().dismiss();
        StandIn.fill = false;
        // Without fill the rate dialog still opens, the count stays at 1 and the native box is
        // hidden.
        home.onBackPressed();
        AppHost.waitFor(() -> false, 1000);
        assertEquals("no ad -> rate dialog", 1, StandIn.shown);
        assertTrue(AppHost.shownText(home).contains("Exit App"));
        assertEquals(View.GONE, dialog().findViewById(R.id.my_template).getVisibility());
    }

    static Map_Activity mapScreen() {
        // The maps category, page "1".
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Map_Activity.class)
                .putExtra("category", "maps").putExtra("name", "Maps").putExtra("page", "1");
        Map_Activity screen = Robolectric.buildActivity(Map_Activity.class, intent).setup().get();
        // Gives the banner half a second to load.
        AppHost.waitFor(() -> false, 500);
        return screen;
    }

    @Test
    public void bannerInTheScreensAdViewContainer() {
        StandIn.fill = true;
        Map_Activity screen = mapScreen();
        // The banner is added as the first child of the adView container.
        assertTrue(((ViewGroup) screen.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.adView1).getVisibility());
        StandIn.fill = false;
        // Without fill the adView1 box is set to GONE.
        assertEquals("no fill (also for ad_b_bf): the box goes", View.GONE, mapScreen().findViewById(R.id.adView1).getVisibility());
    }

    /** Skin screen, "install": the reward dialog, then the rewarded (interstitial) ad by reward_methode. */
    @Test
    public void rewardedAdsBeforeASkinInstall() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A skin with pack skins1 and position "1"; typePos 4 and an empty flags map go in with
        // it.
        com.daltezo.modsforminecraft.Mods.ui.Addons skin = new com.daltezo.modsforminecraft.Mods.ui.Addons();
        skin.setPack("skins1");
        skin.setPosition("1");
        Intent intent = new Intent(app, com.daltezo.modsforminecraft.MCPE.Activity.SkinsPreviewActivity.class)
                .putExtra("addons", skin).putExtra("title", "Skin").putExtra("type", "skins").putExtra("typePos", 4)
                .putExtra("remove_ads_button_hide_show", new java.util.HashMap<String, String>());
        com.daltezo.modsforminecraft.MCPE.Activity.SkinsPreviewActivity screen =
                Robolectric.buildActivity(com.daltezo.modsforminecraft.MCPE.Activity.SkinsPreviewActivity.class, intent).setup().get();
        // Each reward_methode shows two ads (earned and closed early) and none without fill, so 2
        // passes give the 4 below.
        for (String methode : new String[] {"1", "2"}) {
            config("reward_hide_show_run", "1", "reward_methode", methode);
            StandIn.fill = true;
            StandIn.earnReward = true;
            watch(screen);
            assertEquals("earned -> install screen (" + methode + ")", "InstallActivity", started(3000).getComponent().getShortClassName().replaceAll(".*\\.", ""));
            StandIn.earnReward = false;
            watch(screen);
            assertEquals("closed early -> Try again", "Try again", ShadowToast.getTextOfLatestToast());
            StandIn.fill = false;
            // Without fill nothing is shown, and the install screen opens anyway.
            int shown = StandIn.shown;
            watch(screen);
            assertEquals(shown, StandIn.shown);
            assertEquals("no ad -> install screen", "InstallActivity", started(3000).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        assertEquals(4, StandIn.shown);
    }

    static void watch(com.daltezo.modsforminecraft.MCPE.Activity.SkinsPreviewActivity screen) {
        // A stamp far in the past gets past the tap debounce; the toasts are cleared so the check
        // reads only this tap's toast.
        com.daltezo.modsforminecraft.MCPE.Activity.SkinsPreviewActivity.lastClickTime = -100000;
        ShadowToast.reset();
        screen.findViewById(R.id.progress_one_layout).performClick();
        dialog().findViewById(R.id.watch).performClick();
        AppHost.waitFor(() -> false, 1500);
    }

    /** The daily limits (int_bnr_limit_onoff = 1, every *_request_limit 1: counts 0 and 1 get an ad) and the click gate. */
    @Test
    public void dailyLimitsAndTheEveryNClicksGate() throws Exception {
        StandIn.fill = true;
        MainActivity home = home();
        assertTrue(AppHost.waitFor(() -> home.mainAdapter != null && home.mainAdapter.getItemCount() > 0, 5000));
        // With all_btn_clk 2, clicks 2 and 4 show ads (counts 0 and 1 under limit 1); clicks 6 and
        // 8 are over the limit, so 2 ads in all.
        for (int click = 1; click <= 8; click++) {
            home.mainAdapter.showAdThenOpen(0, "Maps", "maps");
            AppHost.waitFor(() -> false, 600);
            // Every click opens the page, with or without an ad.
            assertNotNull("every click opens the page", started(100));
        }
        assertEquals("clicks 2 and 4 (all_btn_clk 2) with ads, then the interstitial limit", 2, StandIn.shown);
        home.onBackPressed();
        AppHost.waitFor(() -> false, 1000);
        // The home native used count 0, and the first rate dialog uses count 1.
        assertEquals("home native (count 0), rate dialog native (count 1)", View.VISIBLE, dialog().findViewById(R.id.my_template).getVisibility());
        dialog().dismiss();
        home.onBackPressed();
        AppHost.waitFor(() -> false, 1000);
        // A second rate dialog is at count 2, over the limit, so its native box is hidden.
        assertEquals(View.GONE, dialog().findViewById(R.id.my_template).getVisibility());
        dialog().dismiss();
        // Banners at counts 0 and 1 show; the third map screen is at count 2 and hides its box.
        assertEquals(View.VISIBLE, mapScreen().findViewById(R.id.adView1).getVisibility());
        assertEquals(View.VISIBLE, mapScreen().findViewById(R.id.adView1).getVisibility());
        assertEquals(View.GONE, mapScreen().findViewById(R.id.adView1).getVisibility());
        // all_btn_clk 0 turns off the click gate and int_bnr_limit_onoff 0 turns off the daily
        // limits.
        config("all_btn_clk", "0", "int_bnr_limit_onoff", "0");
        home.onBackPressed();
        AppHost.waitFor(() -> false, 1000);
        // With the limit off, the exit interstitial shows again: 2 + 1 = 3.
        assertEquals("limit switched off", 3, StandIn.shown);
        for (int click = 1; click <= 3; click++) {
            home.mainAdapter.showAdThenOpen(0, "Maps", "maps");
            // With the gate off no ad is tried, so the page is started within 100 ms with no wait
            // before it.
            assertNotNull("gate off: the page opens at once", started(100));
        }
        assertEquals(3, StandIn.shown);
    }

    /** Purchased: no ad of any kind, every gate passes at once. */
    @Test
    public void purchasedUserSeesNoAd() {
        StandIn.fill = true;
        // A remove_ads subscription in the store, plus the purchased flag, mark the user as having
        // paid.
        com.android.billingclient.api.StandInStore.addPurchase("subs", com.android.billingclient.api.StandInStore.purchase("remove_ads", "t1"));
        CoinPrefs.setPurchased(org.robolectric.RuntimeEnvironment.getApplication(), true);
        Robolectric.buildActivity(BlankActivity.class).setup();
        // The splash goes straight to home.
        assertEquals(MainActivity.class.getName(), started(5000).getComponent().getClassName());
        MainActivity home = home();
        assertTrue(AppHost.waitFor(() -> home.mainAdapter != null && home.mainAdapter.getItemCount() > 0, 5000));
        assertEquals(View.GONE, home.findViewById(R.id.my_template).getVisibility());
        for (int click = 1; click <= 2; click++) {
            home.mainAdapter.showAdThenOpen(0, "Maps", "maps");
            assertNotNull(started(100));
        }
        home.onBackPressed();
        assertEquals(View.GONE, dialog().findViewById(R.id.my_template).getVisibility());
        assertEquals(View.GONE, mapScreen().findViewById(R.id.adView1).getVisibility());
        // No full-screen ad was shown anywhere in this test.
        assertEquals(0, StandIn.shown);
    }
}
