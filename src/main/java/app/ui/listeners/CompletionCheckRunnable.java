package app.ui.listeners;

import app.util.ViewUtil;

public final class CompletionCheckRunnable implements Runnable {
    public final DelayedAdCallback state;

    public CompletionCheckRunnable(DelayedAdCallback delayedAdCallback) {
        this.state = delayedAdCallback;
    }

    @Override
    public void run() {
        DelayedAdCallback task = this.state;
        // Completes only when the host status matches Complete; any other status leaves it
        // untouched.
        if (ViewUtil.matches(task.activity.downloadButton, "Complete")) {
            task.activity.openCallFragment();
        }
    }
}
