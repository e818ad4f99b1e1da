/*
 * Switches the premium screen into its waiting state by removing the score text and score image
 * from the layout and showing the wait text. It reads no input, so posting it more than once gives
 * the same result.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

public final class PremiumViewsRunnable2 implements Runnable {
    public final PremiumActivity activity;

    public PremiumViewsRunnable2(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override
    public final void run() {
        PremiumActivity premiumActivity = this.activity;
        premiumActivity.scoreText.setVisibility(View.GONE);
        premiumActivity.scoreImage.setVisibility(View.GONE);
        premiumActivity.waitText.setVisibility(View.VISIBLE);
    }
}
