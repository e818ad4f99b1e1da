package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.checkActivity;
import com.daltezo.modsforminecraft.Util.openApp;

/**
 * Remove-ads button of the check screen: starts the purchase flow; AdLoadedCallback refreshes the
 * ad views afterwards.
 */
public final class OpenAppClickListener implements View.OnClickListener {
    public final checkActivity activity;

    public OpenAppClickListener(checkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        openApp.getInstance().launchPurchaseFlow(activity, new AdLoadedCallback(activity));
    }
}
