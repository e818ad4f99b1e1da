/*
 * Handles the second rewarded-interstitial attempt. A failure clears the shared slot, closes the
 * dialog and reports "no ad" through onConfirm. A success stores the ad, logs the load and shows
 * it with the overlay callback that maps the outcome onto the same listener.
 */
package app.ads.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import app.common.helper.LoadingDialog;
import app.core.AppUtils.ActionDialogListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * Load callback of the ad_ri_bf retry. A second failure ends the flow as "no ad" (onConfirm).
 */
public final class RewardedInterstitialRetryLoadCallback extends RewardedInterstitialAdLoadCallback {
   public final LoadingDialog loadingDialog;
   public final ActionDialogListener listener;
   public final Activity activity;

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      Log.d("RewardAd101", loadAdError.getMessage());
      // The slot is cleared on failure, so a later read does not find a stale ad.
      RewardAdManager.rewardedInterstitialAd = null;
      this.loadingDialog.dismiss();
      this.listener.onConfirm();
      Bundle bundle = new Bundle();
      bundle.putString("RewardedAd", "onAdFailedToLoad");
      RewardAdManager.analytics.logEvent("Reward_FailedToLoad", bundle);
   }

   @Override
   public void onAdLoaded(RewardedInterstitialAd ad) {
      // Kept in the static slot until the overlay callback clears it on dismiss or show failure.
      RewardAdManager.rewardedInterstitialAd = ad;
      Log.d("RewardAd101", "Ad was loaded.");
      Bundle bundle = new Bundle();
      bundle.putString("RewardedAd", "onAdLoaded");
      RewardAdManager.analytics.logEvent("Reward_Loaded", bundle);
      // The overlay callback shares this dialog and listener; after the ad closes,
      // RewardAdManager.rewardEarned decides between onDismiss and onCancel.
      ad.setFullScreenContentCallback(new RewardedInterstitialOverlayCallback(this.loadingDialog, this.listener));
      // The reward listener also receives the dialog, so both callbacks act on the same dialog.
      ad.show(this.activity, new RewardEarnedListener(this.loadingDialog));
   }

   public RewardedInterstitialRetryLoadCallback(LoadingDialog loadingDialog, ActionDialogListener listener, Activity activity) {
      super();
      this.loadingDialog = loadingDialog;
      this.listener = listener;
      this.activity = activity;
   }
}
