/*
 * Puts the premium score area into its waiting state on the UI thread, hiding the score text and
 * image and showing the wait text; CoinResponseListener reverses this.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

public final class PremiumViewsRunnable implements Runnable {
    public final PremiumActivity activity;

    public PremiumViewsRunnable(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PremiumActivity host = this.activity;
        host.scoreText.setVisibility(View.GONE);
        host.scoreImage.setVisibility(View.GONE);
        host.waitText.setVisibility(View.VISIBLE);
    }
}
