/*
 * Runs the reward step from a RunActivity dialog. After a 2000 ms guard on the static lastAdTime,
 * it either opens the file directly or first goes through the ad path that
 * RemoteConfig.getRewardMethod() picks, then closes the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import app.ads.listeners.RewardAdManager;
import app.core.RemoteConfig;
import com.daltezo.modsforminecraft.MCPE.Activity.RunActivity;

public final class RunPurchaseClickListener implements View.OnClickListener {
    public final RunActivity activity;
    public final Dialog dialog;

    public RunPurchaseClickListener(RunActivity runActivity, Dialog dialog) {
        this.activity = runActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        RunActivity host = this.activity;
        if (SystemClock.elapsedRealtime() - RunActivity.lastAdTime < 2000) {
            Toast.makeText(host, "Please wait", Toast.LENGTH_SHORT).show();
            return;
        }
        RunActivity.lastAdTime = SystemClock.elapsedRealtime();
        // Type 4 always skips ads. For other types, method 1 loads a rewarded interstitial with
        // RunDialogListener, method 2 a rewarded ad with RunAdCallback, and method 3 calls
        // showAdThenOpen. Any other value, such as 0, opens the file at once.
        if (host.type != 4) {
            if (RemoteConfig.getRewardMethod() == 1) {
                RewardAdManager.loadRewardedInterstitialAd(host, new RunDialogListener(host));
            } else if (RemoteConfig.getRewardMethod() == 2) {
                RewardAdManager.loadRewardedAd(host, new RunAdCallback(host));
            } else if (RemoteConfig.getRewardMethod() == 3) {
                host.showAdThenOpen();
            } else {
                host.openFile();
            }
        } else {
            host.openFile();
        }
        // Reached on every path past the guard; a refused tap leaves the dialog open.
        dialog.dismiss();
    }
}
