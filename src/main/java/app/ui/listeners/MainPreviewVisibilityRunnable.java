/*
 * Shows or hides the preview screen's ad template and its remove-ads layout according to the
 * stored purchased flag.
 */
package app.ui.listeners;

import android.os.SystemClock;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.R;

import app.core.CoinPrefs;

import java.util.Objects;

public final class MainPreviewVisibilityRunnable implements Runnable {
    public final MainPreviewActivity activity;

    public MainPreviewVisibilityRunnable(MainPreviewActivity mainPreviewActivity) {
        this.activity = mainPreviewActivity;
    }

    @Override
    public final void run() {
        MainPreviewActivity mainPreviewActivity = this.activity;
        Objects.requireNonNull(mainPreviewActivity);
        SystemClock.elapsedRealtime();
        // 8 is View.GONE and 0 is View.VISIBLE. A purchased user gets both views removed from the
        // layout, and anyone else sees them.
        int visibility = CoinPrefs.isPurchased(mainPreviewActivity) ? 8 : 0;
        // Both views receive the same value, so they always appear or disappear together.
        mainPreviewActivity.findViewById(R.id.my_template).setVisibility(visibility);
        mainPreviewActivity.removeAdsLayout.setVisibility(visibility);
    }
}
