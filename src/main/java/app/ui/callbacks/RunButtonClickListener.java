package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

import app.core.CoinPrefs;
import app.core.RemoteConfig;
import common.ads.helper.AdHelper;

public final class RunButtonClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;

    public RunButtonClickListener(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.analyticsBundle.putString("runbutton_download", "runbutton_download");

        activity.analytics.a("runbutton_download", activity.analyticsBundle);
        // The config must be loaded before int_hide_show_run is read.
        RemoteConfig.ensureConfigLoaded();

        // parseInt throws NumberFormatException if the value is not an integer. The ad path runs
        // only for 1 and only for non-purchased users.
        if (Integer.parseInt(RemoteConfig.remoteConfig.c("int_hide_show_run")) == 1 &&
                !CoinPrefs.isPurchased(activity)) {
            activity.analyticsBundle.putString("int_runbutton_download", "int_runbutton_download");
            activity.analytics.a("int_runbutton_download", activity.analyticsBundle);
            AdHelper.showInterstitialAd(activity, new DownloadDialogListener(activity), 0);
        } else {
            // Any other flag value, or a purchase, opens the file with no ad.
            activity.openFile(activity.addon.downloads.get(0).originUrl);
        }
    }
}
