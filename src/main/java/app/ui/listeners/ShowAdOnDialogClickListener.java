/*
 * Continue button inside next_to_continueActivity's dialog. Each click may show an interstitial,
 * with the click spacing n taken from RemoteConfig, and otherwise opens the main preview directly.
 * The dialog is cancelled in both cases.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;

import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.ads.helper.AdHelper;

import java.util.Objects;

public final class ShowAdOnDialogClickListener implements View.OnClickListener {
    public final next_to_continueActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public ShowAdOnDialogClickListener(next_to_continueActivity next_to_continueactivity, androidx.appcompat.app.AlertDialog alertDialog) {
        this.activity = next_to_continueactivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        next_to_continueActivity next_to_continueactivity = this.activity;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(next_to_continueactivity);
        // Show an ad on every n-th click, otherwise continue directly
        if (RemoteConfig.getAllButtonClicks() != 0 && CoinPrefs.incrementAllClick(next_to_continueactivity) % RemoteConfig.getAllButtonClicks() == 0) {
            // The zero check turns ads off and keeps the modulo from dividing by zero. Because of
            // short-circuiting, the click counter only grows when n is nonzero. With n = 3,
            // counter values 3, 6 and 9 show an ad. The listener is also kept in the static
            // AppUtils.dismissListener.
            AdHelper.showInterstitial(next_to_continueactivity, AppUtils.dismissListener = new NextContinueAdListener(next_to_continueactivity), 0);
        } else {
            next_to_continueactivity.openMainPreview();
        }
        // The cancel runs after either branch, so the dialog closes even though the ad or the
        // preview was already started.
        dialog.cancel();
    }
}
