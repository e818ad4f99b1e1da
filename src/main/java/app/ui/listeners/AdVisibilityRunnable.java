/*
 * Gives the banner ad and the remove-ads layout one shared visibility, chosen from the stored
 * purchase state; it touches views, so it must run on the UI thread.
 */
package app.ui.listeners;

import android.view.View;

import app.core.CoinPrefs;
import com.daltezo.modsforminecraft.MCPE.Activity.checkActivity;
import com.daltezo.modsforminecraft.R;

public final class AdVisibilityRunnable implements Runnable {
    public final checkActivity activity;

    public AdVisibilityRunnable(checkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        checkActivity a = this.activity;
        // A purchase hides both views (GONE); without one, both are shown.
        int visibility = CoinPrefs.isPurchased(a) ? View.GONE : View.VISIBLE;
        a.findViewById(R.id.adView1).setVisibility(visibility);
        a.removeAdsLayout.setVisibility(visibility);
    }
}
