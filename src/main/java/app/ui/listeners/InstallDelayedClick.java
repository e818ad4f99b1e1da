/*
 * Handles the install button. A click counts only while the activity's isReady flag is set. It
 * then either shows an interstitial on every Nth counted click or schedules
 * InstallDelayedCheckTask to run 3000 ms later.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.InstallActivity;

import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.ads.helper.AdHelper;
import app.util.ViewUtil;

public final class InstallDelayedClick implements View.OnClickListener {
    public final InstallActivity activity;
    public final String packName;

    public InstallDelayedClick(InstallActivity activity, String packName) {
        this.activity = activity;
        this.packName = packName;
    }

    @Override
    public final void onClick(View v) {
        InstallActivity a = activity;
        String name = packName;
        // Clearing isReady right away turns further taps into no-ops until the flag is set again,
        // so rapid taps start only one action.
        if (!a.isReady) return;
        a.isReady = false;
        if (RemoteConfig.getAllButtonClicks() != 0) {
            int clicks = CoinPrefs.incrementAllClick(a);
            // With a remote value of 4, clicks 4, 8 and 12 show the interstitial and return early.
            // A value of 0 skips the counter, so no click is counted.
            if (clicks % RemoteConfig.getAllButtonClicks() == 0) {
                AppUtils.dismissListener = new InstallAdCallback(a, name);
                AdHelper.showInterstitial(a, AppUtils.dismissListener, 0);
                return;
            }
        }
        ViewUtil.newHandler(a.installButton, 50).postDelayed(new InstallDelayedCheckTask(a, name), 3000);
    }
}
