/*
 * Click listener for a dialog button in NextActivity. It logs an analytics event, then shows an
 * interstitial on every Nth counted click or otherwise opens the preview at once. In both cases it
 * cancels the dialog.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.helper.AdHelper;
import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import com.daltezo.modsforminecraft.Mods.activity.NextActivity;

public final class GoToNextDialogClickListener implements View.OnClickListener {
    public final NextActivity activity;
    public final AlertDialog dialog;

    public GoToNextDialogClickListener(NextActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NextActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // The bundle belongs to the activity and is reused, so this key stays in it for later
        // events logged with the same bundle.
        activity.analyticsBundle.putString("goToNextDialogclick", "goToNextDialogclick");
        activity.analytics.logEvent("goToNextDialogclick", activity.analyticsBundle);
        // N comes from RemoteConfig.getAllButtonClicks. If N is 0, ads are off and the count is
        // not incremented. With N = 4, returned counts of 4 and 8 show an ad, and 5 opens the
        // preview.
        boolean shouldShowAd = RemoteConfig.getAllButtonClicks() != 0 && CoinPrefs.incrementAllClick(activity) % RemoteConfig.getAllButtonClicks() == 0;
        if (shouldShowAd) {
            // When an ad shows, moving on is left to NextDismissCallback rather than calling
            // openPreview here.
            AppUtils.dismissListener = new NextDismissCallback(activity);
            // The callback is stored in the shared AppUtils.dismissListener, replacing any earlier
            // one.
            AdHelper.showInterstitial(activity, AppUtils.dismissListener, 0);
        } else {
            activity.openPreview();
        }
        // Cancel runs after the branch, so the dialog closes on both paths.
        dialog.cancel();
    }
}
