/*
 * Loads a rewarded or rewarded interstitial ad behind a non-cancelable loading dialog, shows it on
 * the given activity as soon as it loads, and reports the result to an ActionDialogListener. State
 * is shared through static fields. rewardEarned is reset at each start, set by
 * RewardEarnedListener, and read by the display callbacks when the ad closes. analytics is set
 * before each load so that every callback can log. If the first load fails, its callback tries
 * once more with a backup unit read from remote config. When the purchase check passes, the
 * listener gets onConfirm at once and nothing loads.
 */
package app.ads.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import app.common.helper.LoadingDialog;
import app.core.CoinPrefs;
import app.core.RemoteConfig;
import app.core.AppUtils.ActionDialogListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public class RewardAdManager {
   /**
    * These hold the latest loaded ad of each kind. The load callbacks set them, and the display or
    * reward callbacks clear them.
    */
   public static RewardedAd rewardedAd;
   public static RewardedInterstitialAd rewardedInterstitialAd;
   public static RewardItem rewardItem;
   public static FirebaseAnalytics analytics;
   public static boolean rewardEarned;

   public static void loadRewardedAd(Activity activity, ActionDialogListener listener) {
      // A finishing activity, like a purchase, skips the load and goes straight to onConfirm.
      if (!activity.isFinishing() && !CoinPrefs.isPurchased(activity)) {
         // A reward from an earlier ad must not count for this one.
         rewardEarned = false;
         Log.v("removeAds101", "reward " + RemoteConfig.getAdRewarded());
         LoadingDialog dialog = new LoadingDialog(activity);
         dialog.setStyle(1);
         dialog.setTitle("Please wait");
         dialog.setMessage("Ads loading..");
         dialog.setCancelable(false);
         dialog.maxProgress = 2;
         dialog.setDimAmount(0.5F);
         dialog.show();
         // The callbacks log through this static field, so it is set before the load is requested.
         analytics = FirebaseAnalytics.getInstance(activity);
         AdRequest request = new AdRequest.Builder().build();
         RewardedAd.load(activity, RemoteConfig.getAdRewarded(), request, new RewardLoadCallback(dialog, activity, listener));
      } else {
         listener.onConfirm();
      }
   }

   public static void loadRewardedInterstitialAd(Activity activity, ActionDialogListener listener) {
      // Only the purchase is checked here; a finishing activity still starts the load.
      if (!CoinPrefs.isPurchased(activity)) {
         rewardEarned = false;
         RemoteConfig.ensureConfigLoaded();
         Log.v("removeAds101", "banner " + RemoteConfig.remoteConfig.getString("ad_ri"));
         LoadingDialog dialog = new LoadingDialog(activity);
         dialog.setStyle(1);
         dialog.setTitle("Please wait");
         dialog.setMessage("Ads loading..");
         dialog.setCancelable(false);
         dialog.maxProgress = 2;
         dialog.setDimAmount(0.5F);
         dialog.show();
         analytics = FirebaseAnalytics.getInstance(activity);
         AdRequest request = new AdRequest.Builder().build();
         RemoteConfig.ensureConfigLoaded();
         RewardedInterstitialAd.load(activity, RemoteConfig.remoteConfig.getString("ad_ri"), request,
               new RewardedInterstitialLoadCallback(dialog, activity, listener));
      } else {
         listener.onConfirm();
      }
   }

   // Loads the rewarded ad; on failure retries once with the backup unit.
   static final class RewardLoadCallback extends RewardedAdLoadCallback {
      /**
       * Passed on to the retry load and read by RewardAdOverlayCallback, so one dialog and one
       * listener serve the whole attempt.
       */
      final LoadingDialog loadingDialog;
      final Activity activity;
      final ActionDialogListener listener;

      RewardLoadCallback(LoadingDialog loadingDialog, Activity activity, ActionDialogListener listener) {
         this.loadingDialog = loadingDialog;
         this.activity = activity;
         this.listener = listener;
      }

      @Override
      public void onAdFailedToLoad(LoadAdError loadAdError) {
         // The dialog is closed before the backup load starts, so the retry runs with no dialog on
         // screen, though the same dialog object is still handed on.
         loadingDialog.dismiss();
         Log.d("RewardAd101", loadAdError.getMessage());
         Activity activity = this.activity;
         ActionDialogListener listener = this.listener;
         LoadingDialog dialog = loadingDialog;
         analytics = FirebaseAnalytics.getInstance(activity);
         AdRequest request = new AdRequest.Builder().build();
         RemoteConfig.ensureConfigLoaded();
         // The backup unit comes from the remote config key ad_r_bf, and its result goes to
         // RewardRetryLoadCallback.
         RewardedAd.load(activity, RemoteConfig.remoteConfig.getString("ad_r_bf"), request, new RewardRetryLoadCallback(dialog, listener, activity));
         Bundle bundle = new Bundle();
         bundle.putString("RewardedAd", "onAdFailedToLoad");
         analytics.logEvent("Reward_FailedToLoad", bundle);
      }

      @Override
      public void onAdLoaded(RewardedAd ad) {
         rewardedAd = ad;
         Log.d("RewardAd101", "Ad was loaded.");
         Bundle bundle = new Bundle();
         bundle.putString("RewardedAd", "onAdLoaded");
         analytics.logEvent("Reward_Loaded", bundle);
         // The overlay callback is attached before show so that it receives the close or
         // show-failure event.
         rewardedAd.setFullScreenContentCallback(new RewardAdOverlayCallback(this));
         RewardedAd loadedAd = rewardedAd;
         // RewardEarnedListener closes the dialog and sets rewardEarned when the user earns the
         // reward.
         loadedAd.show(activity, new RewardEarnedListener(loadingDialog));
      }
   }

   // Loads the rewarded interstitial ad; on failure retries once with the backup unit.
   static final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
      final LoadingDialog loadingDialog;
      final Activity activity;
      final ActionDialogListener listener;

      RewardedInterstitialLoadCallback(LoadingDialog loadingDialog, Activity activity, ActionDialogListener listener) {
         this.loadingDialog = loadingDialog;
         this.activity = activity;
         this.listener = listener;
      }

      @Override
      public void onAdFailedToLoad(LoadAdError loadAdError) {
         // Unlike the rewarded path, this path keeps the dialog up while the backup unit, key
         // ad_ri_bf, loads.
         Log.d("RewardAd101", loadAdError.getMessage());
         // Clears the shared slot after a failed load.
         rewardedInterstitialAd = null;
         Activity activity = this.activity;
         ActionDialogListener listener = this.listener;
         LoadingDialog dialog = loadingDialog;
         analytics = FirebaseAnalytics.getInstance(activity);
         AdRequest request = new AdRequest.Builder().build();
         RemoteConfig.ensureConfigLoaded();
         RewardedInterstitialAd.load(activity, RemoteConfig.remoteConfig.getString("ad_ri_bf"), request,
               new RewardedInterstitialRetryLoadCallback(dialog, listener, activity));
         Bundle bundle = new Bundle();
         bundle.putString("RewardedAd", "onAdFailedToLoad");
         analytics.logEvent("Reward_FailedToLoad", bundle);
      }

      @Override
      public void onAdLoaded(RewardedInterstitialAd ad) {
         rewardedInterstitialAd = ad;
         Log.d("RewardAd101", "Ad was loaded.");
         Bundle bundle = new Bundle();
         bundle.putString("RewardedAd", "onAdLoaded");
         analytics.logEvent("Reward_Loaded", bundle);
         // Attached before show so that the close and show-failure events are caught.
         rewardedInterstitialAd.setFullScreenContentCallback(new RewardedInterstitialOverlayCallback(this));
         RewardedInterstitialAd loadedAd = rewardedInterstitialAd;
         // Uses the same RewardEarnedListener as the rewarded path, so rewardEarned is set the
         // same way for either kind of ad.
         loadedAd.show(activity, new RewardEarnedListener(loadingDialog));
      }
   }
}
