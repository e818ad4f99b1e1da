/*
 * Reports the end of a rewarded ad tied to a RewardRetryLoadCallback, the callback
 * RewardLoadCallback creates for its backup-unit load. It works through that callback's dialog and
 * listener. A close dismisses the dialog and uses RewardAdManager.rewardEarned to choose the
 * listener call. A failed show calls onConfirm. Both paths clear RewardAdManager.rewardedAd and
 * log through RewardAdManager.analytics, which loadRewardedAd assigns before any load.
 */
package app.ads.listeners;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardAdDisplayCallback extends FullScreenContentCallback {
   public final RewardRetryLoadCallback callbacks;

   @Override
   public void onAdDismissedFullScreenContent() {
      this.callbacks.loadingDialog.dismiss();
      // rewardEarned is reset at the start of each load and set true only by RewardEarnedListener.
      // False means the ad closed without a reward, and the listener gets onDismiss; true leads to
      // onCancel.
      if (!RewardAdManager.rewardEarned) {
         this.callbacks.listener.onDismiss();
      } else {
         this.callbacks.listener.onCancel();
      }

      Log.d("RewardAd101", "Ad was dismissed.");
      Log.d("RewardAd101", "Ad was dismiss." + RewardAdManager.rewardItem);
      RewardAdManager.rewardedAd = null;
      Bundle bundle = new Bundle();
      bundle.putString("RewardedAd", "onAdDismissedFullScreenContent");
      RewardAdManager.analytics.logEvent("Reward_DismissedFullScreen", bundle);
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
      // The listener is called before the dialog closes.
      this.callbacks.listener.onConfirm();
      this.callbacks.loadingDialog.dismiss();
      RewardAdManager.rewardedAd = null;
      Log.d("RewardAd101", "Ad failed to show.");
      Bundle bundle = new Bundle();
      bundle.putString("RewardedAd", "onAdFailedToShowFullScreenContent");
      RewardAdManager.analytics.logEvent("Reward_FailedToShow", bundle);
   }

   @Override
   public void onAdShowedFullScreenContent() {
      Log.d("RewardAd101", "Ad was shown.");
      Bundle bundle = new Bundle();
      bundle.putString("RewardedAd", "onAdShowedFullScreenContent");
      RewardAdManager.analytics.logEvent("Reward_ShowFullScreen", bundle);
   }

   public RewardAdDisplayCallback(RewardRetryLoadCallback callbacks) {
      super();
      this.callbacks = callbacks;
   }
}
