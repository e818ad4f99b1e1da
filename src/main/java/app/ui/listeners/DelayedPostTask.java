/*
 * Schedules a PremiumCompleteCheckTask, carrying the same owner and tag, to run 1000 ms later on
 * the handler that ViewUtil.newHandler builds for the install button.
 */
package app.ui.listeners;

import app.util.ViewUtil;

public final class DelayedPostTask implements Runnable {
    public final InstallAdCallback owner;
    public final String tag;
    public DelayedPostTask(InstallAdCallback o,String t){this.owner=o;this.tag=t;}
    @Override
    public void run() {
        ViewUtil.newHandler(owner.activity.installButton, 100)
                .postDelayed(new PremiumCompleteCheckTask(owner, tag), 1000L);
    }
}
