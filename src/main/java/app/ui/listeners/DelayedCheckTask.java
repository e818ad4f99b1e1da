package app.ui.listeners;

import app.util.ViewUtil;

public final class DelayedCheckTask implements Runnable {
    public final InstallAdCallback host;
    public final String url;

    public DelayedCheckTask(InstallAdCallback installAdCallback, String str) {
        this.host = installAdCallback;
        this.url = str;
    }

    @Override
    public final void run() {
        InstallAdCallback installAdCallback = this.host;
        String url = this.url;
        // Check the status again after one second
        ViewUtil.newHandler(installAdCallback.activity.installButton, 100).postDelayed(new CompleteCheckTask(installAdCallback, url), 1000L);
    }
}
