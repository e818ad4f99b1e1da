/*
 * Handles the preview screen's run button: after logging a runbutton_download event, it either
 * shows an interstitial whose outcome DownloadDialogListener handles or opens the first listed
 * file directly.
 */
package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.ads.helper.AdHelper;

public final class RunButtonClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;

    public RunButtonClickListener(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bundle.putString("runbutton_download", "runbutton_download");

        activity.mFirebaseAnalytics.logEvent("runbutton_download", activity.bundle);
        RemoteConfig.ensureConfigLoaded();

        // The interstitial path needs int_hide_show_run to parse as 1 and no purchase recorded.
        // Any other number, such as 0, opens the file at once, and a value that is not an integer
        // makes parseInt throw NumberFormatException.
        if (Integer.parseInt(RemoteConfig.remoteConfig.getString("int_hide_show_run")) == 1 &&
                !CoinPrefs.isPurchased(activity)) {
            activity.bundle.putString("int_runbutton_download", "int_runbutton_download");
            activity.mFirebaseAnalytics.logEvent("int_runbutton_download", activity.bundle);
            AdHelper.showInterstitial(activity, new DownloadDialogListener(activity), 0);
        } else {
            activity.openFile(activity.addon.downloads.get(0).originUrl);
        }
    }
}
