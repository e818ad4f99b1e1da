/*
 * Opens the list, browser, search and page-picker screens under Robolectric against one catalogue,
 * built in serve and shared by every test, then reads what they show, taps rows and checks the
 * screens they start. serve writes addons.json and mods.json with known titles, tags, counts,
 * timestamps and prices, plus a small file for each mod, and AppHost.serve hosts the folder. Tests
 * that change a file or stop the server restore it in a finally block, because later tests read
 * the same data. Before each test the remote config must finish a fetch. The helpers find views by
 * exact text, tap the nearest clickable ancestor and take the intents the app starts;
 * serverFiltersSortsAndPages calls the APIs directly to pin the server's sort and page rules.
 */
package com.daltezo.modsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.daltezo.modsforminecraft.MCPE.Activity.AllCategoryActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.AllItemActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.Map2_Activity;
import com.daltezo.modsforminecraft.MCPE.Activity.NewPagesActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.PageFiltersActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.SearchViewActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.Mods.activity.Map_Activity;
import com.daltezo.modsforminecraft.Mods.activity.NextActivity;
import com.daltezo.modsforminecraft.Mods.activity.PageActivity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import app.ads.helper.AdHelper;
import app.api.ModApi;
import app.core.RemoteConfig;
import app.db.PurchaseDatabase;
import app.mods.adapters.AddonAdapter;
import app.network.api.AddonsApi;
import app.ui.fragments.AllItemsFragment;
import replacement.ContentServer;

