package app.ui.listeners;

public final class PremiumCompleteCheckTask implements Runnable {
    public final InstallAdCallback host;
    public final String url;

    public PremiumCompleteCheckTask(InstallAdCallback installAdCallback, String str) {
        this.host = installAdCallback;
        this.url = str;
    }

    @Override
    public final void run() {
        InstallAdCallback installAdCallback = host;
        String url = this.url;
        if (c.b.b.a.a_2.O(installAdCallback.activity.statusText, "Complete")) {
            installAdCallback.activity.onComplete(url);
        }
    }
}
