/*
 * Exit handler for RunActivity's reward dialog. It closes the dialog if it is showing, stops the
 * countdown, sets the static rewardState to 1 and finishes the activity.
 */
package app.ui.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.RunActivity;

public final class RunExitClickListener
    implements View.OnClickListener {
    public final CountDownTimer timer;
    public final RunActivity activity;
    @Override
    public final void onClick(View view) {
                if (!activity.isFinishing() && activity.rewardDialog.isShowing()) {
                    activity.rewardDialog.cancel();
                }
                // Cancelling before finish keeps the timer's callbacks from running against the
                // closing activity.
                timer.cancel();
                // rewardState is static, so the value remains visible to later reads after this
                // instance is gone.
                RunActivity.rewardState = 1;
                activity.finish();
            }

    public RunExitClickListener( RunActivity activity,  CountDownTimer timer) {
        this.activity = activity;
        this.timer = timer;
    }

}
