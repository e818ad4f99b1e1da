package app.ui.callbacks;

import app.util.ViewUtil;
import com.daltezo.modsforminecraft.Mods.activity.checkActivity;

public final class CheckActivityDelayRunnable implements Runnable {
    public final checkActivity activity;
    public final String key;

    public CheckActivityDelayRunnable(checkActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void run() {
        checkActivity activity = this.activity;
        String key = this.key;
        // This is the second stage of the no-ad path. One more second passes, then
        // NoAdCompleteCheckRunnable runs its test, 4000 ms after the click.
        ViewUtil.newHandler(activity.progressButton, 100).postDelayed(new NoAdCompleteCheckRunnable(activity, key), 1000);
    }
}
