/*
 * Runnable for checkActivity that applies one visibility value to both the ad view and the
 * remove-ads layout, GONE when CoinPrefs records a purchase and VISIBLE otherwise, then logs a
 * remove-ads analytics event.
 */
package app.ui.callbacks;

import android.view.View;

import app.core.CoinPrefs;

import com.daltezo.modsforminecraft.Mods.activity.checkActivity;
import com.daltezo.modsforminecraft.R;

public final class CheckAdToggle
    implements Runnable {
    public final checkActivity activity;
    @Override
    public final void run() {
                int visibility;
        if (CoinPrefs.isPurchased(activity)) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        // No debounce is applied here, so every run updates both views and logs the event again.
        activity.findViewById(R.id.adView1).setVisibility(visibility);
        activity.removeAdsLayout.setVisibility(visibility);
        activity.bundle.putString(
            "remove_ads_check_click", "remove_ads_check_click");
        activity.analytics.logEvent(
            "remove_ads_check_click", activity.bundle);
            }

    public CheckAdToggle(checkActivity activity) {
        this.activity = activity;
    }

}
