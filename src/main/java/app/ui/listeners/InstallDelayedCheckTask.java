/*
 * Posts InstallCompleteCheckTask on a handler obtained from the InstallActivity's install button,
 * which delays the "Complete" check and the possible RunActivity launch by 1000 ms.
 */
package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.InstallActivity;

import app.util.ViewUtil;

public final class InstallDelayedCheckTask implements Runnable {
    public final InstallActivity activity;
    public final String url;

    public InstallDelayedCheckTask(InstallActivity installActivity, String url) {
        this.activity = installActivity;
        this.url = url;
    }

    @Override
    public final void run() {
        InstallActivity installActivity = this.activity;
        // Check the status again after one second
        ViewUtil.newHandler(installActivity.installButton, 100).postDelayed(new InstallCompleteCheckTask(installActivity, url), 1000L);
    }
}
