/*
 * When run, calls proceed() on the held BlankActivity, so a handler can put that step off until
 * later.
 */
package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;

public final class BlankDelayRunnable implements Runnable {
    public final BlankActivity activity;

    public BlankDelayRunnable(BlankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.proceed();
    }
}
