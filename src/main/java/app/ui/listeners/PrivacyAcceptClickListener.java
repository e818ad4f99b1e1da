/*
 * Accept button of MainActivity's privacy dialog. It logs an analytics event, closes the dialog
 * and increments and commits the "first" counter. It then either shows an interstitial or may open
 * the reward dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.ads.helper.AdHelper;

public final class PrivacyAcceptClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public PrivacyAcceptClickListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.bundle.putString("privacyDialog_accept_click", "privacyDialog_accept_click");
        mainActivity.firebaseAnalytics.logEvent("privacyDialog_accept_click", mainActivity.bundle);
        dialog.dismiss();
        // The counter is saved with commit, which writes synchronously, so the new value is stored
        // before any ad or dialog opens.
        mainActivity.first++;
        mainActivity.prefsEditor.putInt("first", mainActivity.first);
        mainActivity.prefsEditor.commit();
        RemoteConfig.ensureConfigLoaded();
        // The "startint" remote value must parse as an integer. A value of 1 with a non-purchased
        // user shows an interstitial with CoinNotificationAdListener and returns, so the reward
        // dialog is skipped here.
        if (Integer.parseInt(RemoteConfig.remoteConfig.getString("startint")) == 1) {
            if (!CoinPrefs.isPurchased(mainActivity)) {
                AdHelper.showInterstitial(mainActivity, new CoinNotificationAdListener(mainActivity), 1);
                return;
            }
        }
        // Reached when the remote value is not 1 or the user has purchased. The reward dialog
        // opens only for a nonzero notificationCoin.
        if (mainActivity.notificationCoin != 0) {
            mainActivity.showRewardDialog();
        }
    }
}
