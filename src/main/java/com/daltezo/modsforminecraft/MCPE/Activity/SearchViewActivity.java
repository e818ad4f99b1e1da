/*
 * Lists addons from one of two back ends and narrows them by typed text. The same check at each
 * entry point picks the path: remote search-data visibility 0, or an all-mods link different from
 * baseUrl, uses ModApi (loadAddons for the full list, searchAddons for a query); otherwise
 * searchByCategory queries AddonsApi through keyUrl. Typing updates searchQuery and category, and
 * category is the value both query paths send. Results arrive in Retrofit callbacks that toggle
 * the progress bar, list and empty text. onResume runs the search again whenever the search view
 * still holds text.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.helper.AdHelper;

import app.ui.listeners.SearchResultListener;
import app.ui.listeners.SearchBackClickListener;
import app.ui.listeners.SearchCloseListener;
import app.adapter.ModsAdapter;
import app.mods.adapters.AddonListAdapter;
import app.api.ModApi;
import app.network.api.AddonsApi;
import app.core.RemoteConfig;

import com.daltezo.modsforminecraft.Mods.ui.Addons;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchViewActivity extends AppCompatActivity {

    /**
     * Replaced by each response body, so it can become null after a response with no body.
     */
    public List<Addons> addonsList = new ArrayList<>();
    public List<Addons> cachedAddons = new ArrayList<>();
    public ModsAdapter helper;
    public AddonListAdapter addonsAdapter;
    public RecyclerView resultsList;
    public TextView emptyText;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    public SearchView searchView;
    public LinearLayout suggestionLayout;
    public ImageView searchIcon;
    /**
     * category starts as "MAPS" and is overwritten by every non-empty text change; pageNumber
     * starts as "1".
     */
    public String downloadUrl, keyUrl, sortOrder = "", category = "MAPS", pageNumber = "1", searchQuery = "", requestCategory = "";
    /**
     * Compared with the remote all-mods link on every search to choose between the two back ends.
     */
    public String baseUrl = "https://dev.server.example/";

    @Override
    public void onBackPressed() {
        // Ends the screen directly instead of calling the default back handling.
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.daltezo.modsforminecraft.R.layout.activity_search_view);
        Window window = this.getWindow();
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(com.daltezo.modsforminecraft.R.color.status_bar_main));
        String curr_name = getIntent().getStringExtra("type");
        keyUrl = getIntent().getStringExtra("keyurl");
        downloadUrl = getIntent().getStringExtra("downurl");
        toolbar = findViewById(com.daltezo.modsforminecraft.R.id.toolbar);
        setSupportActionBar(toolbar);
        searchView = findViewById(com.daltezo.modsforminecraft.R.id.img_search);
        suggestionLayout = findViewById(com.daltezo.modsforminecraft.R.id.suggestion_rel);
        searchIcon = findViewById(com.daltezo.modsforminecraft.R.id.img_srch);
        this.resultsList = findViewById(com.daltezo.modsforminecraft.R.id.rv_search_cat_list);
        this.emptyText = findViewById(com.daltezo.modsforminecraft.R.id.text_empty);
        this.progressBar = findViewById(com.daltezo.modsforminecraft.R.id.progressBar);
        this.toolbar = this.findViewById(com.daltezo.modsforminecraft.R.id.toolbar);
        findViewById(com.daltezo.modsforminecraft.R.id.img_back).setOnClickListener(new SearchBackClickListener(this));
        Log.d("All_Mods_Link", RemoteConfig.getAllModsLink());
        resultsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The first load shows the full ModApi list, or on the other path the category search for
        // the starting "MAPS".
        if ((RemoteConfig.getSearchDataVisibility() == 0) || (!RemoteConfig.getAllModsLink().equals(baseUrl))) {
            loadAddons();
        } else {
            searchByCategory(category);
        }
        searchView.setOnCloseListener(new SearchCloseListener(this));
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // searchAddons sends category rather than searchQuery; the two hold the same text
                // once anything has been typed.
                if ((RemoteConfig.getSearchDataVisibility() == 0) || (!RemoteConfig.getAllModsLink().equals(baseUrl))) {
                    searchAddons();
                } else {
                    searchByCategory(category);
                }
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Clears the query and reloads the full list; returning false leaves SearchView
                // its default clearing and closing behaviour.
                searchQuery = "";
                SearchViewActivity.this.searchView.clearFocus();
                if ((RemoteConfig.getSearchDataVisibility() == 0) || (!RemoteConfig.getAllModsLink().equals(baseUrl))) {
                    loadAddons();
                } else {
                    searchByCategory(category);
                }
                new ArrayList<Addons>();
                resultsList.setVisibility(View.VISIBLE);
                return false;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                progressBar.setVisibility(View.VISIBLE);
                resultsList.setVisibility(View.GONE);
                emptyText.setVisibility(View.GONE);
                if (!query.isEmpty()) {
                    suggestionLayout.setVisibility(View.GONE);
                    searchQuery = query;
                    if ((RemoteConfig.getSearchDataVisibility() == 0) || (!RemoteConfig.getAllModsLink().equals(baseUrl))) {
                        searchAddons();
                    } else {
                        searchByCategory(category);
                    }
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text is ignored, so clearing the box keeps the last term. Typing "car"
                // sets both fields to "car"; searchAddons sends "car", while the case-sensitive
                // switch in searchByCategory treats it as default, not as "CAR".
                if (!newText.isEmpty()) {
                    searchQuery = newText;
                    category = newText;

                }
                return true;
            }
        });
    }

    /**
     * requestCategory is taken from the field category, not the parameter. Every caller passes
     * that same field, so they agree. Sort modes send no category; the category branches send
     * no sort. The listed themes also reset the page to "1".
     */
    public final void searchByCategory(String query_category) {
        // Cleared first so a category search never carries the previous sort. For example, "TOP
        // RATED" ends with an empty category and "-stat.rate.avg", while "HORROR" ends with
        // category "HORROR", an empty sort and page "1".
        sortOrder = "";

        // Sort modes query without a category; all other values filter by the current category.
        switch (query_category) {
            case "LATEST":
                requestCategory = "";
                sortOrder = "-updatedAt";
                break;
            case "TOP RATED":
                requestCategory = "";
                sortOrder = "-stat.rate.avg";
                break;
            case "MOST DOWNLOADED":
                requestCategory = "";
                sortOrder = "-stat.download.count";
                break;
            case "AMONG US":
            case "LUCKY BLOCK":
            case "SEED":
            case "HORROR":
            case "CAR":
            case "3D":
            case "FURNITURE":
                pageNumber = "1";
                requestCategory = category;
                break;
            default:
                requestCategory = category;
                break;
        }
        // pageNumber is public, so it is checked here and falls back to "1" when null.
        if (pageNumber == null) {
            pageNumber = "1";
        }
        // Unlike the ModApi paths, this client is built from keyUrl, and the reply goes to
        // SearchResultListener, which receives the activity.
        AddonsApi addonsAPI = AdHelper.getClient(keyUrl).create(AddonsApi.class);
        Call<List<com.daltezo.modsforminecraft.Mods.ui.Addons>> getCall = addonsAPI.fetchAddons(requestCategory, pageNumber, sortOrder);
        getCall.enqueue(new SearchResultListener(this));
    }


    public void loadAddons() {
        // The current time in milliseconds is sent as a string, so each request carries a
        // different value.
        long timestamp = System.currentTimeMillis();
        ModApi addonsAPI = AdHelper.getClient().create(ModApi.class);
        Call<List<com.daltezo.modsforminecraft.Mods.ui.Addons>> getCall = addonsAPI.fetchModes(0, 1000, String.valueOf(timestamp));
        getCall.enqueue(new Callback<List<com.daltezo.modsforminecraft.Mods.ui.Addons>>() {
            public void onResponse(final Call<List<Addons>> call, final Response<List<Addons>> response) {
                // A null body, an empty list and a failure all show the empty text.
                addonsList = response.body();
                // A non-empty list gets a new adapter each time; a null body, an empty list or a
                // failure leaves the previous adapter in place but hides the list.
                if (addonsList != null && !addonsList.isEmpty()) {
                    progressBar.setVisibility(View.GONE);
                    resultsList.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                    addonsAdapter = new AddonListAdapter(SearchViewActivity.this, addonsList, keyUrl, downloadUrl);
                    resultsList.setAdapter(addonsAdapter);
                    addonsAdapter.notifyDataSetChanged();
                } else {
                    progressBar.setVisibility(View.GONE);
                    resultsList.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                }
            }

            public void onFailure(final Call<List<Addons>> call, final Throwable t) {
                progressBar.setVisibility(View.GONE);
                resultsList.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                Log.d("error102", t + "");
            }
        });
    }

    public void searchAddons() {
        long timestamp = System.currentTimeMillis();
        ModApi addonsAPI = AdHelper.getClient().create(ModApi.class);
        // The query is lowercased before sending, so "MAPS" becomes "maps".
        Call<List<Addons>> call = addonsAPI.searchModes(category.toLowerCase(), 0, 1000, String.valueOf(timestamp));
        call.enqueue(new Callback<List<com.daltezo.modsforminecraft.Mods.ui.Addons>>() {
            public void onResponse(final Call<List<com.daltezo.modsforminecraft.Mods.ui.Addons>> call, final Response<List<com.daltezo.modsforminecraft.Mods.ui.Addons>> response) {
                addonsList = response.body();
                if (addonsList != null && !addonsList.isEmpty()) {
                    progressBar.setVisibility(View.GONE);
                    resultsList.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                    addonsAdapter = new AddonListAdapter(SearchViewActivity.this, addonsList, keyUrl, downloadUrl);
                } else {
                    progressBar.setVisibility(View.GONE);
                    resultsList.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                    // An adapter is built even for a null or empty result, so the list is always
                    // swapped to this response's data before being hidden.
                    addonsAdapter = new AddonListAdapter(SearchViewActivity.this, addonsList, keyUrl, downloadUrl);
                }
                resultsList.setAdapter(addonsAdapter);
                addonsAdapter.notifyDataSetChanged();
            }

            public void onFailure(final Call<List<com.daltezo.modsforminecraft.Mods.ui.Addons>> call, final Throwable t) {
                progressBar.setVisibility(View.GONE);
                resultsList.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                // No adapter exists if every search so far has failed, hence the null check.
                if (addonsAdapter != null) {
                    addonsAdapter.notifyDataSetChanged();
                }
                Log.d("error102", t + "");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.daltezo.modsforminecraft.R.menu.search_icn, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == com.daltezo.modsforminecraft.R.id.icn_srch) {
            // Reads the text straight from the view, so a query typed but not submitted is
            // searched too; empty text shows the empty message without a request.
            searchQuery = String.valueOf(searchView.getQuery());
            if (!searchQuery.isEmpty()) {
                suggestionLayout.setVisibility(View.GONE);
                if ((RemoteConfig.getSearchDataVisibility() == 0) || (!RemoteConfig.getAllModsLink().equals(baseUrl))) {
                    searchAddons();
                } else {
                    searchByCategory(category);
                }
            } else {
                progressBar.setVisibility(View.GONE);
                resultsList.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the view is empty, so nothing runs beyond onCreate's load; when
        // returning with text, the search is sent again.
        searchQuery = String.valueOf(searchView.getQuery());
        if (!searchQuery.isEmpty()) {
            suggestionLayout.setVisibility(View.GONE);
            if ((RemoteConfig.getSearchDataVisibility() == 0) || (!RemoteConfig.getAllModsLink().equals(baseUrl))) {
                searchAddons();
            } else {
                searchByCategory(category);
            }
        }
    }
}
