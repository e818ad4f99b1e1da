/*
 * Reacts to the three full-screen events of a rewarded interstitial. Each event logs a named
 * analytics event through RewardAdManager.analytics, and the two closing events also dismiss the
 * loading dialog. On dismissal the listener branch depends on the static
 * RewardAdManager.rewardEarned flag, which this class only reads, so whatever sets it must do so
 * before the ad closes. Instances are built either from a RewardedInterstitialLoadCallback or from
 * a dialog and listener directly.
 */
package app.ads.listeners;

import android.os.Bundle;
import android.util.Log;

import app.common.helper.LoadingDialog;
import app.core.AppUtils.ActionDialogListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for rewarded interstitials. It maps the outcome onto the load's
 * ActionDialogListener and clears the rewardedInterstitialAd slot.
 */
public class RewardedInterstitialOverlayCallback extends FullScreenContentCallback {
   public final LoadingDialog loadingDialog;
   public final ActionDialogListener listener;

   @Override
   public void onAdDismissedFullScreenContent() {
      this.loadingDialog.dismiss();
      // An earned reward is reported through onCancel, and no reward through onDismiss.
      if (!RewardAdManager.rewardEarned) {
         this.listener.onDismiss();
      } else {
         this.listener.onCancel();
      }
      Log.d("RewardAd101", "Ad was dismissed.");
      // The slot is emptied because a full-screen ad object is not shown twice.
      RewardAdManager.rewardedInterstitialAd = null;
      Bundle bundle = new Bundle();
      bundle.putString("RewardedAd", "onAdDismissedFullScreenContent");
      RewardAdManager.analytics.logEvent("Reward_DismissedFullScreen", bundle);
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
      // A show failure calls onConfirm, the same result the load methods give when they skip the ad.
      this.listener.onConfirm();
      this.loadingDialog.dismiss();
      RewardAdManager.rewardedInterstitialAd = null;
      Log.d("RewardAd101", "Ad failed to show.");
      Bundle bundle = new Bundle();
      bundle.putString("RewardedAd", "onAdFailedToShowFullScreenContent");
      RewardAdManager.analytics.logEvent("Reward_FailedToShow", bundle);
   }

   /**
    * This event only logs, and the loading dialog stays up until the ad closes or fails to show.
    */
   @Override
   public void onAdShowedFullScreenContent() {
      Log.d("RewardAd101", "Ad was shown.");
      Bundle bundle = new Bundle();
      bundle.putString("RewardedAd", "onAdShowedFullScreenContent");
      RewardAdManager.analytics.logEvent("Reward_ShowFullScreen", bundle);
   }

   /**
    * Takes the dialog and listener from the load callback, so the show events reach the same
    * listener as the load.
    */
   public RewardedInterstitialOverlayCallback(RewardAdManager.RewardedInterstitialLoadCallback callbacks) {
      this(callbacks.loadingDialog, callbacks.listener);
   }

   public RewardedInterstitialOverlayCallback(LoadingDialog loadingDialog, ActionDialogListener listener) {
      super();
      this.loadingDialog = loadingDialog;
      this.listener = listener;
   }
}
