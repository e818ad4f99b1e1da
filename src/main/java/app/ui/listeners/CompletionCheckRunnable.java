/*
 * Opens the call fragment on the activity held by a DelayedAdCallback, but only when
 * ViewUtil.matches accepts that activity's download button against "Complete"; otherwise it does
 * nothing.
 */
package app.ui.listeners;

import app.util.ViewUtil;

public final class CompletionCheckRunnable implements Runnable {
    public final DelayedAdCallback host;

    public CompletionCheckRunnable(DelayedAdCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        DelayedAdCallback delayedAdCallback = this.host;
        if (ViewUtil.matches(delayedAdCallback.activity.downloadButton, "Complete")) {
            delayedAdCallback.activity.openCallFragment();
        }
    }
}
