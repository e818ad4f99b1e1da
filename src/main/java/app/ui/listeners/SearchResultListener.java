package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.SearchViewActivity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;

import java.util.List;

import app.adapter.ModsAdapter;

/**
 * Search callbacks: a non-empty list shows results. An empty or null body, or a failed call, shows
 * the no-data text.
 */
public class SearchResultListener implements k.f_2<List<Addons>> {
    public final SearchViewActivity activity;

    public SearchResultListener(SearchViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k.d_2<List<Addons>> call, k.u<List<Addons>> response) {
        SearchViewActivity a = activity;
        // Stored on the activity even when it is null or empty.
        a.addons = response.b;
        List<Addons> results = a.addons;
        if (results != null && !results.isEmpty()) {
            a.loadingView.setVisibility(View.GONE);
            a.recyclerView.setVisibility(View.VISIBLE);
            a.noDataText.setVisibility(View.GONE);
            // A new adapter is built for each response and replaces the previous one.
            a.adapter = new ModsAdapter(a, a.addons, a.searchQuery, a.downloadUrl, a.keyUrl);
            a.recyclerView.setAdapter(a.adapter);
            a.adapter.m.b();
        } else {
            a.loadingView.setVisibility(View.GONE);
            a.recyclerView.setVisibility(View.GONE);
            a.noDataText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void b(k.d_2<List<Addons>> call, Throwable t) {
        activity.loadingView.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.GONE);
        activity.noDataText.setVisibility(View.VISIBLE);
    }
}