/** Issue 4: the list screens J4 to J8, the server's sort/page rule and an empty search, on a catalogue made here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ListsAndSearchTest {
    /**
     * Static, so one server and one folder serve the whole class. The server-down test replaces
     * this with a new server after stopping it, and stop() ends whichever server is current.
     */
    static ContentServer server;
    static File dir;

    /**
     * 12 add-ons "Addon 01".."Addon 12" (even ones tagged CAR, others HORROR) and 5 ModApi items; lists are opened
     * with keyurl srv2_api, the default base srv1_api serves nothing.
     */
    @BeforeClass
    public static void serve() throws Exception {
        // The default base srv1_api points at a none/ path. The premium list gives prices to two
        // castles and Addon 12, and the screens are expected to show them by the matching titles,
        // such as 40 under Gold Castle and 25 under Addon 12.
        dir = AppHost.catalogue("srv1_api", "${server}none/", "premium_modes_json", "{\"Premium_Modes\":[{\"title\":\"Gold Castle\",\"price\":\"40\"},"
                + "{\"title\":\"Stone Castle\",\"price\":\"30\"},{\"title\":\"Addon 12\",\"price\":\"25\"}]}");
        StringBuilder a = new StringBuilder("[");
        // For addon i: a two-digit title, tag CAR when i is even, updatedAt day i, download count
        // i*7 % 13 and rating i*5 % 13. These make Addon 12 the newest, Addon 05 the best rated
        // (5*5 % 13 = 12) and Addon 11 the most downloaded (11*7 % 13 = 12), and tag 6 of the 12
        // as CAR.
        for (int i = 1; i <= 12; i++) {
            a.append(i > 1 ? "," : "").append(String.format("{\"id\":\"a%d\",\"title\":\"Addon %02d\",\"text\":\"t\","
                    + "\"tags\":[\"%s\"],\"updatedAt\":\"2024-01-%02dT00:00:00Z\",\"downloads\":[{\"title\":\"f\","
                    + "\"url\":\"${server}f%d\",\"originUrl\":\"${server}f%d\",\"length\":0,\"md5\":\"\"}],\"images\":"
                    + "[{\"url\":\"${server}i%d.jpg\",\"width\":1,\"height\":1}],\"stat\":{\"download\":{\"count\":%d},"
                    + "\"rate\":{\"avg\":%d,\"count\":1},\"review\":{\"count\":0}},\"mcversion\":{\"required\":\"1\",\"tested\":\"1\"}}",
                    i, i, i % 2 == 0 ? "CAR" : "HORROR", i, i, i, i, i * 7 % 13, i * 5 % 13));
        }
        StringBuilder m = new StringBuilder("[");
        // The folder must exist before packEntry writes archives into it.
        new File(dir, "files/none/MCMAPS/MAPS").mkdirs();
        String[][] mods = {{"Gold Castle", "maps"}, {"Stone Castle", "maps"}, {"Sky Island", "maps"},
                {"Knight Skin", "skins"}, {"Smooth Tex", "textures"}};
        // For mod i, counting from 0: id i+1, pack <type>1, position i+1, DownloadCount 10-i and a
        // timestamp rising with i. Among the maps, Sky Island is therefore the newest and Gold
        // Castle the most downloaded (10, then Stone Castle 9, Sky Island 8).
        for (int i = 0; i < mods.length; i++) {
            m.append(i > 0 ? "," : "").append(String.format("{\"id\":\"%d\",\"Name\":\"%s\",\"Category\":\"%s\","
                    + "\"SubCategory\":\"s\",\"Title_for_path\":\"p%d\",\"DisplayImage\":\"main.jpg\",\"SubImages\":\"main.jpg\","
                    + "\"Description\":\"<p>d</p>\",\"Size\":\"1 MB\",\"DownloadCount\":\"%d\",\"Likes\":\"1\",\"Version\":\"1.19\","
                    + "\"pack\":\"%s1\",\"position\":\"%d\",\"price\":\"0\",\"type\":\"%s\",\"filesize\":\"1.0\",\"deeping\":\"0\","
                    + "\"priority\":\"1\",\"timestamp\":\"%d\"}", i + 1, mods[i][0], mods[i][1].toUpperCase(), i,
                    10 - i, mods[i][1], i + 1, mods[i][1], 1700000000 + i));
            // The item files, where the lists that send no downloadURL find them (data API, maps folder).
            org.zeroturnaround.zip.ZipUtil.packEntry(new File(dir, "config.json"),
                    new File(dir, "files/none/MCMAPS/MAPS/" + mods[i][1] + "1_" + (i + 1) + ".mcworld"));
        }
        // Both arrays were opened with "[" and are closed here.
        org.apache.commons.io.FileUtils.writeStringToFile(new File(dir, "addons.json"), a + "]", "UTF-8");
        org.apache.commons.io.FileUtils.writeStringToFile(new File(dir, "mods.json"), m + "]", "UTF-8");
        server = AppHost.serve(dir);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void config() {
        com.google.android.gms.tasks.Task<Boolean> fetch = RemoteConfig.remoteConfig.fetchAndActivate();
        // Every test waits up to 5 seconds for the config fetch to finish and fails if it does
        // not.
        assertTrue(AppHost.waitFor(fetch::isComplete, 5000));
        app.config.GlobalParams.instance.dataApi = null;  // kept from an earlier class's server
    }

    /**
     * Extras are string pairs. setup() takes the activity through create, start and resume until
     * it is visible, then returns it.
     */
    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Polls for up to 5 seconds for the text anywhere in the window's views, because the lists
     * fill only after their network calls.
     */
    static boolean shows(Activity activity, String text) {
        return AppHost.waitFor(() -> AppHost.text(activity.getWindow().getDecorView()).contains(text), 5000);
    }

    /** Taps the clickable view around the text view showing the text. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static View find(View view, String text) {
        // A hidden view hides its whole subtree, so text in a gone row or page never matches. The
        // search is depth-first, returns the first match in child order and compares the whole
        // text exactly.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen the app started last (not created), checked by class. */
    static Intent started(Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so each start is checked only
        // once; the class is compared by name.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** A list's first holder bound to the first item with no image (its row hides), then to the second item: it shows. */
    @SuppressWarnings("unchecked")
    static void recycledHolderShowsItsNextItem(RecyclerView list, List<Addons> items) {
        // Uses the holder already bound at position 0, so the list must already have laid out its
        // first row.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        String image = items.get(0).images.get(0).url;
        // Clearing the URL for one bind makes item 0 look imageless; the URL is restored before
        // anything else reads it.
        items.get(0).images.get(0).url = null;
        adapter.bindViewHolder(holder, 0);
        items.get(0).images.get(0).url = image;
        adapter.bindViewHolder(holder, 1);
        holder.itemView.requestLayout();
        // The condition never holds, so this call only waits out 300 ms while the layout runs.
        AppHost.waitFor(() -> false, 300);
        // A holder hidden for item 0 must be visible and measured again once it is bound to item
        // 1.
        assertTrue(holder.itemView.isShown() && holder.itemView.getWidth() > 0);
        // Bound back to item 0, so the row shows its own item for the rest of the test.
        adapter.bindViewHolder(holder, 0);
    }

    @Test
    public void categoryGridOpensTypeBrowserAndItemDetail() {
        // Both keys name srv2_api, the base that serves the catalogue.
        Activity grid = open(AllCategoryActivity.class, "keyurl", "srv2_api", "downurl", "srv2_api");
        assertTrue(shows(grid, "Skins"));
        grid.findViewById(R.id.img_search).performClick();
        // The search icon must start the search screen before any category is tapped.
        started(SearchViewActivity.class);
        tap(root(grid), "Skins");
        AllItemActivity skins = (AllItemActivity) AppHost.next(3000);
        RecyclerView skinGrid = skins.findViewById(R.id.recycleViewhalf);
        // Only Knight Skin has the skins category, so the skins grid holds exactly one item.
        assertTrue(AppHost.waitFor(() -> skinGrid.isShown() && skinGrid.getAdapter().getItemCount() == 1, 5000));
        tap(root(grid), "Maps");
        Activity browser = AppHost.next(3000);
        assertTrue(browser instanceof AllItemActivity);
        assertTrue(shows(browser, "Sky Island"));
        String shown = AppHost.text(root(browser));
        // Gold Castle's price 40 comes from the premium list, and the skin must be absent from the
        // maps browser.
        assertTrue(shown, shown.contains("Gold Castle") && shown.contains("40") && !shown.contains("Knight Skin"));
        // The tabs New and Popular: newest first, most installs first.
        assertTrue(shown, shown.indexOf("Sky Island") < shown.indexOf("Stone Castle") && shown.indexOf("Stone Castle") < shown.indexOf("Gold Castle"));
        ((androidx.viewpager.widget.ViewPager) browser.findViewById(R.id.viewpager)).setCurrentItem(1);
        View popularTab = ((AllItemActivity) browser).getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(AppHost.waitFor(() -> AppHost.text(popularTab).contains("Sky Island"), 5000));
        String popular = AppHost.text(popularTab);
        assertTrue(popular, popular.indexOf("Gold Castle") < popular.indexOf("Stone Castle") && popular.indexOf("Stone Castle") < popular.indexOf("Sky Island"));
        tap(root(browser), "Sky Island");
        Intent detail = started(next_to_continueActivity.class);
        // The detail screen gets the tapped item whole, as the serializable extra "data".
        assertEquals("Sky Island", ((Addons) detail.getSerializableExtra("data")).getName());
        // The browser's adapter made with its category binds a row by it.
        AllItemsFragment tab = (AllItemsFragment) ((AllItemActivity) browser).getSupportFragmentManager().getFragments().get(0);
        // A new adapter for the maps category and srv2_api shares the tab's list. Binding its
        // position 1 must therefore show the same title as the tab's item 1.
        AddonAdapter byCategory = new AddonAdapter(browser, new RecyclerView(browser), "maps", "srv2_api");
        byCategory.addons = tab.addons;
        AddonAdapter.AddonViewHolder row = byCategory.onCreateViewHolder(tab.recycleView, 0);
        byCategory.bindViewHolder(row, 1);
        assertEquals(tab.addons.get(1).getName(), row.titleView.getText().toString());
    }

    @Test
    public void typeBrowserAddsEachItemOnceAndOutlivesAFailedReload() throws Exception {
        // 1001 more maps: the tab gets the first 1000, the last 4 once its list is at the bottom.
        File mods = new File(dir, "mods.json"), config = new File(dir, "config.json");
        String allMods = org.apache.commons.io.FileUtils.readFileToString(mods, "UTF-8");
        String allConfig = org.apache.commons.io.FileUtils.readFileToString(config, "UTF-8");
        // Appends 1001 maps before the array's closing bracket. With the 3 maps already present
        // the category holds 1004, so exactly 4 remain after the first 1000. Ids start at 100, so
        // none clashes with the catalogue's ids 1 to 5.
        StringBuilder m = new StringBuilder(allMods.substring(0, allMods.lastIndexOf(']')));
        for (int i = 0; i < 1001; i++) {
            m.append(String.format(",{\"id\":\"%d\",\"Name\":\"Map %04d\",\"Category\":\"MAPS\",\"pack\":\"m\","
                    + "\"position\":\"%d\",\"type\":\"maps\",\"timestamp\":\"1600000000\"}", 100 + i, i, i));
        }
        org.apache.commons.io.FileUtils.writeStringToFile(mods, m + "]", "UTF-8");
        try {
            AllItemActivity browser = open(AllItemActivity.class, "type", "maps", "keyurl", "srv2_api", "downurl", "srv2_api");
            AllItemsFragment tab = (AllItemsFragment) browser.getSupportFragmentManager().getFragments().get(0);
            assertTrue(AppHost.waitFor(() -> tab.addons.size() == 1000, 10000));
            // To the bottom, a step up and down again, before any answer comes.
            tab.recycleView.scrollToPosition(980);
            AppHost.waitFor(() -> false, 500);
            tab.recycleView.scrollBy(0, 100000);
            tab.recycleView.scrollBy(0, -10);
            tab.recycleView.scrollBy(0, 10);
            assertTrue(AppHost.waitFor(() -> tab.addons.size() >= 1004, 5000));
            assertFalse(AppHost.waitFor(() -> tab.addons.size() != 1004, 2000));

            // The reload when the tab shows again gets no list (404): a toast, and the list at its bottom asks again.
            org.apache.commons.io.FileUtils.writeStringToFile(config, allConfig.replace("\"all_mods_link\":\"${server}\"",
                    "\"all_mods_link\":\"${server}none/\""), "UTF-8");
            AppHost.fetchConfig();
            androidx.viewpager.widget.ViewPager pager = browser.findViewById(R.id.viewpager);
            // Leaving the tab and coming back reloads it against the failing link.
            pager.setCurrentItem(1);
            pager.setCurrentItem(0);
            // After the failed reload the tab's list must be null or empty, and a toast must
            // report the failure.
            assertTrue(AppHost.waitFor(() -> tab.addons == null || tab.addons.isEmpty(), 5000));
            assertEquals("Something went wrong..", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // A scroll to the bottom of the emptied list, followed by a pause for any request it
            // makes, must not end the test with an error.
            tab.recycleView.scrollBy(0, 100000);
            AppHost.waitFor(() -> false, 500);
        } finally {
            // Restored so the other tests see the original catalogue and link.
            org.apache.commons.io.FileUtils.writeStringToFile(mods, allMods, "UTF-8");
            org.apache.commons.io.FileUtils.writeStringToFile(config, allConfig, "UTF-8");
        }
    }

    @Test
    public void pagedListShowsItsPageAndFilters() {
        // The screen holds one fragment per page. With 12 addons in pages of 10, page 1 runs from
        // Addon 12 down to Addon 03, and page 2 holds Addon 02 and Addon 01.
        NewPagesActivity pages = open(NewPagesActivity.class, "page", "2", "name", "LATEST", "keyurl", "srv2_api", "category", "ADDONS");
        assertTrue(shows(pages, "Page2"));
        assertTrue(shows(pages, "Addon 01"));
        String page1 = AppHost.text(pages.getSupportFragmentManager().getFragments().get(0).getView());
        String page2 = AppHost.text(pages.getSupportFragmentManager().getFragments().get(1).getView());
        // Addon 12's premium price 25 shows under its title, while page 2 shows titles alone.
        assertTrue(page1, page1.startsWith("Addon 12\n25\nAddon 11") && page1.contains("Addon 03") && !page1.contains("Addon 02"));
        assertEquals("Addon 02\nAddon 01\n", page2);
        tap(root(pages), "Addon 11");
        assertEquals("Addon 11", ((Addons) started(NextActivity.class).getSerializableExtra("data")).title);
        shadowOf(pages).clickMenuItem(R.id.search);
        Intent search = started(PageFiltersActivity.class);
        // The filter screen is started on page "1", not on the page the list was opened with.
        assertEquals("1", search.getStringExtra("page"));
        // started only reads the recorded intent, so the filter screen is built from that intent
        // here.
        PageFiltersActivity filters = Robolectric.buildActivity(PageFiltersActivity.class, search).setup().get();
        assertTrue(shows(filters, "Addon 12"));
        recycledHolderShowsItsNextItem(filters.mapRecycler, filters.adapter.addons);
        AppHost.waitFor(() -> filters.searchView != null, 3000);
        // "addon 0" matches only Addon 01 to Addon 09, so Addon 12 must disappear; the match is
        // expected to ignore case.
        filters.searchView.setQuery("addon 0", true);
        assertTrue(shows(filters, "Addon 01"));
        assertFalse(AppHost.text(root(filters)).contains("Addon 12"));
        for (int i = 0; i < 2; i++) {  // 12 matches, pages of 10 and 2: each search's page 2 loads once its page 1 is scrolled to the end
            filters.searchView.setQuery("addon", true);
            assertTrue(AppHost.waitFor(() -> filters.mapRecycler.getAdapter().getItemCount() >= 10, 5000));
            // Row 9 is the last row of the 10-row first page, and scrolling to it must bring in
            // the remaining 2.
            filters.mapRecycler.scrollToPosition(9);
            assertTrue(AppHost.waitFor(() -> filters.mapRecycler.getAdapter().getItemCount() == 12, 5000));
        }
    }

    @Test
    public void listsSkipAddonsWithoutImagesAndEndEmptyLoads() throws Exception {
        File addons = new File(dir, "addons.json");
        String all = org.apache.commons.io.FileUtils.readFileToString(addons, "UTF-8");
        // Only Addon 12's image array is emptied, found by its exact text.
        org.apache.commons.io.FileUtils.writeStringToFile(addons,
                all.replace("[{\"url\":\"${server}i12.jpg\",\"width\":1,\"height\":1}]", "[]"), "UTF-8");
        try {
            // Addon 12 now comes with no images: the paged list and the filter list leave it out.
            NewPagesActivity pages = open(NewPagesActivity.class, "page", "3", "name", "LATEST", "keyurl", "srv2_api", "category", "ADDONS");
            assertTrue(shows(pages, "Addon 11"));
            assertFalse(AppHost.text(root(pages)).contains("Addon 12"));
            PageFiltersActivity filters = open(PageFiltersActivity.class, "name_item", "LATEST", "keyurl", "srv2_api");
            assertTrue(shows(filters, "Addon 11"));
            assertFalse(AppHost.text(root(filters)).contains("Addon 12"));
            // The filter list's search and the single map list draw it as an empty row.
            AppHost.waitFor(() -> filters.searchView != null, 3000);
            filters.searchView.setQuery("addon 1", true);
            assertTrue(shows(filters, "Addon 11"));
            assertFalse(AppHost.text(root(filters)).contains("Addon 12"));
            // CAR addons are the even ones, so Addon 04 shows; Addon 12 is the only imageless one
            // and must be left out.
            Map_Activity list = open(Map_Activity.class, "page", "1", "name", "CAR", "keyurl", "srv2_api", "category", "CAR");
            assertTrue(shows(list, "Addon 04"));
            assertFalse(AppHost.text(root(list)).contains("Addon 12"));
            // Page 3 of the paged list, a filter list and a map list with nothing to show end their spinner.
            ((androidx.viewpager.widget.ViewPager) pages.findViewById(R.id.viewpager)).setCurrentItem(2);
            // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so
            // this finds page 3. The server returns no addons for page 3, so its spinner must end
            // with nothing loaded.
            View page3 = pages.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2").getView();
            assertTrue(AppHost.waitFor(() -> page3.findViewById(R.id.txt_prog).getVisibility() == View.GONE, 5000));
            // No item matches the name NOTHING, so the screen must show its empty text and hide
            // the progress bar.
            PageFiltersActivity none = open(PageFiltersActivity.class, "name_item", "NOTHING", "keyurl", "srv2_api");
            assertTrue(shows(none, "No data found"));
            assertEquals(View.GONE, none.progressBar.getVisibility());
            Map2_Activity map2 = open(Map2_Activity.class, "name", "Nothing", "keyurl", "srv2_api", "category", "MAPS");
            assertTrue(shows(map2, "No data found"));
            assertEquals(View.GONE, map2.progressBar.getVisibility());
        } finally {
            org.apache.commons.io.FileUtils.writeStringToFile(addons, all, "UTF-8");
        }
    }

    @Test
    public void filterListShowsNoDataWhenTheServerIsDown() throws Exception {
        // Stopped for this test only. The finally block starts a new server on the same folder and
        // stores it in the static field, which the class teardown stops.
        server.stop();
        try {
            PageFiltersActivity filters = open(PageFiltersActivity.class, "name_item", "LATEST", "keyurl", "srv2_api");
            assertTrue(shows(filters, "No data found"));
            assertEquals(View.GONE, filters.progressBar.getVisibility());
            AppHost.waitFor(() -> filters.searchView != null, 3000);
            // A search made while the server is down must also end at the empty text.
            filters.searchView.setQuery("addon", true);
            assertTrue(shows(filters, "No data found"));
        } finally {
            server = AppHost.serve(dir);
        }
    }

    @Test
    public void singleListsFilterInPlace() {
        Map_Activity list = open(Map_Activity.class, "page", "1", "name", "CAR", "keyurl", "srv2_api", "category", "CAR");
        // The CAR list holds only even addons, so Addon 12 shows and Addon 11 must not.
        assertTrue(shows(list, "Addon 12"));
        recycledHolderShowsItsNextItem(list.recyclerView, list.adapter.addons);
        assertFalse(AppHost.text(root(list)).contains("Addon 11"));
        AppHost.waitFor(() -> list.searchView != null, 3000);
        // The query filters the rows already loaded, in place, leaving only Addon 04.
        list.searchView.setQuery("Addon 04", true);
        assertTrue(AppHost.waitFor(() -> !AppHost.text(root(list)).contains("Addon 12"), 3000));
        assertTrue(shows(list, "Addon 04"));

        // With Stone Castle recorded as bought, the castle list is expected to show Gold Castle's
        // price 40 but not Stone Castle's 30.
        new PurchaseDatabase(RuntimeEnvironment.getApplication()).insertPurchase("Stone Castle", true);
        Map2_Activity map2 = open(Map2_Activity.class, "name", "Castle", "keyurl", "srv2_api", "category", "MAPS");
        assertTrue(shows(map2, "Stone Castle"));
        String shown = AppHost.text(root(map2));
        // Sky Island does not contain "Castle", so the name filter leaves it out.
        assertTrue(shown, shown.contains("Gold Castle\n40") && !shown.contains("30") && !shown.contains("Sky Island"));
        AppHost.waitFor(() -> map2.searchView != null, 3000);
        map2.searchView.setQuery("gold", true);
        assertTrue(AppHost.waitFor(() -> !AppHost.text(root(map2)).contains("Stone Castle"), 3000));
        assertTrue(shows(map2, "Gold Castle"));
        tap(root(map2), "Gold Castle");
        Intent detail = started(next_to_continueActivity.class);
        // The detail screen receives the premium price as a string extra.
        assertEquals("40", detail.getStringExtra("price"));
    }

    @Test
    public void mapsListAndSearchItemsDownloadInThePreview() {
        // Granting storage permissions lets the preview write the file into the shared Download
        // folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Map2_Activity map2 = open(Map2_Activity.class, "name", "Island", "keyurl", "srv2_api", "category", "MAPS");
        assertTrue(shows(map2, "Sky Island"));
        tap(root(map2), "Sky Island");
        // Sky Island is map 3 of pack maps1, so its file is maps1_3.mcworld.
        downloads(InstallScreensTest.started(next_to_continueActivity.class), "maps1_3.mcworld");
        SearchViewActivity search = open(SearchViewActivity.class, "type", "mods", "keyurl", "", "downurl", "");
        assertTrue(shows(search, "Smooth Tex"));
        tap(root(search), "Smooth Tex");
        downloads(InstallScreensTest.started(next_to_continueActivity.class), "textures1_5.mcworld");
    }

    /** The detail the list started, Next, CONTINUE, then the preview's download: the item's file lands in Download. */
    static void downloads(Intent detailIntent, String file) {
        InstallScreensTest.next(Robolectric.buildActivity(next_to_continueActivity.class, detailIntent).setup().get());
        // Sets up Picasso's provider before the preview opens, for the images it shows.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Clearing earlier toasts makes the check below see only this download's toast.
        org.robolectric.shadows.ShadowToast.reset();
        AddonItemTest.download((MainPreviewActivity) AppHost.next(3000));
        assertEquals("Download successfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The item's file must land, non-empty, in Download under the external storage root.
        assertTrue(new File(android.os.Environment.getExternalStorageDirectory(), "Download/" + file).length() > 0);
    }

    @Test
    public void searchListsAllThenMatches() {
        // With no query the search lists every mod, Knight Skin included.
        SearchViewActivity search = open(SearchViewActivity.class, "type", "mods", "keyurl", "", "downurl", "");
        assertTrue(shows(search, "Knight Skin"));
        search.searchView.setQuery("castle", true);
        assertTrue(AppHost.waitFor(() -> !AppHost.text(root(search)).contains("Knight Skin"), 3000));
        assertTrue(shows(search, "Stone Castle"));
        tap(root(search), "Stone Castle");
        started(next_to_continueActivity.class);
        // The back icon finishes the search screen.
        search.findViewById(R.id.img_back).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void emptySearchShowsNoData() {
        SearchViewActivity search = open(SearchViewActivity.class, "type", "mods", "keyurl", "", "downurl", "");
        assertTrue(shows(search, "Sky Island"));
        // No title contains "zzz", so the list must empty and the empty text must show.
        search.searchView.setQuery("zzz", true);
        assertTrue(shows(search, "No data found"));
        assertFalse(AppHost.text(root(search)).contains("Sky Island"));
    }

    @Test
    public void pagePickerOpensMapListForPage() {
        // Three pages for CAR. Tapping the second page starts the map list, passing that page and
        // the same name as string extras.
        PageActivity picker = open(PageActivity.class, "page", "3", "name", "CAR");
        assertTrue(shows(picker, "Page 3"));
        tap(root(picker), "Page 2");
        Intent list = started(Map_Activity.class);
        assertEquals("2", list.getStringExtra("page"));
        assertEquals("CAR", list.getStringExtra("name"));
    }

    @Test
    public void serverFiltersSortsAndPages() throws Exception {
        AddonsApi addons = AdHelper.getClient("srv2_api").create(AddonsApi.class);
        // A sort key with a leading minus sorts descending: by updatedAt Addon 12 comes first, by
        // rating Addon 05 (12) and by downloads Addon 11 (12).
        assertEquals("Addon 12", addons.fetchAddons("", "1", "-updatedAt").execute().body().get(0).title);
        assertEquals("Addon 05", addons.fetchAddons("", "1", "-stat.rate.avg").execute().body().get(0).title);
        assertEquals("Addon 11", addons.fetchAddons("", "1", "-stat.download.count").execute().body().get(0).title);
        // Pages hold 10 items, so page 2 of the newest-first order is Addon 02 then Addon 01, and
        // page 3 is empty.
        List<Addons> page2 = addons.fetchAddons("", "2", "-updatedAt").execute().body();
        assertEquals("Addon 01", page2.get(1).title);
        assertEquals(2, page2.size());
        assertTrue(addons.fetchAddons("", "3", "").execute().body().isEmpty());
        // "car" matches the 6 even addons tagged CAR.
        assertEquals(6, addons.fetchAddons("car", "1", "").execute().body().size());
        ModApi mods = AdHelper.getClient().create(ModApi.class);
        // Among the castle matches the test expects Stone Castle first, and a second page of 1000
        // must have nothing left.
        assertEquals("Stone Castle", mods.searchModes("castle", 1, 1, "0").execute().body().get(0).getName());
        assertTrue(mods.searchModes("castle", 2, 1000, "0").execute().body().isEmpty());
        assertEquals(2, mods.fetchModes(3, 1000, "0").execute().body().size());
        List<Addons> maps = mods.fetchMods("maps", 1, 1000, 0, "a-z", 2, 45, "0", 1).execute().body();
        assertEquals(2, maps.size());
        assertEquals("Sky Island", maps.get(0).getName());  // tab 2 (Top): equal likes keep the a-z order
    }
}
