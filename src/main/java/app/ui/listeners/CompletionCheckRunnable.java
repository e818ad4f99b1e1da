package app.ui.listeners;

import app.util.ViewUtil;

public final class CompletionCheckRunnable implements Runnable {
    public final InstallCheckTask state;

    public CompletionCheckRunnable(InstallCheckTask installCheckTask) {
        this.state = installCheckTask;
    }

    @Override
    public void run() {
        InstallCheckTask task = this.state;
        // Completes only when the host status matches Complete; any other status leaves it
        // untouched.
        if (ViewUtil.matches(task.host.status, "Complete")) {
            task.host.complete();
        }
    }
}
