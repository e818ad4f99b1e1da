/*
 * Click listener for the reward countdown in MainPreviewActivity. It closes the reward dialog if
 * it is still up, stops the timer and marks a reward as pending. It shows the reward ad only to
 * users who have not purchased.
 */
package app.ui.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import app.core.CoinPrefs;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

public final class UnlockTimerClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;
    public final CountDownTimer timer;

    public UnlockTimerClickListener(MainPreviewActivity activity, CountDownTimer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public final void onClick(View view) {
        MainPreviewActivity activity = this.activity;
        CountDownTimer timer = this.timer;
        // The dialog is dismissed only when the activity is not finishing and the dialog is
        // showing, so no dismiss is tried on a window that is closing.
        if (!(activity.isFinishing() || !activity.rewardDialog.isShowing())) {
            activity.rewardDialog.dismiss();
        }
        // Cancelling keeps the timer's onFinish from running after this click.
        timer.cancel();
        activity.rewardPending = 1;
        if (!CoinPrefs.isPurchased(activity)) {
            // rewardPending and adSkiped are set for purchased users too, although they get no
            // reward ad.
            activity.showRewardAd();
        }
        MainPreviewActivity.adSkiped = 1;
    }
}
