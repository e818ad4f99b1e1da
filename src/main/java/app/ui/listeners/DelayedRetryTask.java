/*
 * The middle step of the dismiss path. One second after it runs, it posts a
 * CompletionCheckRunnable built on the same host, through a handler obtained from the download
 * button.
 */
package app.ui.listeners;

import app.util.ViewUtil;

public final class DelayedRetryTask implements Runnable {
    public final DelayedAdCallback host;

    public DelayedRetryTask(DelayedAdCallback host) {
        this.host = host;
    }

    @Override
    public final void run() {
        DelayedAdCallback delayedAdCallback = this.host;
        ViewUtil.newHandler(delayedAdCallback.activity.downloadButton, 100).postDelayed(new CompletionCheckRunnable(delayedAdCallback), 1000);
    }
}
