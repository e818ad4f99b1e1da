/*
 * Shows or hides the my_template view and the remove-ads layout together, based on the stored
 * purchase flag: both are gone when purchased and visible otherwise. The flag is read each time
 * the task runs.
 */
package app.ui.listeners;

import android.view.View;

import app.core.CoinPrefs;

import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;
import com.daltezo.modsforminecraft.R;

public final class TemplateVisibilityTask implements Runnable {
    public final next_to_continueActivity activity;
    public TemplateVisibilityTask(next_to_continueActivity a){this.activity=a;}

    @Override
    public void run() {
        if (CoinPrefs.isPurchased(activity)) {
            activity.findViewById(R.id.my_template).setVisibility(View.GONE);
            activity.removeAdsLayout.setVisibility(View.GONE);
            return;
        }
        activity.findViewById(R.id.my_template).setVisibility(View.VISIBLE);
        activity.removeAdsLayout.setVisibility(View.VISIBLE);
    }
}
