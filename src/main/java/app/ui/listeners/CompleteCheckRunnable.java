package app.ui.listeners;

import app.util.ViewUtil;
import com.daltezo.modsforminecraft.MCPE.Activity.checkActivity;

/**
 * Last stage of the no-ad path of checkActivity: opens the call fragment once the button shows "Complete".
 */
public final class CompleteCheckRunnable implements Runnable {
    public final checkActivity activity;

    public CompleteCheckRunnable(checkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (ViewUtil.matches(activity.downloadButton, "Complete")) {
            activity.openCallFragment();
        }
    }
}
