/*
 * Shows add-ons found by a network search for the map name passed in the intent, and filters them
 * locally as the user types. onCreate reads the "name", "keyurl" and "category" extras and sets
 * the toolbar title. It then enqueues a ModApi.searchModes request whose Map2AddonsCallback is
 * handed this activity. The search menu filters addonList by a case-insensitive substring match on
 * each name and swaps in a new AddonListAdapter. Banner ads load on resume when both ad views
 * exist in the layout.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import app.api.ModApi;
import app.mods.adapters.AddonListAdapter;
import app.ui.listeners.Map2AddonsCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import java.util.ArrayList;
import java.util.List;

public class Map2_Activity extends AppCompatActivity {
    public String keyUrl;
    public String category;
    public RecyclerView recyclerView;
    public AddonListAdapter adapter;
    /**
     * Full result list that both search listeners filter from; they build a new list per query and
     * never modify this one.
     */
    public List<Addons> addonList = new ArrayList();
    public Toolbar toolbar;
    public String mapName;
    public SearchView searchView;
    public FirebaseAnalytics firebaseAnalytics;
    public Bundle bundle;
    public TextView emptyView;
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_main));
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        bundle.putString("Map2activity_srv", "Map2activity_srv");
        firebaseAnalytics.logEvent("Map2activity_srv", bundle);
        mapName = getIntent().getStringExtra("name");
        keyUrl = getIntent().getStringExtra("keyurl");
        category = getIntent().getStringExtra("category");
        progressBar = findViewById(R.id.txt_prog);
        toolbar = findViewById(R.id.toolbar);
        emptyView = findViewById(R.id.txt_empty);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(mapName);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.recyclerView = findViewById(R.id.rv_map);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The map name is lowercased before the search, so a missing "name" extra throws here. The
        // current time in milliseconds is sent as a string with each request.
        AdHelper.getClient().create(ModApi.class).searchModes(mapName.toLowerCase(), 0, 1000, String.valueOf(System.currentTimeMillis())).enqueue(new Map2AddonsCallback(this, null));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem findItem = menu.findItem(R.id.search);
        try {
            this.searchView = (SearchView) findItem.getActionView();
            this.searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
            this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each keystroke rebuilds the matching list. For example, query "sky" matches
                    // "Skyblock" and "Sky Castle", because both sides are lowercased.
                    ArrayList arrayList = new ArrayList();
                    for (Addons next : addonList) {
                        if (next.getName().toLowerCase().contains(newText.toLowerCase())) {
                            arrayList.add(next);
                            arrayList.size();
                            // Hides the empty-state view once any item matches; these listeners
                            // never make it visible again.
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                    // An empty query shows the full list directly, because contains("") would
                    // match every item anyway.
                    if (newText.isEmpty()) {
                        adapter = new AddonListAdapter(Map2_Activity.this, addonList, Map2_Activity.this.keyUrl, null);
                    } else {
                        adapter = new AddonListAdapter(Map2_Activity.this, arrayList, Map2_Activity.this.keyUrl, null);
                    }
                    recyclerView.setAdapter(adapter);
                    // Returning false leaves the SearchView's default handling of the text change
                    // in place.
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String newText) {
                    ArrayList arrayList = new ArrayList();
                    for (Addons next : addonList) {
                        if (next.getName().toLowerCase().contains(newText.toLowerCase())) {
                            arrayList.add(next);
                            arrayList.size();
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                    if (newText.isEmpty()) {
                        adapter = new AddonListAdapter(Map2_Activity.this, addonList, Map2_Activity.this.keyUrl, null);
                    } else {
                        adapter = new AddonListAdapter(Map2_Activity.this, arrayList, Map2_Activity.this.keyUrl, null);
                    }
                    recyclerView.setAdapter(adapter);
                    return false;
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so all menu selections are consumed here, not only the home
        // button.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banners are requested only when the layout contains both ad views, since the helper
        // takes both.
        if (findViewById(R.id.adView) != null && findViewById(R.id.adView1) != null) {
            AdHelper.loadBannerAds(this, findViewById(R.id.adView), findViewById(R.id.adView1));
        }
    }
}
