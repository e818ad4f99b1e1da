/*
 * The last step of the accept path. It opens the call fragment only when ViewUtil.matches pairs
 * the host's download button with "Complete"; otherwise it does nothing.
 */
package app.ui.listeners;

import app.util.ViewUtil;

public final class DelayedCompleteCheck implements Runnable {
    public final DelayedAdCallback host;

    public DelayedCompleteCheck(DelayedAdCallback host) {
        this.host = host;
    }

    @Override
    public final void run() {
        DelayedAdCallback delayedAdCallback = this.host;
        if (ViewUtil.matches(delayedAdCallback.activity.downloadButton, "Complete")) {
            delayedAdCallback.activity.openCallFragment();
        }
    }
}
