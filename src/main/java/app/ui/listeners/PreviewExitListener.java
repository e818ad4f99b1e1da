/*
 * A click handler that leaves the preview screen. It closes the watch-reward dialog if one is
 * showing, sets adWatchStatus to 1, exits with a transition and cancels the given countdown timer.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

public final class PreviewExitListener implements View.OnClickListener {
    public final MainPreviewActivity activity;
    public final CountDownTimer timer;

    public PreviewExitListener(MainPreviewActivity mainPreviewActivity, CountDownTimer countDownTimer) {
        this.activity = mainPreviewActivity;
        this.timer = countDownTimer;
    }

    @Override
    public final void onClick(View view) {
        MainPreviewActivity mainPreviewActivity = this.activity;
        CountDownTimer countDownTimer = this.timer;
        // The dialog is touched only while the activity is not finishing. The null and isShowing
        // checks skip a dialog that was never created or is already closed.
        if (!mainPreviewActivity.isFinishing()) {
            Dialog dialog = mainPreviewActivity.watchRewardDialog;
            if (dialog != null && dialog.isShowing()) {
                mainPreviewActivity.watchRewardDialog.cancel();
            }
        }
        MainPreviewActivity.adWatchStatus = 1;
        mainPreviewActivity.exitWithTransition();
        // Cancelling stops the timer's remaining ticks and its onFinish from firing after the
        // exit.
        countDownTimer.cancel();
    }
}
