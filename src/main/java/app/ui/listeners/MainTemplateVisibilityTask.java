/*
 * Shows or hides the my_template view and the cross image together, based on purchase state. For a
 * purchaser both are set to GONE; otherwise both are set to VISIBLE.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.R;

import app.core.CoinPrefs;

public final class MainTemplateVisibilityTask implements Runnable {
    public final MainActivity activity;

    public MainTemplateVisibilityTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        if (CoinPrefs.isPurchased(mainActivity)) {
            View findViewById = mainActivity.findViewById(R.id.my_template);
            findViewById.setVisibility(View.GONE);
            mainActivity.crossImage.setVisibility(View.GONE);
            // The early return stops the VISIBLE branch below from undoing the hide. If the layout
            // has no my_template view, the findViewById result is null and setVisibility throws.
            return;
        }
        View findViewById2 = mainActivity.findViewById(R.id.my_template);
        findViewById2.setVisibility(View.VISIBLE);
        mainActivity.crossImage.setVisibility(View.VISIBLE);
    }
}
