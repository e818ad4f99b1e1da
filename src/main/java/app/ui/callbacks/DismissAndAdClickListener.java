/*
 * Click listener that closes a dialog and then starts loading a rewarded ad for
 * MainPreviewActivity. DownloadCallbacks handles the ad's outcome.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import app.ads.listeners.RewardAdManager;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

import java.util.Objects;

public final class DismissAndAdClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainPreviewActivity activity;

    public DismissAndAdClickListener(MainPreviewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainPreviewActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // Fails at once with NullPointerException if no activity was given.
        Objects.requireNonNull(activity);
        // The dialog is dismissed before the load starts, so it is gone whether or not the ad
        // loads.
        dialog.dismiss();
        RewardAdManager.loadRewardedAd(activity, new DownloadCallbacks(activity));
    }
}
