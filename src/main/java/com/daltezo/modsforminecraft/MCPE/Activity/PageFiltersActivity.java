/*
 * Lists addons for one category page and lets the user search all mods. onCreate reads the name,
 * page and URL extras and maps the name to a sort key or sort order. It then asks AddonsApi,
 * through the client AdHelper builds for the keyUrl extra, for that page, and
 * PageFiltersAddonsCallback receives the result. Submitting a query resets the result lists and
 * loads page 1 through loadAddons, whose response goes to PageFiltersSearchCallback. A scroll
 * listener installed on each submit then asks for pages 2 and 3 when the list bottom is reached.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.helper.AdHelper;
import app.ui.listeners.PageFiltersAddonsCallback;
import app.ui.listeners.PageFiltersSearchCallback;
import app.adapter.ModsAdapter;
import app.network.api.AddonsApi;

import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PageFiltersActivity extends AppCompatActivity {

    public List<Addons> addonList = new ArrayList<>();
    /**
     * This screen's own empty text and list adapter, which its load and search callbacks set.
     */
    public TextView emptyText;
    public ModsAdapter adapter;
    public Toolbar toolbar;
    public ProgressBar progressBar;

    public SearchView searchView;

    public RecyclerView mapRecycler;
    public RelativeLayout rootLayout;

    public String page, keyUrl,downUrl;
    public String itemName;

    /**
     * Search result lists; they are replaced with new empty lists on every submitted query.
     */
    public ArrayList<Addons> filteredAddons = new ArrayList<>();
    public List<Addons> searchResults = new ArrayList<>();
    /**
     * Either a name filter or a sort order is filled by the switch in onCreate; the other stays
     * empty.
     */
    public String sortKey = "", sortOrder = "";

    public SharedPreferences prefs;

    /**
     * Counts the result pages requested for the current query; a submit resets it to 1, and each
     * time the list bottom is reached it goes up by one.
     */
    public int pageCount = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_filters);

        itemName = getIntent().getStringExtra("name_item");
        page = getIntent().getStringExtra("page");
        keyUrl = getIntent().getStringExtra("keyurl");
        downUrl = getIntent().getStringExtra("downurl");
        getIntent().getStringExtra("category");

        progressBar = findViewById(R.id.txt_prog);

        toolbar = findViewById(R.id.toolbar);
        emptyText = findViewById(R.id.text_empty);
        rootLayout = findViewById(R.id.rv);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(itemName);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        }

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));


        getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        prefs = getSharedPreferences("adcount", MODE_PRIVATE);
        prefs.edit();

        mapRecycler = findViewById(R.id.rv_map);
        // A vertical, non-reversed list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(PageFiltersActivity.this, LinearLayoutManager.VERTICAL, false);
        mapRecycler.setLayoutManager(mLayoutManager);
        mapRecycler.setHasFixedSize(true);

        // sorted lists query by sort order, every other list by its name
        switch (itemName) {
            case "LATEST":
                sortKey = "";
                sortOrder = "-updatedAt";
                break;
            case "TOP RATED":
                sortKey = "";
                sortOrder = "-stat.rate.avg";
                break;
            case "MOST DOWNLOADED":
                sortKey = "";
                sortOrder = "-stat.download.count";
                break;

            default:
                sortKey = itemName;
                break;
        }
        // When the launcher sends no page, the first page is requested.
        if (page == null) {
            page = "1";
        }

        // The first load uses the client built for the keyUrl extra, while searches in loadAddons
        // use the one for "all_mods_link".
        AddonsApi service = AdHelper.getClient(keyUrl).create(AddonsApi.class);
        service.fetchAddons(sortKey, page, sortOrder).enqueue(new PageFiltersAddonsCallback(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        int searchImgId = R.id.search;
        MenuItem searchMenuItem = menu.findItem(searchImgId);
        searchView = (SearchView) searchMenuItem.getActionView();
        // The view starts iconified, but expandActionView below opens the search field as soon as
        // the menu appears.
        searchView.setIconified(true);
        searchView.setFocusable(true);


        searchMenuItem.expandActionView();
        // Both handlers return true, so the search item is allowed to expand and collapse.
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }
        });


        // If the menu item has no SearchView as its action view, setting the listener throws
        // NullPointerException; that exception is caught so the menu is still shown.
        try {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Both lists are cleared and then swapped for new ones, so a new query never
                    // shows results left from the last one.
                    searchResults.clear();
                    filteredAddons.clear();
                    searchResults = new ArrayList<>();
                    filteredAddons = new ArrayList<>();
                    emptyText.setVisibility(View.GONE);

                    String search_page="1";
                    // The count is set back to 1 to match the page just requested, so scrolling
                    // fetches page 2 next.
                    pageCount = 1;
                    loadAddons(PageFiltersActivity.this, query,search_page,"");
                    searchView.clearFocus();

                    // load up to three result pages, the next one when the list's end is reached
                    mapRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // canScrollVertically(1) is false once the list cannot move further
                            // down, which means the last item is visible.
                            if (!recyclerView.canScrollVertically(1)) {

                                // Each bottom-reached scroll event bumps the count. Starting from
                                // 1, the first hit loads "2", the next loads "3", and from 4
                                // onward nothing more is requested for this query.
                                pageCount++;

                                if (pageCount<=3) {

                                    if (pageCount == 1) {
                                        overridePendingTransition(0, 0);
                                        loadAddons(PageFiltersActivity.this, query, "1", "");
                                    } else if (pageCount == 2) {
                                        overridePendingTransition(0, 0);
                                        loadAddons(PageFiltersActivity.this, query, "2", "");
                                    } else if (pageCount == 3) {
                                        overridePendingTransition(0, 0);
                                        loadAddons(PageFiltersActivity.this, query, "3", "");
                                    }
                                }
                            }
                        }

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);

                        }

                    });
                    // Returning false leaves SearchView to run its default submit handling after
                    // this request has started.
                    return false;
                }
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing alone sends no request; only a submitted query does.
                    return false;
                }
            });
        } catch (NullPointerException e) {
        }
        return true;
    }

    /**
     * Sends a search for the given page and sort through the "all_mods_link" client. The query
     * goes in the same first argument that onCreate fills with sortKey. A null activity fails at
     * once instead of inside the callback.
     */
    public static void loadAddons(PageFiltersActivity activity, String query, String page, String sort) {
        Objects.requireNonNull(activity);
        AddonsApi service = AdHelper.getClient("all_mods_link").create(AddonsApi.class);
        service.fetchAddons(query, page, sort).enqueue(new PageFiltersSearchCallback(activity, query));
    }
}
