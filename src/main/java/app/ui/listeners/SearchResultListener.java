/*
 * Retrofit callback for SearchViewActivity's search request. A non-empty body is stored in
 * addonsList and shown through a new ModsAdapter. A null or empty body and a failed call both hide
 * the progress bar and the list and show the empty-state text.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.SearchViewActivity;
import com.daltezo.modsforminecraft.Mods.ui.Addons;

import java.util.List;

import app.adapter.ModsAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultListener implements Callback<List<Addons>> {
    public final SearchViewActivity activity;

    public SearchResultListener(SearchViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Addons>> call, Response<List<Addons>> response) {
        SearchViewActivity a = activity;
        // The body replaces addonsList even when it is null, as Retrofit returns for a non-2xx
        // response, so earlier results are dropped.
        a.addonsList = response.body();
        List<Addons> results = a.addonsList;
        if (results != null && !results.isEmpty()) {
            a.progressBar.setVisibility(View.GONE);
            a.resultsList.setVisibility(View.VISIBLE);
            a.emptyText.setVisibility(View.GONE);
            // A new adapter is built for each response from the current searchQuery, keyUrl and
            // downloadUrl. Changes to those fields show up only with the next result.
            a.helper = new ModsAdapter(a, a.addonsList, a.searchQuery, a.keyUrl, a.downloadUrl);
            a.resultsList.setAdapter(a.helper);
            a.helper.notifyDataSetChanged();
        } else {
            a.progressBar.setVisibility(View.GONE);
            a.resultsList.setVisibility(View.GONE);
            a.emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<List<Addons>> call, Throwable t) {
        // Network or parsing failures end in the same empty state as an empty result, so the
        // screen shows no separate error.
        activity.progressBar.setVisibility(View.GONE);
        activity.resultsList.setVisibility(View.GONE);
        activity.emptyText.setVisibility(View.VISIBLE);
    }
}
