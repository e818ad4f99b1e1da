/*
 * Runnable for InstallActivity that shows the banner ad view and the remove-ads layout while
 * CoinPrefs reports no purchase. Once a purchase is recorded, it hides both views with GONE so
 * they take no space.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.InstallActivity;
import com.daltezo.modsforminecraft.R;

import app.core.CoinPrefs;

public final class InstallAdRefresh implements Runnable {
    public final InstallActivity activity;

    public InstallAdRefresh(InstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        InstallActivity a = activity;
        int vis = !CoinPrefs.isPurchased(a) ? View.VISIBLE : View.GONE;
        a.findViewById(R.id.adView1).setVisibility(vis);
        a.removeAdsLayout.setVisibility(vis);
    }
}
