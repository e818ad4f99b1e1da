/*
 * Handles the check button in checkActivity. One accepted click takes one of two paths: an
 * interstitial ad path through CompletionWaitCallback, or a timed no-ad path through
 * CheckActivityDelayRunnable. Both paths end in a check that opens the call fragment for the key.
 */
package app.ui.callbacks;

import android.view.View;

import app.ads.helper.AdHelper;
import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.util.ViewUtil;
import com.daltezo.modsforminecraft.Mods.activity.checkActivity;

public final class CheckActivityClickListener implements View.OnClickListener {
    public final checkActivity activity;
    public final String key;

    public CheckActivityClickListener(checkActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        checkActivity activity = this.activity;
        String key = this.key;
        // checkEnabled is cleared first, so later clicks do nothing. This listener never sets it
        // back.
        if (activity.checkEnabled) {
            activity.checkEnabled = false;
            // An ad shows on every Nth counted click, with N from RemoteConfig. If N is 0, ads are
            // off and, through short-circuit, the count is not incremented. With N = 3, returned
            // counts of 3, 6 and 9 show the ad.
            boolean shouldShowAd = RemoteConfig.getAllButtonClicks() != 0 && CoinPrefs.incrementAllClick(activity) % RemoteConfig.getAllButtonClicks() == 0;
            if (shouldShowAd) {
                // The callback goes into the shared AppUtils.dismissListener, replacing any
                // earlier one.
                AppUtils.dismissListener = new CompletionWaitCallback(activity, key);
                AdHelper.showInterstitial(activity, AppUtils.dismissListener, 0);
            } else {
                // CheckActivityDelayRunnable runs after 3000 ms and schedules the final check.
                ViewUtil.newHandler(activity.progressButton, 50).postDelayed(new CheckActivityDelayRunnable(activity, key), 3000);
            }
        }
    }
}
