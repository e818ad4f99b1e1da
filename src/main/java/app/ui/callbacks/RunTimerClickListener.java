/*
 * Handler for the reward offer in RunActivity's timer dialog. It closes the dialog, stops the
 * countdown, loads a rewarded ad that reports to RewardDialogCallback and sets the static
 * rewardState to 1.
 */
package app.ui.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import app.ads.listeners.RewardAdManager;

import com.daltezo.modsforminecraft.Mods.activity.RunActivity;

public final class RunTimerClickListener
    implements View.OnClickListener {
    public final CountDownTimer timer;
    public final RunActivity activity;
    @Override
    public final void onClick(View view) {
                if (!activity.isFinishing() && activity.rewardDialog.isShowing()) {
                    // dismiss is used here, unlike cancel in the exit handler, so any cancel
                    // listener set on the dialog does not fire.
                    activity.rewardDialog.dismiss();
                }
                timer.cancel();
                // The load is asynchronous; coins are credited only later, when
                // RewardDialogCallback.onCancel runs.
                RewardAdManager.loadRewardedAd(activity, new RewardDialogCallback(activity));
                RunActivity.rewardState = 1;
            }

    public RunTimerClickListener( RunActivity activity,  CountDownTimer timer) {
        this.activity = activity;
        this.timer = timer;
    }
}
