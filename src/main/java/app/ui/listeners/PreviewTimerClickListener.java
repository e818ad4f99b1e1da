/*
 * Handles a tap on the watch-reward dialog. It closes the dialog if it is still shown, stops the
 * countdown and marks an unlock as pending. It then shows the rewarded ad to users without a
 * purchase.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;

import app.core.CoinPrefs;
import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

public final class PreviewTimerClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;
    public final CountDownTimer timer;

    public PreviewTimerClickListener(MainPreviewActivity previewActivity, CountDownTimer countDownTimer) {
        this.activity = previewActivity;
        this.timer = countDownTimer;
    }

    @Override
    public void onClick(View view) {
        MainPreviewActivity host = this.activity;
        CountDownTimer countDownTimer = this.timer;
        if (!host.isFinishing() && host.watchRewardDialog != null && host.watchRewardDialog.isShowing()) {
            host.watchRewardDialog.dismiss();
        }
        // Cancelled even when the dialog was already gone, so the timer's remaining ticks and its
        // onFinish do not run after the tap.
        countDownTimer.cancel();
        host.unlockPending = 1;
        if (!CoinPrefs.isPurchased(host)) {
            host.showRewardedAd();
        }
        // Set to 1 on every tap, whether or not an ad was shown.
        MainPreviewActivity.adWatchStatus = 1;
    }
}
