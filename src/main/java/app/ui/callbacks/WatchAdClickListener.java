/*
 * Handles the watch button of the run screen's reward dialog: past the shared two-second
 * downloadTime guard, it chooses how to earn the download from RemoteConfig.getRewardMethod and
 * then closes the dialog.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.daltezo.modsforminecraft.Mods.activity.RunActivity;

import app.ads.listeners.RewardAdManager;
import app.core.RemoteConfig;

public final class WatchAdClickListener implements View.OnClickListener {
    public final RunActivity activity;

    public final Dialog dialog;

    public WatchAdClickListener(RunActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        RunActivity runActivity = this.activity;
        Dialog dialog1 = this.dialog;
        if (SystemClock.elapsedRealtime() - RunActivity.downloadTime < 2000) {
            Toast.makeText(runActivity, "Please wait", Toast.LENGTH_SHORT).show();
        } else {
            RunActivity.downloadTime = SystemClock.elapsedRealtime();
            // Method 1 loads a rewarded interstitial, 2 loads a rewarded ad, and 3 uses the
            // activity's showAdThenDownload; any other value, for example 0, downloads without an
            // ad.
            if (RemoteConfig.getRewardMethod() == 1) {
                RewardAdManager.loadRewardedInterstitialAd(runActivity, new RunRewardedInterstitialCallback(runActivity));
            } else if (RemoteConfig.getRewardMethod() == 2) {
                RewardAdManager.loadRewardedAd(runActivity, new RunAdFallbackCallback(runActivity));
            } else if (RemoteConfig.getRewardMethod() == 3) {
                runActivity.showAdThenDownload();
            } else {
                runActivity.downloadFile();
            }
            // The dialog is dismissed only after an accepted click; a click inside the guard
            // window leaves it open so the user can try again.
            dialog1.dismiss();
        }
    }
}
