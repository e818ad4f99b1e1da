/*
 * Schedules CompleteCheckTask on a handler built from the install button, so the "Complete" check
 * and the hand-off of the url to RunActivity run 1000 ms after this task instead of at once.
 */
package app.ui.listeners;

import app.util.ViewUtil;

public final class DelayedCheckTask implements Runnable {
    public final InstallAdCallback host;
    public final String url;

    public DelayedCheckTask(InstallAdCallback installAdCallback, String url) {
        this.host = installAdCallback;
        this.url = url;
    }

    @Override
    public final void run() {
        InstallAdCallback installAdCallback = this.host;
        // Check the status again after one second
        ViewUtil.newHandler(installAdCallback.activity.installButton, 100).postDelayed(new CompleteCheckTask(installAdCallback, url), 1000L);
    }
}
