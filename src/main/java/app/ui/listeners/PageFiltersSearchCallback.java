/*
 * Retrofit callback for a search on the filter page. Results are appended to the activity's
 * filteredAddons without any filtering. When that list is non-empty, the empty text and progress
 * bar are hidden, the root layout is shown, and a new ModsAdapter is built with the search query.
 * Otherwise, or on failure, the root layout is hidden and the empty text is shown.
 */
package app.ui.listeners;

import android.view.View;

import app.adapter.ModsAdapter;

import com.daltezo.modsforminecraft.MCPE.Activity.PageFiltersActivity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PageFiltersSearchCallback implements Callback<List<Addons>> {
    public final PageFiltersActivity activity;
    public final String query;
    public PageFiltersSearchCallback(PageFiltersActivity a,String q){this.activity=a;this.query=q;}
    @Override
    public void onResponse(Call<List<Addons>> call, Response<List<Addons>> response) {
        activity.searchResults = response.body();
        if (activity.searchResults != null) {
            // A null body adds nothing, and earlier contents of filteredAddons are kept.
            activity.filteredAddons.addAll(activity.searchResults);
        }

        // Tested after the append, so a search that returns nothing still shows the list if it
        // already held entries from an earlier load.
        if (activity.filteredAddons != null && !activity.filteredAddons.isEmpty()) {
            activity.emptyText.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.GONE);
            activity.rootLayout.setVisibility(View.VISIBLE);

            activity.adapter = new ModsAdapter(activity, activity.filteredAddons, query, activity.keyUrl, activity.downUrl);
            activity.mapRecycler.setAdapter(activity.adapter);
        } else {
            activity.rootLayout.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<List<Addons>> call, Throwable t) {
        System.out.println(t.getMessage());
        activity.progressBar.setVisibility(View.GONE);
        activity.rootLayout.setVisibility(View.GONE);
        activity.emptyText.setVisibility(View.VISIBLE); }
}
