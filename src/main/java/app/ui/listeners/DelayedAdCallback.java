/*
 * An ad listener for checkActivity. Three seconds after either outcome, it starts a two-step
 * delayed check tied to the download button. Accept goes through DelayedNotifyTask and dismiss
 * goes through DelayedRetryTask.
 */
package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.checkActivity;

import app.core.AppUtils;
import app.util.ViewUtil;

public class DelayedAdCallback implements AppUtils.DismissListener {
    public final checkActivity activity;

    public DelayedAdCallback(checkActivity checkActivity) {
        this.activity = checkActivity;
    }

    @Override
    public void onAccept() {
        ViewUtil.newHandler(this.activity.downloadButton, 50).postDelayed(new DelayedNotifyTask(this), 3000);
    }

    @Override
    public void onDismiss() {
        ViewUtil.newHandler(this.activity.downloadButton, 50).postDelayed(new DelayedRetryTask(this), 3000);
    }
}
