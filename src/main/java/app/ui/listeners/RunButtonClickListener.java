/*
 * Run button on the preview screen. It logs a download event, then either shows an interstitial
 * whose DownloadAdCallback continues the flow, or downloads the first download model's url at
 * once.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

import app.core.CoinPrefs;
import app.core.RemoteConfig;
import c.h.a.AdHelper;

public final class RunButtonClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;

    public RunButtonClickListener(MainPreviewActivity mainPreviewActivity) {
        this.activity = mainPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        MainPreviewActivity mainPreviewActivity = this.activity;
        mainPreviewActivity.analyticsBundle.putString("runbutton_download", "runbutton_download");
        mainPreviewActivity.analytics.logEvent("runbutton_download", mainPreviewActivity.analyticsBundle);
        RemoteConfig.ensureConfigLoaded();
        // The "int_hide_show_run" remote value must parse as an integer. Only 1 with a
        // non-purchased user takes the ad path, which logs a second event and returns.
        if (Integer.parseInt(RemoteConfig.config.getString("int_hide_show_run")) == 1) {
            if (!CoinPrefs.isPurchased(mainPreviewActivity)) {
                mainPreviewActivity.analyticsBundle.putString("int_runbutton_download", "int_runbutton_download");
                mainPreviewActivity.analytics.logEvent("int_runbutton_download", mainPreviewActivity.analyticsBundle);
                AdHelper.showInterstitial(mainPreviewActivity, new DownloadAdCallback(mainPreviewActivity), 0);
                return;
            }
        }
        // Reached when the remote value is not 1 or the user has purchased. downloadModels must
        // not be empty, since get(0) is taken.
        mainPreviewActivity.downloadFile(mainPreviewActivity.downloadModels.get(0).getUrl());
    }
}
