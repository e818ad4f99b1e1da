/*
 * Runnable that opens RunActivity for the stored url, reaching the install activity through the
 * InstallAdCallback host, but only when its installButton currently matches "Complete".
 */
package app.ui.listeners;

import app.util.ViewUtil;

public final class CompleteCheckTask implements Runnable {
    public final InstallAdCallback host;
    public final String url;

    public CompleteCheckTask(InstallAdCallback installAdCallback, String url) {
        this.host = installAdCallback;
        this.url = url;
    }

    @Override
    public final void run() {
        InstallAdCallback installAdCallback = this.host;
        // If the button has not reached "Complete" when this runs, nothing happens and no retry is
        // scheduled here.
        if (ViewUtil.matches(installAdCallback.activity.installButton, "Complete")) {
            installAdCallback.activity.openRunActivity(url);
        }
    }
}
