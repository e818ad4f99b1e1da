/*
 * Exit handler for MainPreviewActivity's reward dialog. It closes the dialog if it is showing,
 * marks the ad as skipped in a static flag, finishes the activity with its exit transition and
 * stops the countdown timer it was given.
 */
package app.ui.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

public final class MainExitClickListener
    implements View.OnClickListener {
    public final CountDownTimer timer;
    public final MainPreviewActivity activity;
    @Override
    public final void onClick(View view) {
                if (!activity.isFinishing() && activity.rewardDialog.isShowing()) {
                    activity.rewardDialog.cancel();
                }
                // adSkiped is static, so the value outlives this activity instance for any code
                // that reads it later.
                MainPreviewActivity.adSkiped = 1;
                activity.finishAfterTransition();
                activity.getWindow().setEnterTransition(null);
                // Cancelling keeps the countdown's onTick and onFinish from firing after the
                // activity has begun finishing.
                timer.cancel();
            }

    public MainExitClickListener( MainPreviewActivity activity,
                                 CountDownTimer timer) {
        this.activity = activity;
        this.timer = timer;
    }

}
