/*
 * Listener handed to the interstitial that RunButtonClickListener shows. Both the accept and the
 * dismiss outcome log their own analytics event name and then open the first listed file, so the
 * run action goes on either way.
 */
package app.ui.callbacks;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

import app.core.AppUtils;

public class DownloadDialogListener implements AppUtils.DismissListener {

    public final MainPreviewActivity activity;

    public DownloadDialogListener(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccept() {
        activity.bundle.putString("int_error_runbutton_download", "int_error_runbutton_download");
        activity.mFirebaseAnalytics.logEvent("int_error_runbutton_download", activity.bundle);
        // downloads must hold at least one entry for either outcome.
        activity.openFile(activity.addon.downloads.get(0).originUrl);
    }

    @Override
    public void onDismiss() {
        activity.bundle.putString("int_dismiss_runbutton_download", "int_dismiss_runbutton_download");
        activity.mFirebaseAnalytics.logEvent("int_dismiss_runbutton_download", activity.bundle);
        activity.openFile(activity.addon.downloads.get(0).originUrl);
    }
}
