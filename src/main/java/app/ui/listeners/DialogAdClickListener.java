/*
 * Button handler in the watch-ad dialog. It closes the dialog, then loads a rewarded ad whose
 * outcome goes to RetryDialogListener with the same key and value for the download.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.listeners.RewardAdManager;
import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

public final class DialogAdClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;
    public final Dialog dialog;
    public final String key;
    public final String value;

    public DialogAdClickListener(MainPreviewActivity activity, Dialog dialog, String key, String value) {
        this.activity = activity;
        this.dialog = dialog;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        MainPreviewActivity activity = this.activity;
        Dialog dialog = this.dialog;
        String key = this.key;
        String value = this.value;
        // The dialog is dismissed before the ad starts loading, so it is gone whatever the ad
        // result.
        dialog.dismiss();
        RewardAdManager.loadRewardedAd(activity, new RetryDialogListener(activity, key, value));
    }
}
