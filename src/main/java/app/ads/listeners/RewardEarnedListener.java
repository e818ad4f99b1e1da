/*
 * Records an earned reward for either kind of rewarded ad. It closes the loading dialog, stores
 * the reward item and sets RewardAdManager.rewardEarned, which the display callbacks read when the
 * ad closes to choose onCancel over onDismiss. It then logs the event through the shared
 * analytics.
 */
package app.ads.listeners;

import android.os.Bundle;
import android.util.Log;

import app.common.helper.LoadingDialog;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
   public final LoadingDialog loadingDialog;

   @Override
   public final void onUserEarnedReward(RewardItem rewardItem) {
      LoadingDialog dialog = loadingDialog;
      Log.d("RewardAd101", "The user earned the reward.");
      dialog.dismiss();
      // This slot is cleared whichever kind of ad the listener is attached to.
      RewardAdManager.rewardedInterstitialAd = null;
      RewardAdManager.rewardItem = rewardItem;
      RewardAdManager.rewardEarned = true;
      Bundle bundle = new Bundle();
      bundle.putString("RewardedAd", "onUserEarnedReward");
      RewardAdManager.analytics.logEvent("Reward_UserEarnedReward", bundle);
   }

   public RewardEarnedListener(LoadingDialog loadingDialog) {
      this.loadingDialog = loadingDialog;
   }
}
