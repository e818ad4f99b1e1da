/*
 * Closes the preview's loading dialog and stores "no" under "ad_show_no" in the ad preferences. It
 * then shows the rewarded ad to users whom CoinPrefs does not mark as purchased.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.core.CoinPrefs;
import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

public final class PreviewDismissClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;

    public PreviewDismissClickListener(MainPreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public void onClick(View view) {
        MainPreviewActivity host = this.activity;
        Dialog dialog = host.loadingDialog;
        // With no loading dialog, the preference write is skipped, but the rewarded-ad step below
        // still runs.
        if (dialog != null) {
            dialog.dismiss();
            host.adPrefsEditor.putString("ad_show_no", "no").apply();
            host.adPrefsEditor.apply();
        }
        if (!CoinPrefs.isPurchased(host)) {
            host.showRewardedAd();
        }
    }
}
