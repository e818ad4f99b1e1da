/*
 * Runs when an ad closes on the preview screen. It clears the install service's downloading flag
 * and adds one to a back-click counter kept in the "MySharedPref" preferences. It then does
 * exactly one of two things: it shows the watch-ad dialog, or it performs a normal back press.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.MCPE.Service.InstallService;

import app.callback.ActionCallback;
import app.core.CoinPrefs;
import app.core.RemoteConfig;

public final class AdDismissBackHandler implements ActionCallback {
    public final MainPreviewActivity activity;

    public AdDismissBackHandler(MainPreviewActivity mainPreviewActivity) {
        this.activity = mainPreviewActivity;
    }

    @Override
    public final void perform() {
        MainPreviewActivity mainPreviewActivity = this.activity;
        InstallService.downloading = false;
        SharedPreferences sharedPreferences = mainPreviewActivity.getSharedPreferences("MySharedPref", 0);
        // The counter starts from 0 when the key is absent, so the first call stores 1. apply()
        // writes in the background, but the check below uses the value computed here, so it does
        // not wait for the write.
        int clickCount = sharedPreferences.getInt("no_of_click", 0) + 1;
        SharedPreferences.Editor edit = mainPreviewActivity.getSharedPreferences("MySharedPref", 0).edit();
        edit.putInt("no_of_click", clickCount);
        edit.apply();
        // With a back-click count of 3, clicks 3, 6 and 9 show the watch-ad dialog, but only for
        // non-purchasers with the dialog switch at 1. A count of 0 never shows it.
        if (RemoteConfig.getTimerBackClickCount() != 0 && clickCount % RemoteConfig.getTimerBackClickCount() == 0 && !CoinPrefs.isPurchased(mainPreviewActivity) && RemoteConfig.getTimerDialogRunHideShow() == 1) {
            mainPreviewActivity.showWatchAdDialog();
        } else {
            mainPreviewActivity.onBackPressed();
        }
    }
}
