/*
 * Tests the item detail screen, the preview's install through InstallService, skin installs, and
 * the step-by-step instruction screens. The catalogue's mods.json holds two addons of pack 7 and
 * one skin of pack 3. The server serves a real addon zip for the first addon, a plain text file
 * named as the second addon's zip, the first addon's two images and a 64x64 PNG skin, so installs
 * can both succeed and fail. Before each test, FileProvider's cached roots, the data API and the
 * click timers are reset, the config is loaded and checked to point srv1_api at this server, and
 * storage permissions are granted. The helpers open the detail screen with the extras the app
 * sends, press Next and the dialog's CONTINUE, and follow the screens and the install service that
 * get started.
 */
package com.daltezo.modsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.daltezo.modsforminecraft.MCPE.Activity.InstallActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.RunActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.SkinsPreviewActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;
import com.daltezo.modsforminecraft.MCPE.Service.InstallService;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.Mods.activity.call_fragment;
import com.daltezo.modsforminecraft.Mods.activity.checkActivity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.google.gson.Gson;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.zeroturnaround.zip.ZipUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;

import app.config.GlobalParams;
import app.core.AppUtils;
import app.core.RemoteConfig;
import replacement.ContentServer;

/** J11 to J14: own-server item detail and its install from the preview, skin install, the instruction screens nothing starts. */
@RunWith(RobolectricTestRunner.class)
public class InstallScreensTest {
    static ContentServer server;
    /**
     * Single quotes become double quotes before parsing. Files are found by pack_position: Wolf
     * Pack is 7_1, Bear Pack is 7_2 and Knight is 3_4.
     */
    static final String MODS = "[{'Name':'Wolf Pack','Category':'ADDONS','SubCategory':'wolf','Title_for_path':'wolf',"
            + "'DisplayImage':'main.jpg','Description':'<p>Tame wolves.</p>','Version':'1.20','pack':'7','position':'1'},"
            + "{'Name':'Bear Pack','Category':'ADDONS','SubCategory':'bear','Title_for_path':'bear',"
            + "'DisplayImage':'main.jpg','Description':'<p>Bears.</p>','pack':'7','position':'2'},"
            + "{'Name':'Knight','Category':'SKINS','Description':'A knight.','pack':'3','position':'4'}]";

