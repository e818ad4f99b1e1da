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
                if (!activity.isFinishing() && activity.timerDialog.isShowing()) {
                    activity.timerDialog.cancel();
                }
                MainPreviewActivity.timerState = 1;
                activity.finishAfterTransition();
                activity.getWindow().setEnterTransition(null);
                timer.cancel();
            }

    public MainExitClickListener( MainPreviewActivity activity,
                                 CountDownTimer timer) {
        this.activity = activity;
        this.timer = timer;
    }

}
