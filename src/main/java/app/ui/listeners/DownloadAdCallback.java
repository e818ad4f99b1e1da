/*
 * Runs after the download interstitial. Whether the ad is accepted or dismissed, it logs a
 * separate analytics event, then downloads the URL of the first download model.
 */
package app.ui.listeners;

import app.core.AppUtils;
import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

public class DownloadAdCallback implements AppUtils.DismissListener {
    public final MainPreviewActivity activity;

    public DownloadAdCallback(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccept() {
        // Both branches write into the shared analyticsBundle, so keys from earlier events stay in
        // it.
        activity.analyticsBundle.putString("int_error_runbutton_download", "int_error_runbutton_download");
        MainPreviewActivity previewActivity = activity;
        previewActivity.analytics.logEvent("int_error_runbutton_download", previewActivity.analyticsBundle);
        // downloadModels must already hold at least one entry, as DownloadListCallback stores it.
        previewActivity.downloadFile(previewActivity.downloadModels.get(0).getUrl());
    }

    @Override
    public void onDismiss() {
        activity.analyticsBundle.putString("int_dismiss_runbutton_download", "int_dismiss_runbutton_download");
        MainPreviewActivity previewActivity = activity;
        previewActivity.analytics.logEvent("int_dismiss_runbutton_download", previewActivity.analyticsBundle);
        previewActivity.downloadFile(previewActivity.downloadModels.get(0).getUrl());
    }
}
