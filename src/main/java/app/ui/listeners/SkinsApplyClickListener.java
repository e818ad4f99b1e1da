/*
 * A click handler for the skins apply dialog. It throttles repeated taps, picks how the skin is
 * unlocked from the remote reward method, and closes the dialog afterwards.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.SkinsPreviewActivity;

import app.ads.listeners.RewardAdManager;
import app.core.RemoteConfig;

public final class SkinsApplyClickListener implements View.OnClickListener {
    public final SkinsPreviewActivity activity;
    public final Dialog dialog;

    public SkinsApplyClickListener(SkinsPreviewActivity skinsPreviewActivity, Dialog dialog) {
        this.activity = skinsPreviewActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SkinsPreviewActivity skinsPreviewActivity = this.activity;
        // A click within 2000 ms of the last accepted one only shows a toast. For example, a click
        // at 5500 ms after one accepted at 4000 ms is rejected. lastClickTime is static, so this
        // window is shared by every instance.
        if (SystemClock.elapsedRealtime() - SkinsPreviewActivity.lastClickTime < 2000) {
            Toast.makeText(skinsPreviewActivity, "Please wait", Toast.LENGTH_SHORT).show();
            return;
        }
        SkinsPreviewActivity.lastClickTime = SystemClock.elapsedRealtime();
        // Method 1 loads a rewarded interstitial, 2 loads a rewarded ad, 3 shows the install
        // dialog, and any other value installs the skins directly.
        if (RemoteConfig.getRewardMethod() == 1) {
            RewardAdManager.loadRewardedInterstitialAd(skinsPreviewActivity, new SkinsDialogListener(skinsPreviewActivity));
        } else if (RemoteConfig.getRewardMethod() == 2) {
            RewardAdManager.loadRewardedAd(skinsPreviewActivity, new SkinsDialogCallback(skinsPreviewActivity));
        } else if (RemoteConfig.getRewardMethod() == 3) {
            skinsPreviewActivity.showInstallDialog();
        } else {
            skinsPreviewActivity.installSkins();
        }
        // A rejected click returns before this line, so it leaves the dialog open.
        dialog.dismiss();
    }
}
