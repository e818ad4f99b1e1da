package app.ui.listeners;

import android.os.Handler;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

/**
 * After a rewarded-ad reward: waits 3 s for the coin server, then reloads the score (which shows
 * it again).
 */
public final class CoinCountRunnable implements Runnable {
    public final PremiumActivity activity;

    public CoinCountRunnable(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(activity::loadPremiumData, 3000);
    }
}
