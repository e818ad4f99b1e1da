/*
 * Follows the same load-and-show flow as BfInterstitialLoadListener. A failed load calls onAccept
 * and closes the dialog. A loaded ad is stored in AdHelper.interstitialAd, the dialog closes, and
 * the ad is shown with a BfInterstitialRetryFullScreenCallback. When an ad loads, it also logs the
 * remote config value under ad_start_int_bf.
 */
package app.ads.listeners;

import android.app.Activity;
import android.util.Log;

import app.ads.helper.AdHelper;
import app.common.helper.LoadingDialog;
import app.core.RemoteConfig;
import app.core.AppUtils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class BfInterstitialRetryLoadListener extends InterstitialAdLoadCallback {
   public final Activity activity;
   public final AppUtils.DismissListener adCallback;
   public final LoadingDialog loadingDialog;

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      Log.i("MyActivity", "intError " + loadAdError.getMessage());
      // No further load is tried here; the caller continues without an ad.
      this.adCallback.onAccept();
      this.loadingDialog.dismiss();
   }

   @Override
   public void onAdLoaded(InterstitialAd interstitialAd) {
      AdHelper.interstitialAd = interstitialAd;
      // ensureConfigLoaded runs before RemoteConfig.remoteConfig is read, as it does wherever this
      // code reads that field.
      RemoteConfig.ensureConfigLoaded();
      Log.v("removeAds101", "interstitial bf " + RemoteConfig.remoteConfig.getString("ad_start_int_bf"));
      Log.i("MyActivity", "bfStart_int_i_bf_ad");
      this.loadingDialog.dismiss();
      interstitialAd.setFullScreenContentCallback(new BfInterstitialRetryFullScreenCallback(this));
      interstitialAd.show(this.activity);
   }

   public BfInterstitialRetryLoadListener(LoadingDialog loadingDialog, AppUtils.DismissListener adCallback, Activity activity) {
      super();
      this.loadingDialog = loadingDialog;
      this.adCallback = adCallback;
      this.activity = activity;
   }
}
