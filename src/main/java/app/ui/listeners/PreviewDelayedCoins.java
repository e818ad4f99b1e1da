/*
 * Runnable that schedules PreviewCoinsUpdater 3000 ms after it runs. The new Handler binds to the
 * calling thread's Looper, so run must be called on a thread that has one, such as the main
 * thread.
 */
package app.ui.listeners;

import android.os.Handler;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

import java.util.Objects;

public final class PreviewDelayedCoins implements Runnable {
    public final MainPreviewActivity activity;

    public PreviewDelayedCoins(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainPreviewActivity host = activity;
        Objects.requireNonNull(host);
        new Handler().postDelayed(new PreviewCoinsUpdater(host), 3000);
    }
}
