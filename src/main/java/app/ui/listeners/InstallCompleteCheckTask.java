/*
 * Runnable that opens RunActivity for its url on an InstallActivity held directly, but only when
 * that activity's installButton matches "Complete". CompleteCheckTask makes the same check through
 * an InstallAdCallback host.
 */
package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.InstallActivity;

import app.util.ViewUtil;

public final class InstallCompleteCheckTask implements Runnable {
    public final InstallActivity activity;
    public final String url;

    public InstallCompleteCheckTask(InstallActivity installActivity, String url) {
        this.activity = installActivity;
        this.url = url;
    }

    @Override
    public final void run() {
        InstallActivity installActivity = this.activity;
        // When the button does not match, the task ends silently and nothing reschedules it.
        if (ViewUtil.matches(installActivity.installButton, "Complete")) {
            installActivity.openRunActivity(url);
        }
    }
}
