/*
 * Reacts to the end of an install-screen ad. Accepting schedules a DelayedCheckTask and dismissing
 * schedules a DelayedPostTask, each built with the stored url and run 3000 ms later.
 */
package app.ui.listeners;

import android.os.Handler;

import com.daltezo.modsforminecraft.MCPE.Activity.InstallActivity;

import app.core.AppUtils;
import app.util.ViewUtil;

public class InstallAdCallback implements AppUtils.DismissListener {
    public final InstallActivity activity;
    public final String url;

    public InstallAdCallback(InstallActivity installActivity, String url) {
        this.activity = installActivity;
        this.url = url;
    }

    @Override
    public void onAccept() {
        // Both paths get the handler from ViewUtil.newHandler on the install button the same way;
        // they differ only in the task posted.
        Handler handler = ViewUtil.newHandler(activity.installButton, 50);
        handler.postDelayed(new DelayedCheckTask(this, this.url), 3000);
    }

    @Override
    public void onDismiss() {
        Handler handler = ViewUtil.newHandler(activity.installButton, 50);
        handler.postDelayed(new DelayedPostTask(this, this.url), 3000);
    }
}
