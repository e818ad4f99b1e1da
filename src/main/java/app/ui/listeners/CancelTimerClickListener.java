/*
 * Cancels the reward countdown from RunActivity's reward dialog and starts loading a rewarded ad
 * instead, with RewardDialogAdCallback receiving the outcome.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.RunActivity;

import app.ads.listeners.RewardAdManager;

public final class CancelTimerClickListener implements View.OnClickListener {
    public final RunActivity activity;
    public final CountDownTimer timer;

    public CancelTimerClickListener(RunActivity runActivity, CountDownTimer countDownTimer) {
        this.activity = runActivity;
        this.timer = countDownTimer;
    }

    @Override
    public final void onClick(View view) {
        RunActivity runActivity = this.activity;
        // The isFinishing check keeps dismiss from running on the window of an activity that is
        // already closing.
        if (!runActivity.isFinishing() && runActivity.rewardDialog.isShowing()) {
            runActivity.rewardDialog.dismiss();
        }
        // Stopping the timer keeps its tick and finish callbacks from acting after the user has
        // chosen the ad.
        timer.cancel();
        RewardAdManager.loadRewardedAd(runActivity, new RewardDialogAdCallback(runActivity));
        // rewardStatus is static, so the value 1 is seen by every RunActivity instance after this
        // click.
        RunActivity.rewardStatus = 1;
    }
}
