package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.InstallActivity;

public final class InstallCompleteCheckTask implements Runnable {
    public final InstallActivity activity;
    public final String url;

    public InstallCompleteCheckTask(InstallActivity installActivity, String str) {
        this.activity = installActivity;
        this.url = str;
    }

    @Override
    public final void run() {
        InstallActivity installActivity = this.activity;
        String url = this.url;
        if (c.b.b.a.a_2.O(installActivity.statusText, "Complete")) {
            installActivity.onComplete(url);
        }
    }
}