    @BeforeClass
    public static void serve() throws Exception {
        File dir = AppHost.catalogue("all_btn_clk", "0", "int_bnr_limit_onoff", "5",
                "reward_hide_show_run", "1", "reward_methode", "3");
        FileUtils.writeStringToFile(new File(dir, "mods.json"), MODS.replace('\'', '"'), "UTF-8");
        for (String image : new String[]{"ADDONS/IMAGES/7_1_0.jpg", "ADDONS/IMAGES/7_1_1.jpg"}) {
            FileUtils.writeStringToFile(new File(dir, "files/MASTER_PLUS/" + image), "jpg", "UTF-8");
        }
        // 7_1.zip is a real addon built by InstallServiceTest's helper. 7_2.zip is plain text, so
        // installing Bear Pack fails in j14.
        InstallServiceTest.addon(new File(dir, "files/MASTER_PLUS/ADDONS/DATA/7_1.zip"));
        FileUtils.writeStringToFile(new File(dir, "files/MASTER_PLUS/ADDONS/DATA/7_2.zip"), "not a zip", "UTF-8");
        File skin = new File(dir, "files/MASTER_PLUS/SKINS/DATA/3_4.png");
        // Written as a real PNG so the skin screen can decode it into previewBitmap.
        javax.imageio.ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", skin);
        server = AppHost.serve(dir);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void configLoaded() throws Exception {
        // FileProvider keeps its roots in a static cache: the folders of an earlier test's run.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Cleared so no data API object left by an earlier test is reused.
        GlobalParams.instance.dataApi = null;
        // These timestamps are static. Zeroing them keeps a time stored by an earlier test from
        // affecting this test's taps.
        SkinsPreviewActivity.lastClickTime = RunActivity.lastAdTime = 0;
        com.daltezo.modsforminecraft.Mods.activity.RunActivity.downloadTime = 0;
        RemoteConfig.ensureConfigLoaded();
        // The detail's downloadURL is built from srv1_api, so the test waits until srv1_api
        // resolves to this server's base URL.
        assertTrue(AppHost.waitFor(() -> server.baseUrl().equals(RemoteConfig.getApiUrl("srv1_api")), 5000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static Addons mod(int index) {
        return new Gson().fromJson(MODS.replace('\'', '"'), Addons[].class)[index];
    }

    /** The detail screen as the home rows (mode 1) or the skin tab open it. */
    static next_to_continueActivity openDetail(int typePos, Addons item, String type) {
        // downloadURL is srv1_api plus the type's data folder, pack_position and the type's
        // extension. For typePos 2 and Wolf Pack (pack 7, position 1), j11 expects the preview to
        // receive .../MASTER_PLUS/ADDONS/DATA/7_1.zip.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), next_to_continueActivity.class)
                .putExtra("typePos", typePos).putExtra("type", type).putExtra("data", item)
                .putExtra("imageURL", server.baseUrl() + "img.jpg").putExtra("category", item.getCategory())
                .putExtra("downloadURL", RemoteConfig.getApiUrl("srv1_api") + AppUtils.dataFolders[typePos]
                        + item.getPack() + "_" + item.getPosition() + AppUtils.fileExtensions[typePos])
                .putExtra("downurl", "srv1_api").putExtra("remove_ads_button_hide_show", new HashMap<String, String>());
        return Robolectric.buildActivity(next_to_continueActivity.class, intent).setup().get();
    }

    /** Next, then CONTINUE in the dialog. */
    static void next(next_to_continueActivity detail) {
        detail.findViewById(R.id.next).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void j11_detailShowsItemStripAndRelatedThenOpensPreview() {
        // typePos 2 with a null type opens Wolf Pack as an addon from a home row.
        next_to_continueActivity detail = openDetail(2, mod(0), null);
        String shown = AppHost.shownText(detail);
        assertTrue(shown, shown.contains("Wolf Pack") && shown.contains("Tame wolves."));
        assertTrue(AppHost.waitFor(() -> detail.recyclerDownload.getAdapter() != null
                && detail.randomAdapter != null, 5000));
        assertEquals(2, detail.recyclerDownload.getAdapter().getItemCount());
        assertEquals(2, detail.addonList.size());

        next(detail);
        Intent preview = started(MainPreviewActivity.class);
        Addons sent = (Addons) preview.getSerializableExtra("data");
        assertEquals("Wolf Pack", sent.title);
        assertEquals(server.baseUrl() + "/MASTER_PLUS/ADDONS/DATA/7_1.zip", sent.downloads.get(0).originUrl);

        idle(3);
        assertTrue(AppHost.text(detail.getWindow().getDecorView()).contains("Bear Pack"));  // the related section's row
        RecyclerView related = detail.recyclerRandom;
        // The related list's order is not fixed, so Bear Pack's index is taken from addonList.
        int bear = detail.addonList.get(0).getName().equals("Bear Pack") ? 0 : 1;
        RecyclerView.ViewHolder cell = related.findViewHolderForAdapterPosition(1 - bear);  // this item's own cell, 0 x 0
        detail.randomAdapter.onBindViewHolder(cell, bear);  // recycled for another item, it gets its size back
        assertTrue(cell.itemView.getLayoutParams().width != 0 && cell.itemView.getLayoutParams().height != 0);
        related.findViewHolderForAdapterPosition(bear).itemView.findViewById(R.id.item_map_click).performClick();
        Activity reopened = AppHost.next(3000);
        assertTrue(reopened instanceof next_to_continueActivity);
        assertTrue(AppHost.shownText(reopened).contains("Bears."));
    }

    @Test
    public void j12_skinPackIsBuiltInstalledAndRun() throws Exception {
        // With the game package installed at version 1.20.15, the skin is built into an .mcpack.
        // The two olderGame tests install no package and get custom.png instead.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        game.versionName = "1.20.15";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        next(openDetail(4, mod(2), "skins"));
        SkinsPreviewActivity skin = (SkinsPreviewActivity) AppHost.next(3000);
        assertTrue(AppHost.waitFor(() -> skin.previewBitmap != null, 5000));

        idle(3);
        // Taps the skin's install button and then the watch button in the dialog that opens.
        skin.findViewById(R.id.progress_one_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watch).performClick();
        InstallActivity install = (InstallActivity) AppHost.next(5000);
        File pack = new File(install.filePath);
        // The pack is named skin_<pack>_<position>, which is skin_3_4 here, and holds the skin
        // image next to skins.json and manifest.json.
        assertTrue(pack.getName(), pack.getName().equals("skin_3_4.mcpack") && pack.exists());
        for (String entry : new String[]{"skins.json", "manifest.json", "skin_3_4.png"}) {
            assertTrue(entry, ZipUtil.containsEntry(pack, entry));
        }

        // Install sets the button to Complete and starts RunActivity with the same file path.
        install.installButton.performClick();
        RunActivity run = (RunActivity) AppHost.next(3000);
        assertEquals("Complete", install.installButton.getText().toString());
        assertEquals(install.filePath, run.filePath);
        idle(3);
        run.findViewById(R.id.RUN).performClick();
        // RUN starts a chooser, and the intent it wraps must point at the pack.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(view.getData().toString(), view.getData().toString().endsWith("skin_3_4.mcpack"));
    }

    @Test
    public void j12_olderGameGetsCustomPngAndOptions() throws Exception {
        // Sets up an options.txt in the game's folder under Download. After the install,
        // skintypefull and lastcustomskinnew become skin.Custom, and recentskin1 takes the
        // replaced skintypefull value, skin.Steve, in place of y.
        File game = new File(Environment.getExternalStorageDirectory(), "Download/games/com.mojang/minecraftpe");
        FileUtils.writeStringToFile(new File(game, "options.txt"),
                "game_skintypefull:skin.Steve\ngame_lastcustomskinnew:x\ngame_recentskin1:y\n", "UTF-8");
        next(openDetail(4, mod(2), "skins"));
        SkinsPreviewActivity skin = (SkinsPreviewActivity) AppHost.next(3000);
        assertTrue(AppHost.waitFor(() -> skin.previewBitmap != null, 5000));
        idle(3);
        skin.findViewById(R.id.progress_one_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watch).performClick();
        InstallActivity install = (InstallActivity) AppHost.next(5000);
        assertEquals(new File(game, "custom.png"), new File(install.filePath));
        assertTrue(new File(game, "custom.png").length() > 0);
        assertEquals("game_skintypefull:skin.Custom\ngame_lastcustomskinnew:skin.Custom\ngame_recentskin1:skin.Steve\n",
                FileUtils.readFileToString(new File(game, "options.txt"), "UTF-8"));
    }

    @Test
    public void j12_olderGameKeepsItsCustomPngWhenTheSkinDidNotDownload() throws Exception {
        File custom = new File(Environment.getExternalStorageDirectory(), "Download/games/com.mojang/minecraftpe/custom.png");
        FileUtils.writeStringToFile(custom, "earlier skin", "UTF-8");
        Addons missing = mod(2);
        // Position 5 asks for 3_5.png, which the server does not have. The download fails, and
        // custom.png must keep its earlier content.
        missing.setPosition("5");  // no such skin on the server
        next(openDetail(4, missing, "skins"));
        SkinsPreviewActivity skin = (SkinsPreviewActivity) AppHost.next(3000);
        idle(3);
        skin.findViewById(R.id.progress_one_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watch).performClick();
        // A condition that never holds runs 1 s of looper time so the failed download can finish
        // before the file is checked.
        AppHost.waitFor(() -> false, 1000);
        assertEquals("earlier skin", FileUtils.readFileToString(custom, "UTF-8"));
    }

    @Test
    public void j13_instructionScreensGoOnAsTheirCodeSays() throws Exception {
        // An empty map passed to each screen as remove_ads_button_hide_show.
        HashMap<String, String> flags = new HashMap<>();
        Addons item = mod(0);
        Activity check = Robolectric.buildActivity(checkActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                checkActivity.class).putExtra("name", "Wolf Pack").putExtra("data", item)
                .putExtra("remove_ads_button_hide_show", flags)).setup().get();
        // The Mods checkActivity's progress button leads to call_fragment. Four Next taps, each
        // followed by a second of looper time, reach the preview.
        call_fragment steps = (call_fragment) complete(check, R.id.circularProgressButton);
        for (int step = 0; step < 4; step++) {
            steps.findViewById(R.id.next).performClick();
            idle(1);
        }
        assertEquals("Wolf Pack", ((Addons) started(MainPreviewActivity.class).getSerializableExtra("data")).getName());

        // The file already sits in Download when this install screen opens, and RUN's intent must
        // end with its name.
        File file = new File(Environment.getExternalStorageDirectory(), "Download/wolf.mcaddon");
        FileUtils.writeStringToFile(file, "pack", "UTF-8");
        Activity install = Robolectric.buildActivity(com.daltezo.modsforminecraft.Mods.activity.InstallActivity.class,
                new Intent().putExtra("name", "Wolf Pack").putExtra("str", server.baseUrl() + "files/wolf.mcaddon")
                        .putExtra("str3", "Download").putExtra("remove_ads_button_hide_show", flags)).setup().get();
        Activity run = complete(install, R.id.circularProgressButton);
        assertTrue(run instanceof com.daltezo.modsforminecraft.Mods.activity.RunActivity);
        idle(3);
        run.findViewById(R.id.RUN).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString().endsWith("wolf.mcaddon"));

        // The MCPE checkActivity takes the item with typePos 2 and leads to its own call_fragment,
        // which shows the item's name.
        Activity mcpeCheck = Robolectric.buildActivity(com.daltezo.modsforminecraft.MCPE.Activity.checkActivity.class,
                new Intent().putExtra("data", item).putExtra("downloadURL", server.baseUrl() + "x.zip").putExtra("type", "addons")
                        .putExtra("typePos", 2).putExtra("remove_ads_button_hide_show", flags)).setup().get();
        call_fragment ownSteps = (call_fragment) complete(mcpeCheck, R.id.circularProgressButton);
        assertEquals("Wolf Pack", ownSteps.nameText.getText().toString());
        for (int step = 0; step < 4; step++) {
            ownSteps.findViewById(R.id.next).performClick();
            idle(1);
        }
        // Registers Picasso's content provider before the preview screen is built.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        MainPreviewActivity preview = (MainPreviewActivity) AppHost.next(3000);
        assertEquals("Wolf Pack", ((android.widget.TextView) preview.findViewById(R.id.tittle)).getText().toString());
        assertEquals(View.VISIBLE, preview.progressLayoutGift.getVisibility());
    }

    @Test
    public void j14_previewInstallsOwnServerAddonThroughTheService() throws Exception {
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        game.versionName = "1.20.15";
        // With the game package installed, the downloaded 7_1.zip ends up as 7_1.mcaddon in
        // Download, and RUN opens that file.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        MainPreviewActivity preview = downloadAndInstall(mod(0));
        assertEquals(View.VISIBLE, preview.runPreviewLayout.getVisibility());
        preview.runPreviewLayout.performClick();
        Intent[] chooser = new Intent[1];
        assertTrue(AppHost.waitFor(() -> (chooser[0] = shadowOf(preview).getNextStartedActivity()) != null, 5000));
        assertTrue(((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString().endsWith("/7_1.mcaddon"));
        assertTrue(new File(downloads, "7_1.mcaddon").exists() && !new File(downloads, "7_1.zip").exists());

        // An older game: the packs are unpacked into the game's folders.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(game.packageName);
        assertEquals(View.VISIBLE, downloadAndInstall(mod(0)).runPreviewLayout.getVisibility());
        assertTrue(new File(downloads, "games/com.mojang/behavior_packs/7_1_B/manifest.json").exists());
        assertTrue(new File(downloads, "games/com.mojang/resource_packs/7_1_R/manifest.json").exists());

        // A broken file: the service's error is shown and RUN is not.
        MainPreviewActivity broken = downloadAndInstall(mod(1));
        // mod(1) is Bear Pack, whose 7_2.zip is plain text, so the service reports an error.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Install error"));
        assertEquals(View.GONE, broken.runPreviewLayout.getVisibility());
    }

    /** The item's detail, Next, the preview's download, then the service the preview started, run as the system would (on its worker thread). */
    static MainPreviewActivity downloadAndInstall(Addons item) {
        // Opens Wolf Pack or Bear Pack as a home-row addon, then presses Next and CONTINUE to
        // reach the preview.
        next(openDetail(2, item, null));
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        MainPreviewActivity preview = (MainPreviewActivity) AppHost.next(3000);
        // Clears earlier toasts so a later check sees only this install's messages.
        ShadowToast.reset();
        AddonItemTest.download(preview);
        Intent[] service = new Intent[1];
        assertTrue(AppHost.waitFor(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null, 5000));
        // Builds the started service and calls onStartCommand with startId 1. The test then waits
        // up to 20 s for the service to stop itself, which marks the install as done.
        InstallService installer = Robolectric.buildService(InstallService.class, service[0]).create().startCommand(0, 1).get();
        assertTrue(AppHost.waitFor(() -> shadowOf(installer).isStoppedBySelf(), 20000));
        // One more second lets the preview handle the service's result before the caller checks
        // it.
        idle(1);
        return preview;
    }

    /** The next screen the app started, checked to be of the given type. */
    static Intent started(Class<?> type) {
        Intent[] next = new Intent[1];
        AppHost.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 3000);
        // The screen is never built, so only its class name is compared.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Taps the screen's progress button and returns the screen it opens once the button shows "Complete". */
    static Activity complete(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // Waits up to 8 s for the screen the button opens, and returns null if none is started.
        return AppHost.next(8000);
    }
}
