/*
 * Serves AppHost's catalogue once for the class and drives the add-on detail screen (NextActivity)
 * and the preview screen (MainPreviewActivity) with Intents that carry the same extras the app's
 * adapter and detail screen put in. served() fetches the item list of the LATEST home row, so each
 * test works on real served items by index. Related items, downloads and coin balances all settle
 * asynchronously and are awaited with AppHost.waitFor. @After clears the static state a test may
 * leave behind: the store products, AppUtils.mode and NextActivity's tap stamp. One test edits
 * addons.json in the shared catalogue and writes the original text back in a finally block.
 */
package com.daltezo.modsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltezo.modsforminecraft.MCPE.Activity.PrivacyActivity;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.Mods.activity.NextActivity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.StandInStore;

import java.io.File;
import org.apache.commons.io.FileUtils;
import java.util.HashMap;
import java.util.List;

import app.ads.helper.AdHelper;
import app.core.AppUtils;
import app.core.RemoteConfig;
import app.db.PurchaseDatabase;
import app.network.api.AddonsApi;
import replacement.ContentServer;

/** J9 and J10: add-on item detail (NextActivity) and preview / download (MainPreviewActivity) on served items. */
@RunWith(RobolectricTestRunner.class)
public class AddonItemTest {
    static ContentServer server;
    /**
     * Kept so that a test can change the files the server hands out.
     */
    static File catalogue;

