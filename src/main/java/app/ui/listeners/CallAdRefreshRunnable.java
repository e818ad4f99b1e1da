/*
 * Shows or hides the adView1 banner and the remove-ads layout together, based on
 * CoinPrefs.isPurchased. CallFragmentCallback posts it to the UI thread.
 */
package app.ui.listeners;

import android.view.View;

import app.core.CoinPrefs;
import com.daltezo.modsforminecraft.MCPE.Activity.call_fragment;
import com.daltezo.modsforminecraft.R;

public final class CallAdRefreshRunnable implements Runnable {
    public final call_fragment fragment;

    public CallAdRefreshRunnable(call_fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        call_fragment host = this.fragment;
        int visibility;
        if (CoinPrefs.isPurchased(host)) {
            // GONE also removes both views from the layout, so they take no space for purchased
            // users.
            visibility = View.GONE;
            host.findViewById(R.id.adView1).setVisibility(visibility);
            host.removeAdsLayout.setVisibility(visibility);
            return;
        }
        visibility = View.VISIBLE;
        host.findViewById(R.id.adView1).setVisibility(visibility);
        host.removeAdsLayout.setVisibility(visibility);
    }
}
