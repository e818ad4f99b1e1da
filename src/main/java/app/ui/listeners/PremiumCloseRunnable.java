package app.ui.listeners;

import android.os.Handler;
import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

/**
 * After an in-app pack is consumed: waits 3 s for the coin server, shows the purchase toast and
 * reloads the score (which shows it again).
 */
public final class PremiumCloseRunnable implements Runnable {
    public final PremiumActivity activity;

    public PremiumCloseRunnable(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(() -> {
            Toast.makeText(activity, "complete purchase pack", Toast.LENGTH_SHORT).show();
            activity.loadPremiumData();
        }, 3000);
    }
}