    @BeforeClass
    public static void serve() throws Exception {
        server = AppHost.serve(catalogue = AppHost.catalogue());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @After
    public void reset() {
        // Static state lives on between tests in the same JVM, so it is put back after each one.
        StandInStore.clear();
        AppUtils.mode = 0;
        // A stamp left by one test's tap could make a tap in the next test fall inside the
        // debounce window.
        NextActivity.lastClickTime = 0;
    }

    /** The served items of a home row as its adapter got them (AddonsApi, sort of the row "LATEST"). */
    static List<Addons> served() throws Exception {
        // Fetched first, so the remote values are active before the API call below.
        AppHost.fetchConfig();
        // Page "1" sorted by "-updatedAt", run synchronously; the list's order is what the tests
        // index into.
        return AdHelper.getClient("").create(AddonsApi.class).fetchAddons("", "1", "-updatedAt").execute().body();
    }

    /** The Intent AddonsAdapter.openDetail sends for a row with api_type 2. */
    static Intent detailIntent(Addons item, String price) {
        // Both screen flags are set to "true"; the map goes in as a Serializable extra.
        HashMap<String, String> flags = new HashMap<>();
        flags.put("NextActivity", "true");
        flags.put("PreviewActivity", "true");
        // isPrem follows the price: true exactly when a price is given.
        return new Intent(RuntimeEnvironment.getApplication(), NextActivity.class).putExtra("page", "1")
                .putExtra("name", "LATEST").putExtra("data", item).putExtra("price", price)
                .putExtra("isPrem", price != null).putExtra("remove_ads_button_hide_show", flags);
    }

    @Test
    public void detailShowsItemAndRelatedThenOpensPreview() throws Exception {
        List<Addons> served = served();
        Addons item = served.get(0);
        // setup() takes the activity through create, start and resume.
        NextActivity detail = Robolectric.buildActivity(NextActivity.class, detailIntent(item, null)).setup().get();
        assertEquals(item.title, detail.titleText.getText().toString());
        assertEquals(item.text, detail.descriptionText.getText().toString());
        assertEquals(item.images.size(), detail.imagesRecycler.getAdapter().getItemCount());
        // The related list is filled asynchronously, so this waits up to 5 s for its adapter.
        assertTrue(AppHost.waitFor(() -> detail.randomAdapter != null, 5000));
        assertTrue(detail.randomAdapter.getItemCount() > 1);

        // Help (toolbar menu) and "read more" open the text page.
        Menu menu = ((androidx.appcompat.widget.Toolbar) detail.findViewById(R.id.toolbarNext)).getMenu();
        assertNotNull(menu.findItem(R.id.help));
        // Picking the help item starts the text page, whose "title" extra is "help".
        detail.onOptionsItemSelected(menu.findItem(R.id.help));
        assertEquals("help", shadowOf(detail).getNextStartedActivity().getStringExtra("title"));
        detail.readMoreText.performClick();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // "next": storage permission, then the continue dialog, then the preview.
        detail.nextLayout.performClick();
        // The permissions the screen asked for are read back, granted on the application, and then
        // delivered with request code 123 and two granted results.
        String[] asked = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        detail.onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to continue?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Confirming the dialog starts the preview.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Android creates the manifest's providers at start (Picasso's gives Picasso.get() its context); Robolectric does not.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Waits up to 3 s for the next started activity.
        Activity preview = AppHost.next(3000);
        assertTrue(preview instanceof MainPreviewActivity);
        assertEquals(item.title, ((TextView) preview.findViewById(R.id.tittle)).getText().toString());

        // A related item (free) reopens the detail for it in place of this one.
        NextActivity.lastClickTime = -2000; // the static tap debounce stamp
        // The current item sorts last in the related list, so for served item 0 the row at
        // position 1 is served item 1.
        detail.randomRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_map_click).performClick();
        assertEquals(served.get(1).title, ((Addons) shadowOf(detail).getNextStartedActivity().getSerializableExtra("data")).title);
        // The old detail finishes, so the new one takes its place rather than stacking on top of
        // it.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void relatedSectionHidesTheCurrentAndImagelessItemsOnly() throws Exception {
        // Furniture Pack is served with no images; the detail's own item sorts last in its related list.
        File addons = new File(catalogue, "addons.json");
        // The original text is kept so that the finally block can restore it for the other tests.
        String given = FileUtils.readFileToString(addons, "UTF-8");
        com.google.gson.JsonArray items = com.google.gson.JsonParser.parseString(given).getAsJsonArray();
        // Index 2 of the file is given an empty images array.
        items.get(2).getAsJsonObject().add("images", new com.google.gson.JsonArray());
        FileUtils.writeStringToFile(addons, items.toString(), "UTF-8");
        try {
            List<Addons> served = served();
            // The detail is opened for served item 5; the imageless item must stay hidden without
            // hiding the whole section.
            NextActivity detail = Robolectric.buildActivity(NextActivity.class, detailIntent(served.get(5), null)).setup().get();
            assertTrue(AppHost.waitFor(() -> detail.randomAdapter != null, 5000));
            assertEquals(View.VISIBLE, detail.youMayLayout.getVisibility());
            // The imageless row's holder, recycled for a valid item, shows that item at full size.
            NextActivity.RandomAdapter.RandomViewHolder holder = (NextActivity.RandomAdapter.RandomViewHolder)
                    detail.randomRecycler.findViewHolderForAdapterPosition(4);
            assertEquals(View.GONE, holder.itemLayout.getVisibility());
            // Rebinding the hidden holder to position 0 must undo both the GONE state and the
            // width change.
            detail.randomAdapter.onBindViewHolder(holder, 0);
            assertEquals(View.VISIBLE, holder.itemLayout.getVisibility());
            assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, holder.itemLayout.getLayoutParams().width);
        } finally {
            // Runs even when an assertion fails, so later tests get the catalogue unchanged.
            FileUtils.writeStringToFile(addons, given, "UTF-8");
        }
    }

    /** The preview as NextActivity.openPreview starts it. */
    static MainPreviewActivity preview(Addons item, String price) {
        // The detail Intent is built only to reuse its flags map.
        Intent next = detailIntent(item, price);
        // isPrem is always false here, whatever the price.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainPreviewActivity.class)
                .putExtra("data", item).putExtra("isPrem", false).putExtra("price", price)
                .putExtra("remove_ads_button_hide_show", next.getSerializableExtra("remove_ads_button_hide_show"));
        // Set up again, so that a preview can be built without going through the detail screen
        // first.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        return Robolectric.buildActivity(MainPreviewActivity.class, intent).setup().get();
    }

    /** Download button, then "Watch" in the rewarded-ad dialog (the ad stand-in has no fill, so the download goes on). */
    static void download(MainPreviewActivity preview) {
        preview.progressLayoutGift.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watch).performClick();
        // Both a re-enabled button and a toast mark the end of a download, whether it worked or
        // failed.
        AppHost.waitFor(() -> preview.progressLayoutGift.isEnabled() && ShadowToast.getLatestToast() != null, 10000);
    }

    @Test
    public void freeItemDownloadsToDownloadFolderAndRunsWithChooser() throws Exception {
        Addons item = served().get(1);
        File file = new File(Environment.getExternalStorageDirectory(), "Download/" + item.downloads.get(0).originUrl.replaceAll(".*/", ""));
        MainPreviewActivity preview = preview(item, null);
        assertEquals(item.mcversion.required, preview.supportVersion.getText().toString());
        // One dot per image.
        assertEquals(item.images.size(), preview.dots.length);
        assertEquals(View.VISIBLE, preview.progressLayoutGift.getVisibility());

        download(preview);
        assertEquals("Download successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(100f, preview.pgColoring.getProgress(), 0f);
        assertEquals(View.VISIBLE, preview.runPreviewLayout.getVisibility());
        assertTrue(file.length() > 0);

        // RUN: the interstitial (no fill), then the file goes to the chooser.
        preview.runPreviewLayout.performClick();
        // A one-element array lets the lambda hand the started Intent out.
        Intent[] chooser = new Intent[1];
        assertTrue(AppHost.waitFor(() -> (chooser[0] = shadowOf(preview).getNextStartedActivity()) != null, 5000));
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        assertEquals("Run with", chooser[0].getStringExtra(Intent.EXTRA_TITLE));
        // The file is passed as a content URI under the authority <package>.provider, and its path
        // ends in the downloaded name.
        Uri uri = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("content", uri.getScheme());
        assertEquals(preview.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(file.getName()));
    }

    @Test
    public void failedDownloadKeepsTheDownloadButton() throws Exception {
        Addons item = served().get(2);
        // A file name the server lacks makes the download fail.
        item.downloads.get(0).originUrl = server.baseUrl() + "addons/files/missing.mcaddon";
        MainPreviewActivity preview = preview(item, null);
        download(preview);
        assertEquals(View.GONE, preview.runPreviewLayout.getVisibility());
        assertEquals(View.VISIBLE, preview.progressLayoutGift.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("failed"));
    }

    @Test
    public void leavingDuringADownloadClosesThePreview() throws Exception {
        MainPreviewActivity preview = preview(served().get(1), null);
        // Marks a download as running, so pressing back asks for confirmation first.
        preview.downloadResult = 2; // as the downloader's progress sets it
        preview.onBackPressed();
        // The demo config leaves the back-click count at its default 0.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(preview::isFinishing, 3000));
        // With no download running, the same count of 0 goes back.
        MainPreviewActivity idle = preview(served().get(1), null);
        // With no download running there is no dialog: back finishes the screen at once.
        idle.onBackPressed();
        assertTrue(idle.isFinishing());
    }

    @Test
    public void pricedItemUnlockedWithEnoughCoinsElsePackOffer() throws Exception {
        List<Addons> served = served();
        // A new device id gets a new coin account on the server.
        AppHost.setDeviceId("j10-coins");
        MainPreviewActivity preview = preview(served.get(2), "30");
        preview.registerDevice(); // the balance from the coin server (start_coins 100)
        assertTrue(AppHost.waitFor(() -> preview.coinTxt.getText().toString().equals("100"), 5000));
        assertEquals(View.VISIBLE, preview.ll_next_premium.getVisibility());

        // Price 30 against 100 coins: the item is unlocked, recorded by title in PurchaseDatabase,
        // and the download button appears.
        preview.ll_next_premium.performClick();
        assertEquals("Unlocked", ShadowToast.getTextOfLatestToast());
        assertEquals(served.get(2).title, new PurchaseDatabase(preview).findPurchaseName(served.get(2).title));
        assertEquals(View.VISIBLE, preview.progressLayoutGift.getVisibility());
        // The coins are taken on the server: the balance read back from it 3 s later is 70.
        assertTrue(AppHost.waitFor(() -> preview.coinTxt.getText().toString().equals("70"), 10000));

        // Too few coins (70 < 120): the smallest covering pack (coins_500) is offered; the store
        // leaves it unpaid, so the watch-an-ad offer for watch_ad_coin coins follows.
        StandInStore.setProduct("coins_500", BillingClient.SkuType.INAPP, 990000, "$0.99", "500 coins", "A bag of coins");
        MainPreviewActivity dear = preview(served.get(3), "120");
        dear.ll_next_premium.performClick();
        assertTrue(AppHost.waitFor(() -> dear.loadingDialog != null && dear.loadingDialog.isShowing(), 5000));
        // The offer text shows 50 coins.
        assertEquals("50", ((TextView) dear.loadingDialog.findViewById(R.id.txt_cointext)).getText().toString());
        // Nothing was paid, so no purchase is recorded and the unlock button stays.
        assertEquals(null, new PurchaseDatabase(dear).findPurchaseName(served.get(3).title));
        assertEquals(View.VISIBLE, dear.ll_next_premium.getVisibility());
    }
}
