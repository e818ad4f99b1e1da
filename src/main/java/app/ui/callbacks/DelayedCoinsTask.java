/*
 * Defers the coin refresh: when run, it schedules a CoinsUpdateTask for the same activity three
 * seconds later on a Handler bound to the calling thread.
 */
package app.ui.callbacks;

import android.os.Handler;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

public final class DelayedCoinsTask implements Runnable {
    public final MainPreviewActivity activity;

    public DelayedCoinsTask(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new CoinsUpdateTask(activity), 3000);
    }
}
