/*
 * Sets the main screen's my_template view to gone when the stored purchase flag is set and visible
 * otherwise, reading the flag at run time; no other view is touched.
 */
package app.ui.listeners;

import android.view.View;

import app.core.CoinPrefs;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.R;

public final class TemplateVisibilityUpdateTask implements Runnable {
    public final MainActivity activity;
    public TemplateVisibilityUpdateTask(MainActivity a){this.activity=a;}

    @Override
    public void run() {
        boolean purchased = CoinPrefs.isPurchased(activity);
        activity.findViewById(R.id.my_template)
                .setVisibility(purchased ? View.GONE : View.VISIBLE);
    }
}
