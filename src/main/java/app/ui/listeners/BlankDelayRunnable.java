package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;

public final class BlankDelayRunnable implements Runnable {
    public final BlankActivity activity;

    public BlankDelayRunnable(BlankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BlankActivity blankActivity2 = this.activity;
        int i = BlankActivity.splashState;
        // Lets BlankActivity.proceed run later from whatever posts this Runnable.
        blankActivity2.proceed();
    }
}
