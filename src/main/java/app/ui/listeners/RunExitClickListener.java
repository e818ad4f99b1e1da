package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.RunActivity;

/**
 * Exit button: closes the exit dialog, stops the countdown, sets the static reward status and
 * finishes the activity.
 */
public final class RunExitClickListener implements View.OnClickListener {
    public final RunActivity activity;
    public final CountDownTimer timer;

    public RunExitClickListener(RunActivity runActivity, CountDownTimer countDownTimer) {
        this.activity = runActivity;
        this.timer = countDownTimer;
    }

    @Override
    public void onClick(View view) {
        RunActivity host = this.activity;
        if (!host.isFinishing() && host.rewardDialog.isShowing()) {
            host.rewardDialog.cancel();
        }
        // Cancelled before finish so the timer does not keep ticking after the activity is gone.
        timer.cancel();
        RunActivity.rewardStatus = 1;
        host.finish();
    }
}
