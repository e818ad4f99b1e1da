/*
 * Tests the home screen on a catalogue whose all_home_list has three rows. LATEST loads addons
 * through api_type 2, MAPS loads through api_type 1, and TOP RATED uses dead_api, which the config
 * sets to a local port-1 address so its load fails. Before the class runs, the server's
 * add_coin_api gives home-device 250 coins, and the toolbar and drawer must show that amount. The
 * single test waits for the rows to fill or collapse. It then checks the coin texts, the drawer,
 * the search and view-all navigation, and BlockListAdapter's filter.
 */
package com.daltezo.modsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltezo.modsforminecraft.MCPE.Activity.Map2_Activity;
import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.NewPagesActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.SearchViewActivity;
import com.daltezo.modsforminecraft.MCPE.Models.blockmodel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.AddonsAdapter;
import app.core.AppUtils;
import app.mods.adapters.BlockListAdapter;
import replacement.ContentServer;

/** J3: the home rows from both APIs, a failing row collapses, toolbar coins, view all, search, drawer, the block filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeTest {
    static ContentServer server;

    @BeforeClass
    public static void serve() throws Exception {
        // The placeholders are filled in order with title, category, page_count, api_type and url.
        // Every row uses srv1_api as its downloadurl.
        String row = "{\"title\":\"%s\",\"category\":\"%s\",\"page_count\":\"%s\",\"view_type\":\"1\",\"api_type\":\"%s\",\"img_link\":\"\",\"cat_show\":\"1\",\"url\":\"%s\",\"downloadurl\":\"srv1_api\"}";
        server = AppHost.serve(AppHost.catalogue("dead_api", "http://127.0.0.1:1/", "all_home_list", "{\"Main_Category\":["
                + String.format(row, "LATEST", "ADDONS", "3", "2", "srv1_api") + ","
                + String.format(row, "MAPS", "MAPS", "1", "1", "srv1_api") + ","
                + String.format(row, "TOP RATED", "ADDONS", "3", "2", "dead_api") + "]}"));
        // Sets home-device's coins on the server as a POST with d_ID and Coin. Reading the reply
        // makes the request finish before any test runs.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "add_coin_api").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("d_ID=home-device&Coin=250".getBytes());
        c.getInputStream().readAllBytes();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void home_rowsCoinsViewAllSearchDrawer() {
        AppHost.setDeviceId("home-device");
        // Written to the preferences named after the app before home is built, so the screen finds
        // it when it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getString(R.string.app_name), 0).edit().putInt("first", 1).commit();
        // Waits for the application's start-up to set AppUtils.adsRemoved before the screen is
        // built.
        AppHost.waitFor(() -> AppUtils.adsRemoved, 10000);
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Noti_coin", 0)).setup().get();
        RecyclerView rows = home.findViewById(R.id.recycler_main);
        // The wait ends once both working rows have adapters and the dead_api row is gone.
        assertTrue(AppHost.waitFor(() -> sub(rows, 0).getAdapter() != null && sub(rows, 1).getAdapter() != null
                && sub(rows, 2).getVisibility() == View.GONE, 10000));
        // Half a second more lets the rows bind their items before their text is read.
        AppHost.waitFor(() -> false, 500);
        assertTrue(AppHost.text(sub(rows, 0)).contains("Lucky Block Race")); // AddonsApi, newest first
        assertTrue(AppHost.text(sub(rows, 1)).endsWith("Castle\nSky Island\n")); // ModApi search "maps"
        // Besides being hidden, the failed row's inner list has its height set to 0.
        assertEquals(0, row(rows, 2).findViewById(R.id.viewRecycler1).getLayoutParams().height);
        ListsAndSearchTest.recycledHolderShowsItsNextItem(sub(rows, 0), ((AddonsAdapter) sub(rows, 0).getAdapter()).items);

        assertTrue(AppHost.waitFor(() -> "250".equals(AppHost.text(home.findViewById(R.id.toolbar_coin)).trim()), 5000));
        home.findViewById(R.id.img_drawer).performClick();
        assertTrue(AppHost.waitFor(() -> { // a frame a tick, so the drawer's slide animation runs
            home.drawerLayout.computeScroll();
            return home.drawerLayout.isDrawerOpen(Gravity.START);
        }, 5000));
        assertEquals("250", home.coinsText.getText().toString());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // up 2 s: past the click debounce
        home.findViewById(R.id.img_search).performClick();
        // nextStarted only takes the started intent. The screen itself is never built.
        assertEquals(SearchViewActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(rows, 0).findViewById(R.id.btn_viewall).performClick();
        Intent page = nextStarted();
        assertEquals(NewPagesActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("LATEST", page.getStringExtra("name"));
        row(rows, 1).findViewById(R.id.btn_viewall).performClick();
        assertEquals(Map2_Activity.class.getName(), nextStarted().getComponent().getClassName());

        // The block section's filter: a narrower query, then an empty one shows every block again.
        BlockListAdapter blocks = new BlockListAdapter(home, new ArrayList<>(Arrays.asList(
                new blockmodel("Stone", "1", "maps", "1", "2"), new blockmodel("Sand", "1", "maps", "1", "2"))), "MAPS");
        // "st" matches only Stone. The filter publishes its results asynchronously, which is why
        // each check is a wait.
        blocks.getFilter().filter("st");
        assertTrue(AppHost.waitFor(() -> blocks.getItemCount() == 1, 3000));
        blocks.getFilter().filter("");
        assertTrue(AppHost.waitFor(() -> blocks.getItemCount() == 2, 3000));
    }

    /**
     * The holder is read without a null check. The class's 1400dp-tall screen lets all three rows
     * lay out, so holders exist for positions 0 to 2.
     */
    static View row(RecyclerView rows, int i) {
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    static RecyclerView sub(RecyclerView rows, int i) {
        return row(rows, i).findViewById(R.id.recycler_sub);
    }

    /**
     * Returns null when nothing is started within 5 s.
     */
    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        AppHost.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        return next[0];
    }
}
