/*
 * Shows one page of map items for a category in a vertical list. onCreate reads the title, page,
 * key URL, download URL and category from the launching intent, maps the category to a filter or a
 * sort order, and starts an asynchronous fetch through a client built from the key URL, passing
 * this activity to the load callback. Search text from the toolbar menu is sent to the adapter's
 * filter, but only once something has assigned the adapter field. Banner ads are requested on
 * every resume.
 */
package com.daltezo.modsforminecraft.Mods.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.helper.AdHelper;
import app.adapter.MapsAdapter;
import app.network.api.AddonsApi;
import app.ui.callbacks.AddonsLoadCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.ArrayList;
import java.util.List;

public class Map_Activity extends AppCompatActivity {
    public String itemName;
    public String downloadUrl;
    public String page;
    public String keyUrl;
    public FirebaseAnalytics analytics;
    public List<Addons> addons = new ArrayList<>();

    /**
     * This screen's own empty text, which its adapter's search filter hides.
     */
    public TextView emptyText;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public String category;
    public MapsAdapter adapter;
    public SearchView searchView;
    public ProgressBar progressBar;
    public String categoryFilter = "";
    public String sortOrder = "";
    public final int[] slots = new int[100];

    @Override
    public void onBackPressed() {
        // Closes the screen directly rather than going through the default back handling, so it
        // matches the toolbar's up arrow.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_);
        Window w = getWindow();
        // The status bar colour set on the next line only takes effect while the window draws the
        // system bar backgrounds.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(R.color.status_bar_main));

        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Map_Activity_in", "Map_Activity_in");
        analytics.logEvent("Map_Activity_in", bundle);
        itemName = getIntent().getStringExtra("name");
        page = getIntent().getStringExtra("page");
        keyUrl = getIntent().getStringExtra("keyurl");
        downloadUrl = getIntent().getStringExtra("downurl");
        category = getIntent().getStringExtra("category");

        progressBar = findViewById(R.id.txt_prog);
        toolbar = findViewById(R.id.toolbar);
        emptyText = findViewById(R.id.txt_empty);

        // The title and up arrow are set only when the layout has a toolbar; otherwise the screen
        // has no action bar title.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(itemName);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.rv_map);
        final LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // A missing category falls to the default branch, so it is sent as the filter "Addons"
        // with an empty sort order.
        if (category == null) category = "Addons";
        // Sort categories query all items with a sort order; any other category is used as a filter
        switch (category) {
            case "FURNITURE":
                categoryFilter = category;
                break;
            // Only these three cases leave categoryFilter empty; for example "TOP RATED" sends
            // filter "" with sort "-stat.rate.avg", while "HORROR" sends filter "HORROR" with sort
            // "".
            case "MOST DOWNLOADED":
                sortOrder = "-stat.download.count";
                break;
            case "TOP RATED":
                sortOrder = "-stat.rate.avg";
                break;
            case "LATEST":
                sortOrder = "-updatedAt";
                break;
            case "SEED":
                categoryFilter = category;
                break;
            case "CAR":
                categoryFilter = category;
                break;
            case "HORROR":
                categoryFilter = category;
                break;
            case "LUCKY BLOCK":
                categoryFilter = category;
                break;
            case "AMONG US":
                categoryFilter = category;
                break;
            case "3D":
                categoryFilter = category;
                break;
            default:
                categoryFilter = category;
                break;
        }
        // Without a page extra the first page, "1", is requested.
        if (page == null) page = "1";
        // The request runs in the background, and its callback gets this activity as its only link
        // to the screen's fields.
        AdHelper.getClient(keyUrl).create(AddonsApi.class).fetchAddons(categoryFilter, page, sortOrder).enqueue(new AddonsLoadCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater searchInflater = getMenuInflater();
        searchInflater.inflate(R.menu.menu_search, menu);
        MenuItem search = menu.findItem(R.id.search);
        try {
            searchView = (SearchView) search.getActionView();
            searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {


                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Queries typed before the adapter is assigned are dropped rather than queued,
                    // so they do not filter later results.
                    if (adapter != null) {
                        adapter.new MapsFilter().filter(query);
                    }
                    // Returning false leaves the SearchView to perform its default submit action
                    // after filtering.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    if (adapter != null) {
                        // Each keystroke re-filters with a new filter object, so filtering follows
                        // the text live without pressing submit.
                        adapter.new MapsFilter().filter(query);
                    }
                    return false;
                }
            });
        } catch (NullPointerException e) {
            // menu item without an action view: search stays unavailable
        }
        // The menu is shown even when setting up search failed in the catch above.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {

            // The up arrow finishes the screen, the same as back.
            finish();
        }
        // Every item is reported as handled, so no selection reaches the superclass handler.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ads load only when the layout has both banner views, and they are requested again each
        // time the screen resumes.
        if (findViewById(R.id.adView) != null && findViewById(R.id.adView1) != null) {
            AdHelper.loadBannerAds(this, findViewById(R.id.adView), findViewById(R.id.adView1));
        }
    }
}
