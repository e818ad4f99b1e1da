package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.PageActivity;

import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.ads.helper.AdHelper;

public final class PageButtonClickListener implements View.OnClickListener {
    public final PageActivity.PageAdapter adapter;
    public final int pageNumber;

    /**
     * @param adapter the PageAdapter instance
     * @param pageNumber   the position of the view in the list
     */
    public PageButtonClickListener(PageActivity.PageAdapter adapter, int pageNumber) {
        this.adapter = adapter;
        this.pageNumber = pageNumber;
    }
    /**
     * Handles the click event for the page button.
     * This method is called when the page button in the Page Activity is clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {

        // Determine if the ad should be shown based on the number of page clicks
        if (RemoteConfig.getAllButtonClicks() != 0 && CoinPrefs.incrementAllClick(adapter.activity) % RemoteConfig.getAllButtonClicks() == 0) {
            // Set up the listener to handle the result of the ad display
            PageItemDismissCallback listener = new PageItemDismissCallback(adapter, pageNumber + 1);
            // Stored in the static field before the ad is shown.
            AppUtils.dismissListener = listener;
            // Show the interstitial ad
            AdHelper.showInterstitial(
                    adapter.activity,
                    listener,
                    0);
        } else {
            // Open the map directly if ads are not shown
            adapter.openMap(String.valueOf(pageNumber + 1));
        }
    }
}
