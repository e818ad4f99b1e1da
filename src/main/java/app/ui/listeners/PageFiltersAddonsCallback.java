/*
 * Retrofit callback that loads the filter page's add-on list. The raw body is stored on the
 * activity. An entry is appended to filteredAddons only if it has at least one download, a
 * download stat, and a first image with a URL. filteredAddons then backs a new ModsAdapter with an
 * empty query. A missing or empty body, or a failure, hides the progress bar and shows the empty
 * text.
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

public class PageFiltersAddonsCallback implements Callback<List<Addons>> {
    public final PageFiltersActivity activity;
    public PageFiltersAddonsCallback(PageFiltersActivity a){this.activity=a;}

    @Override
    public void onResponse(Call<List<Addons>> call, Response<List<Addons>> response) {
        activity.addonList = response.body();
        if (activity.addonList != null && !activity.addonList.isEmpty()) {
            for (int i = 0; i < activity.addonList.size(); i++) {
                // The checks run left to right and stop at the first false one, so images.get(0)
                // is reached only when images is non-empty.
                if (activity.addonList.get(i).downloads.size() > 0
                        && activity.addonList.get(i).stat.download != null
                        && activity.addonList.get(i).images.size() > 0
                        && activity.addonList.get(i).images.get(0).url != null) {
                    // Entries are appended, not replaced: anything already in filteredAddons
                    // stays, so a second response adds to it.
                    activity.filteredAddons.add(activity.addonList.get(i));
                }
            }
            // If every entry is filtered out, the adapter is still set, with no rows, and
            // emptyText stays hidden.
            activity.adapter = new ModsAdapter(activity, activity.filteredAddons, "", activity.keyUrl, activity.downUrl);
            activity.mapRecycler.setAdapter(activity.adapter);
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<List<Addons>> call, Throwable t) {
        System.out.println(t.getMessage());
        activity.progressBar.setVisibility(View.GONE);
        activity.emptyText.setVisibility(View.VISIBLE);
    }

}
