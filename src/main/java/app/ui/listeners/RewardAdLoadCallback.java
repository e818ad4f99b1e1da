/*
 * Loads and shows a rewarded ad for the premium screen. On load it closes the progress dialog,
 * attaches RewardAdListener for full-screen events and shows the ad with CoinBalanceListener for
 * the reward. On failure it closes the dialog and shows a retry toast.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Objects;

public class RewardAdLoadCallback extends RewardedAdLoadCallback {
    public final PremiumActivity activity;
    public final ProgressDialog progressDialog;

    public RewardAdLoadCallback(PremiumActivity premiumActivity, ProgressDialog dialog) {
        super();
        this.activity = premiumActivity;
        this.progressDialog = dialog;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        // The progress dialog is dismissed first, so it does not stay on top of the ad.
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        PremiumActivity premiumActivity = this.activity;
        ProgressDialog dialog = this.progressDialog;
        Objects.requireNonNull(premiumActivity);
        // A null ad leaves the user with no ad and no message.
        if (rewardedAd != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The content callback is attached before show, so the shown and dismissed events
            // reach RewardAdListener.
            rewardedAd.setFullScreenContentCallback(new RewardAdListener(premiumActivity));
            rewardedAd.show(premiumActivity, new CoinBalanceListener(premiumActivity));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Any exception from building the toast is printed and ignored, so the failure callback
        // always completes.
        try {
            Toast.makeText(activity, "Please try after some time", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
