/*
 * Second step of the check sequence: it posts CompleteCheckRunnable 1000 ms later on a handler
 * tied to the download button.
 */
package app.ui.listeners;

import app.util.ViewUtil;
import com.daltezo.modsforminecraft.MCPE.Activity.checkActivity;

public final class CheckDelayRunnable implements Runnable {
    public final checkActivity activity;

    public CheckDelayRunnable(checkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        checkActivity a = this.activity;
        ViewUtil.newHandler(a.downloadButton, 100).postDelayed(new CompleteCheckRunnable(a), 1000);
    }
}
