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
        // Hides the score and shows the wait text; it touches views, so it must run on the UI
        // thread.
        PremiumActivity job = this.activity;
        job.scoreText.setVisibility(View.GONE);
        job.scoreImage.setVisibility(View.GONE);
        job.waitText.setVisibility(View.VISIBLE);
    }
}
