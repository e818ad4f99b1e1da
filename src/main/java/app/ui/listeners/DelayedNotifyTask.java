/*
 * The middle step of the accept path, run three seconds after the ad closes. It waits one more
 * second and then runs DelayedCompleteCheck on the same host.
 */
package app.ui.listeners;

import app.util.ViewUtil;

public final class DelayedNotifyTask implements Runnable {
    public final DelayedAdCallback host;

    public DelayedNotifyTask(DelayedAdCallback host) {
        this.host = host;
    }

    @Override
    public final void run() {
        DelayedAdCallback delayedAdCallback = this.host;
        ViewUtil.newHandler(delayedAdCallback.activity.downloadButton, 100).postDelayed(new DelayedCompleteCheck(delayedAdCallback), 1000);
    }
}
