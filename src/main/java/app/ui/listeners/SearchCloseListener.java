/*
 * Handles the search box closing. It reloads the data, shows the results list again, and hides the
 * empty-state text and the progress bar.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.SearchView;

import com.daltezo.modsforminecraft.MCPE.Activity.SearchViewActivity;

import app.core.RemoteConfig;

public final class SearchCloseListener implements SearchView.OnCloseListener {
    public final SearchViewActivity activity;

    public SearchCloseListener(SearchViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onClose() {
        SearchViewActivity searchViewActivity = this.activity;
        // The category search runs only when search data visibility is non-zero and the activity's
        // baseUrl equals the all-mods link. In every other case loadAddons runs.
        if (RemoteConfig.getSearchDataVisibility() != 0 && RemoteConfig.getAllModsLink().equals(searchViewActivity.baseUrl)) {
            searchViewActivity.searchByCategory(searchViewActivity.category);
        } else {
            searchViewActivity.loadAddons();
        }
        searchViewActivity.resultsList.setVisibility(View.VISIBLE);
        searchViewActivity.emptyText.setVisibility(View.GONE);
        searchViewActivity.progressBar.setVisibility(View.GONE);
        // Returning false tells SearchView the listener did not consume the close, so its default
        // behaviour of clearing the query and collapsing still happens.
        return false;
    }
}
