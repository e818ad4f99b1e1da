/*
 * Runnable that matches the install screen's ad views to the purchase state: the adView1 banner
 * and the remove-ads layout are hidden when CoinPrefs.isPurchased returns true and shown
 * otherwise. A remove_ads_install analytics event is logged on every run.
 */
package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.InstallActivity;
import com.daltezo.modsforminecraft.R;

import app.core.CoinPrefs;

public final class InstallAdStateTask implements Runnable {
    public final InstallActivity activity;

    public InstallAdStateTask(InstallActivity installActivity) {
        this.activity = installActivity;
    }

    @Override
    public final void run() {
        View adView;
        int visibility;
        // The banner and the remove-ads layout always
        // share one visibility.
        if (CoinPrefs.isPurchased(activity)) {
            adView = activity.findViewById(R.id.adView1);
            visibility = View.GONE;
        } else {
            adView = activity.findViewById(R.id.adView1);
            visibility = View.VISIBLE;
        }
        adView.setVisibility(visibility);
        activity.removeAdsLayout.setVisibility(visibility);
        // The event is logged whichever branch ran.
        activity.mBundle.putString("remove_ads_install", "remove_ads_install");
        activity.mFirebaseAnalytics.logEvent("remove_ads_install", activity.mBundle);
    }
}
