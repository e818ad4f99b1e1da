/*
 * Handles a click on checkActivity's button once per ready state. It clears isReady, then either
 * shows an interstitial on every Nth counted click or starts the delayed check sequence.
 */
package app.ui.listeners;

import android.view.View;

import app.ads.helper.AdHelper;
import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.util.ViewUtil;
import com.daltezo.modsforminecraft.MCPE.Activity.checkActivity;

public final class CheckActivityClickListener implements View.OnClickListener {
    public final checkActivity activity;

    public CheckActivityClickListener(checkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        checkActivity a = this.activity;
        // isReady is cleared first, so more clicks do nothing until other code sets it again.
        if (a.isReady) {
                a.isReady = false;
            // With a setting of 4, counts 4, 8 and 12 show the ad; a setting of 0 skips the modulo
            // and never shows it.
            if (RemoteConfig.getAllButtonClicks() != 0 && CoinPrefs.incrementAllClick(a) % RemoteConfig.getAllButtonClicks() == 0) {
                AdHelper.showInterstitial(a, AppUtils.dismissListener = new DelayedAdCallback(a), 0);
            } else {
                // With no ad, CheckDelayRunnable runs 3000 ms later, and it chains a further 1000
                // ms step.
                ViewUtil.newHandler(a.downloadButton, 50).postDelayed(new CheckDelayRunnable(a), 3000);
            }
        }
    }
}
