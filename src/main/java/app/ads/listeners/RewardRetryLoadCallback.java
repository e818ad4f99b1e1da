/*
 * Handles the result of the second rewarded-ad attempt. On failure it closes the dialog and
 * reports "no ad" to the listener; on success it stores the ad in RewardAdManager's static slot
 * and shows it, with analytics events for both outcomes.
 */
package app.ads.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import app.common.helper.LoadingDialog;
import app.core.AppUtils.ActionDialogListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Load callback of the ad_r_bf retry. A second failure ends the flow as "no ad" (onConfirm).
 */
public final class RewardRetryLoadCallback extends RewardedAdLoadCallback {
   public final LoadingDialog loadingDialog;
   public final ActionDialogListener listener;
   public final Activity activity;

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      Log.d("RewardAd101", loadAdError.getMessage());
      // The dialog closes before onConfirm, so the caller's next screen is not covered by it.
      this.loadingDialog.dismiss();
      this.listener.onConfirm();
      Bundle bundle = new Bundle();
      bundle.putString("RewardedAd", "onAdFailedToLoad");
      RewardAdManager.analytics.logEvent("Reward_FailedToLoad", bundle);
   }

   @Override
   public void onAdLoaded(RewardedAd ad) {
      // The ad goes into the shared static slot before it is shown.
      RewardAdManager.rewardedAd = ad;
      Log.d("RewardAd101", "Ad was loaded.");
      Bundle bundle = new Bundle();
      bundle.putString("RewardedAd", "onAdLoaded");
      RewardAdManager.analytics.logEvent("Reward_Loaded", bundle);
      // The display callback gets this object, so it uses the same dialog and listener; it is set
      // before show so no event is missed.
      ad.setFullScreenContentCallback(new RewardAdDisplayCallback(this));
      // The reward listener gets the dialog so it can act on it when the reward is earned.
      ad.show(this.activity, new RewardEarnedListener(this.loadingDialog));
   }

   public RewardRetryLoadCallback(LoadingDialog loadingDialog, ActionDialogListener listener, Activity activity) {
      super();
      this.loadingDialog = loadingDialog;
      this.listener = listener;
      this.activity = activity;
   }
}
