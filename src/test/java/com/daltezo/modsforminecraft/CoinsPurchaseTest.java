/*
 * Tests the coin and purchase flows against the replacement server and StandInStore. The flows
 * covered are the splash subscription offer, buying and consuming a coin pack, watching ads for
 * coins under a daily cap, the subscriber's store list, the per-device coin account with its
 * stored-balance fallback, and the remove-ads purchase. The server starts once per class on a
 * catalogue that sets start_Open_App to 0, watch_ads_count to 1 and the store rows in STORE. Each
 * test begins with two priced products and zeroed static screen timers, and the store and ad state
 * are cleared afterwards. Balances are read straight from the server's get_coin_api and then
 * compared with what the store screen shows.
 */
package com.daltezo.modsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.StandInStore;
import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;
import com.google.android.gms.ads.StandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.CoinPrefs;
import replacement.ContentServer;

/** J2 splash offer, J15 coin store, J16 coin account, J17 remove-ads subscription. */
@RunWith(RobolectricTestRunner.class)
public class CoinsPurchaseTest {
    /**
     * Shared by every test in the class. coinAccountPerDeviceWithStoredBalanceFallback stops it
     * and calls serve() again, which starts a new server and reassigns this field.
     */
    private static ContentServer server;
    /**
     * plans(n) registers the first n of these in order. Entry i costs i+1 dollars, so premium_year
     * exists only when n is 4.
     */
    private static final String[] PLANS = {"premium_week", "premium_month", "premium_quarter", "premium_year"};

    /** The store's rows: the watch-ad row, the subscription and two coin packs. */
    static final String STORE = ("{'premium_data':[{'title':'Watch ad','imageUrl':'','description':'Collect coins','type':'collect',"
            + "'purchase_key':'collect_coins','coin_cnt':'50'},{'title':'Remove ads','imageUrl':'','description':'No ads','type':'subs',"
            + "'purchase_key':'remove_ads_month','coin_cnt':'0'},{'title':'500 coins','imageUrl':'','description':'A bag','type':'inapp',"
            + "'purchase_key':'coins_500','coin_cnt':'500'},{'title':'2000 coins','imageUrl':'','description':'A chest','type':'inapp',"
            + "'purchase_key':'coins_2000','coin_cnt':'2000'}]}").replace('\'', '"');

