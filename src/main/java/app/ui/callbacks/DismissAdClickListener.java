/*
 * Click handler that closes the preview activity's loading dialog, stores ad_show_no as no through
 * its preferences editor, and then shows a rewarded ad unless CoinPrefs.isPurchased returns true.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

import app.core.CoinPrefs;

public final class DismissAdClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;

    public DismissAdClickListener(MainPreviewActivity mainPreviewActivity) {
        this.activity = mainPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        MainPreviewActivity activity = this.activity;
        Dialog dialog = activity.loadingDialog;
        // With no dialog the preference write is skipped, but the ad check below still runs.
        if (dialog != null) {
            dialog.dismiss();
            activity.editor.putString("ad_show_no", "no").apply();
            activity.editor.apply();
        }

        if (!CoinPrefs.isPurchased(activity)) {
            activity.showRewardAd();
        }
    }
}
