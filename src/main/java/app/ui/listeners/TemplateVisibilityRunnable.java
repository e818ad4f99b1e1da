package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.SkinsPreviewActivity;
import com.daltezo.modsforminecraft.R;

import app.core.CoinPrefs;

/**
 * Meant for the UI thread: shows the native ad and the remove-ads layout only while no purchase is
 * recorded.
 */
public final class TemplateVisibilityRunnable implements Runnable {
    public final SkinsPreviewActivity activity;

    public TemplateVisibilityRunnable(SkinsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int vis = !CoinPrefs.isPurchased(activity) ? View.VISIBLE : View.GONE;
        if (activity.findViewById(R.id.my_template) != null) {
            activity.findViewById(R.id.my_template).setVisibility(vis);
        }
        activity.removeAdsLayout.setVisibility(vis);
    }
}