    @BeforeClass
    public static void serve() throws Exception {
        // Started before any test builds a screen, so the config the app fetches points at this
        // server.
        server = AppHost.serve(AppHost.catalogue("start_Open_App", "0", "watch_ads_count", "1", "purchase_activity_sku_json", STORE));
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void store() {
        // Only these two products are priced by default. coins_2000 has a row in STORE but no
        // product unless a test adds one, as subscriberStoreListsEveryCoinPackAndNoWatchRow does.
        StandInStore.setProduct("remove_ads_month", "subs", 1990000, "$1.99", "Remove ads", "No ads for a month");
        StandInStore.setProduct("coins_500", "inapp", 990000, "$0.99", "500 coins", "A bag of coins");
        // These fields are static, so without this reset a value stored by an earlier test would
        // carry into the next one.
        BlankActivity.splashState = 0;
        MainActivity.lastExitTime = 0;
        PremiumActivity.lastClickTime = 0;
    }

    @After
    public void reset() {
        StandInStore.clear();
        StandIn.reset();
    }

    private static void plans(int n) {
        // Prices are given in micros. For n = 3 this gives premium_week at 1000000 ($1.00),
        // premium_month at 2000000 ($2.00) and premium_quarter at 3000000 ($3.00).
        for (int i = 0; i < n; i++) StandInStore.setProduct(PLANS[i], "subs", (i + 1) * 1000000L, "$" + (i + 1) + ".00", "Plan " + PLANS[i], "");
    }

    /** The launcher, as the app starts it (Noti_coin as the daily notification sends it); the screen it opens. */
    private static Activity launch(int notiCoin) {
        // The launcher itself is not returned. The test cares about the screen it starts, which is
        // awaited for up to 15 s.
        Robolectric.buildActivity(BlankActivity.class, new Intent().putExtra("Noti_coin", notiCoin)).setup();
        return AppHost.next(15000);
    }

    private static void later(int seconds) {
        // Moves the main looper's clock forward by the given seconds and runs every post that
        // falls due in that span, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Home's toolbar coin button -> the coin store, its balance shown. */
    private static PremiumActivity openStore() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds of looper time let the home screen's delayed start-up work run before the
        // coin button is tapped.
        later(3);
        home.addCoinsToolbarLayout.performClick();
        PremiumActivity store = (PremiumActivity) AppHost.next(5000);
        // The balance text and the adapter are both filled asynchronously from the server, so the
        // wait covers both.
        assertTrue(AppHost.waitFor(() -> store.scoreText.getVisibility() == View.VISIBLE && store.adapter != null, 10000));
        return store;
    }

    private static View row(PremiumActivity store, int position) {
        // A holder exists only once the list has laid out that position, so the code waits for it
        // before reading it.
        AppHost.waitFor(() -> store.purchaseList.findViewHolderForAdapterPosition(position) != null, 5000);
        RecyclerView.ViewHolder holder = store.purchaseList.findViewHolderForAdapterPosition(position);
        return holder.itemView.findViewById(R.id.btn_purchase);
    }

    /** The device's balance on the coin server, once it is {@code expected}; then the store shows it. */
    private static String balance(PremiumActivity store, String device, String expected) {
        // Polls the server until it reports the expected value, so a credit still in flight does
        // not fail the check. If the value never arrives, the assert reports what the server
        // actually returned.
        AppHost.waitFor(() -> expected.equals(serverCoins(device)), 10000);
        assertEquals(expected, serverCoins(device));
        // Makes the store reload its data so the screen's text catches up with the server.
        store.loadPremiumData();
        AppHost.waitFor(() -> store.scoreText.getText().toString().equals(expected), 5000);
        return store.scoreText.getText().toString();
    }

    private static String serverCoins(String device) {
        try {
            // Sends d_ID=<device> as a POST body. The reply is a JSON array, and the Coin field of
            // its first object is the balance.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "get_coin_api").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("d_ID=" + device).getBytes("UTF-8"));
            String reply = new String(c.getInputStream().readAllBytes(), "UTF-8");
            return new org.json.JSONArray(reply).getJSONObject(0).getString("Coin");
        } catch (Exception e) {
            // Any failure, such as a stopped server or an unreadable reply, becomes the exception
            // text. That text never equals a number, so waitFor keeps polling and the assert
            // message shows the error.
            return e.toString();
        }
    }

    @Test
    public void splashOfferShownOnFourPlansSkippedOnThree() {
        // Only three plans are registered, so the launch should skip the offer.
        plans(3);
        Activity first = launch(0);
        // Three plans: nothing to offer, the home screen comes next.
        assertTrue(String.valueOf(first), first instanceof MainActivity);

        plans(4);
        // The Noti_coin value 7 has to survive the offer and reach the home screen, which the last
        // assert checks.
        SplashPurchaseActivity offer = (SplashPurchaseActivity) launch(7);
        assertTrue(AppHost.waitFor(() -> offer.skuDetailsList != null && !offer.progressDialog.isShowing(), 5000));
        String shown = AppHost.text(offer.getWindow().getDecorView());
        for (String s : new String[] {"Go Premium", "Plan premium_month", "$2.00", "$3.00", "$4.00", "74% off", "Continue"}) {
            assertTrue(s + " in\n" + shown, shown.contains(s));
        }
        assertEquals("premium_month", offer.selectedSku);  // the preselected card (position 1)
        offer.oneYearLayout.performClick();
        assertEquals("premium_year", offer.selectedSku);
        // No purchase has been queued as buyable yet.
        offer.findViewById(R.id.btn_continue).performClick();  // unpaid: the flow is cancelled, nothing changes
        later(1);
        assertFalse(CoinPrefs.isPurchased(offer));

        // Queues a purchase with token year1 so the next flow succeeds. The app must acknowledge
        // it, set the purchased flag and open home with the original Noti_coin.
        StandInStore.addBuyable(StandInStore.purchase("premium_year", "year1"));
        offer.findViewById(R.id.btn_continue).performClick();
        Activity home = AppHost.next(5000);
        assertTrue(StandInStore.isAcknowledged("year1"));
        assertTrue(CoinPrefs.isPurchased(offer));
        assertTrue(home instanceof MainActivity);
        assertEquals(7, home.getIntent().getIntExtra("Noti_coin", 0));
    }

    @Test
    public void boughtPackIsConsumedAndItsCoinsCreditedOnTheServer() {
        AppHost.setDeviceId("dev-pack");
        PremiumActivity store = openStore();
        assertEquals("100", balance(store, "dev-pack", "100"));  // start balance on the coin server
        // Reading row 1 also checks that coins_500 got its store price.
        assertEquals("$0.99", ((TextView) row(store, 1)).getText().toString());  // row 0 collect, then coins_500

        row(store, 1).performClick();  // unpaid: cancelled
        later(3);
        assertEquals("100", balance(store, "dev-pack", "100"));

        StandInStore.addBuyable(StandInStore.purchase("coins_500", "pack1"));
        row(store, 1).performClick();
        // A bought pack is consumed rather than acknowledged, and its 500 coins are credited: 100
        // + 500 = 600 on the server and in CoinPrefs.
        assertTrue(AppHost.waitFor(() -> StandInStore.isConsumed("pack1"), 5000));
        assertEquals("600", balance(store, "dev-pack", "600"));
        assertEquals(600, CoinPrefs.getCoins(store));
    }

    @Test
    public void watchAdCoinsCappedPerDayAndResetOnANewDay() {
        AppHost.setDeviceId("dev-watch");
        // With both flags on, the ad loads and grants its reward, so each Collect tap credits
        // coin_cnt 50.
        StandIn.fill = true;
        StandIn.earnReward = true;
        PremiumActivity store = openStore();
        View collect = row(store, 0);
        assertEquals("Collect", ((TextView) collect).getText().toString());
        // The two allowed taps give 100 + 50 = 150 and then 200.
        for (int i = 1; i <= 2; i++) {  // watch_ads_count 1: the code allows counts 0 and 1
            collect.performClick();
            later(3);
            assertEquals(String.valueOf(100 + 50 * i), balance(store, "dev-watch", String.valueOf(100 + 50 * i)));
        }
        // A third tap goes over the cap. The app shows a toast and credits nothing, so the balance
        // stays at 200.
        collect.performClick();
        later(3);
        assertEquals("You've reached the maximum try. Please come back tomorrow.", ShadowToast.getTextOfLatestToast());
        assertEquals("200", balance(store, "dev-watch", "200"));

        // A new day: the splash resets the daily counters.
        store.prefs.edit().putString("dailyDate", "01-Jan-2000").apply();
        // No ad fills during this launch. The old dailyDate stored just before lets the splash
        // reset the counter, so one more Collect tap credits again: 200 + 50 = 250.
        StandIn.fill = false;
        launch(0);
        StandIn.fill = true;
        store = openStore();
        row(store, 0).performClick();
        later(3);
        assertEquals("250", balance(store, "dev-watch", "250"));
    }

    @Test
    public void subscriberStoreListsEveryCoinPackAndNoWatchRow() {
        // coins_2000 is priced only in this test, so both packs have products.
        StandInStore.setProduct("coins_2000", "inapp", 2990000, "$2.99", "2000 coins", "A chest");
        // An owned remove_ads_month subscription plus the purchased flag make this device a
        // subscriber. The store then lists only the two coin packs, with the larger one first.
        StandInStore.addPurchase("subs", StandInStore.purchase("remove_ads_month", "sub1"));  // a subscriber
        CoinPrefs.setPurchased(RuntimeEnvironment.getApplication(), true);
        PremiumActivity store = openStore();
        assertTrue(AppHost.waitFor(() -> store.adapter.getItemCount() == 2, 5000));
        assertEquals("$2.99", ((TextView) row(store, 0)).getText().toString());  // coins_2000, then coins_500
        assertEquals("$0.99", ((TextView) row(store, 1)).getText().toString());
    }

    @Test
    public void coinAccountPerDeviceWithStoredBalanceFallback() throws Exception {
        AppHost.setDeviceId("dev-a");
        // The gift of 10 is credited on the server for dev-a: 100 + 10 = 110.
        launch(10);  // the notification gift: credited on the coin server for dev-a
        PremiumActivity store = openStore();
        assertEquals("110", balance(store, "dev-a", "110"));
        // A condition that never holds waits the full 2 s. This keeps a late balance request from
        // the screens from landing after the debit.
        AppHost.waitFor(() -> false, 2000);  // the screens' own balance requests have landed
        // 110 - 30 gives the 80 checked next.
        CoinPrefs.fetchCoins(store, -30);  // a debit, as the preview's coin unlock sends it
        assertEquals("80", balance(store, "dev-a", "80"));
        // dev-b has never been used, so it still has the start balance.
        assertEquals("100", serverCoins("dev-b"));  // another device has its own balance

        AppHost.setDeviceId("dev-a");
        server.stop();  // the server fails: the stored balance is shown
        try {
            // The text is cleared first, so the wait below can pass only once the fallback has
            // written 80 again.
            store.scoreText.setText("");
            store.loadPremiumData();
            assertTrue(AppHost.waitFor(() -> store.scoreText.getText().toString().equals("80"), 10000));
        } finally {
            // serve() starts a fresh server and reassigns the field, so @AfterClass stops the new
            // one. It runs in finally so later tests still have a server even if the wait fails.
            serve();
        }
    }

    @Test
    public void removeAdsPurchaseHidesAdsAndThePurchasedUserSkipsTheOffer() {
        plans(4);
        StandInStore.addBuyable(StandInStore.purchase("remove_ads_month", "ads1"));
        StandIn.fill = true;  // the home native ad fills
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the openApp singleton holds a non-empty product list before the cross is
        // tapped.
        assertTrue(AppHost.waitFor(() -> openAppSkus() != null, 5000));
        assertEquals(View.VISIBLE, home.crossImage.getVisibility());
        assertEquals(View.VISIBLE, home.template.getVisibility());

        // The cross starts the remove_ads_month purchase queued above. That purchase must be
        // acknowledged, must set the purchased flag, and must hide both the cross and the native
        // ad.
        home.crossImage.performClick();
        assertTrue(AppHost.waitFor(() -> StandInStore.isAcknowledged("ads1"), 5000));
        // This wait is not asserted because the visibility change can trail the acknowledgement.
        // The asserts below check the result.
        AppHost.waitFor(() -> home.crossImage.getVisibility() == View.GONE, 2000);
        assertTrue(CoinPrefs.isPurchased(home));
        assertEquals(View.GONE, home.crossImage.getVisibility());
        assertEquals(View.GONE, home.template.getVisibility());

        Activity next = launch(0);  // purchased: straight home, no offer, no ads
        assertTrue(String.valueOf(next), next instanceof MainActivity);
        assertEquals(View.GONE, ((MainActivity) next).crossImage.getVisibility());
        assertEquals(View.GONE, ((MainActivity) next).template.getVisibility());
    }

    /**
     * Both a null list and an empty list give null, so the caller's != null condition waits for at
     * least one product.
     */
    private static Object openAppSkus() {
        java.util.List<?> l = com.daltezo.modsforminecraft.Util.openApp.getInstance().skuDetailsList;
        return l == null || l.isEmpty() ? null : l;
    }
}
