/*
 * Loads an interstitial behind a loading dialog and shows it at once on the given activity. If the
 * load fails, the caller's adCallback gets onAccept. If it succeeds, the ad is stored in
 * AdHelper.interstitialAd and handed to a BfInterstitialFullScreenCallback, which reports the
 * close or the show failure. The dialog is dismissed either way.
 */
package app.ads.listeners;

import android.app.Activity;
import android.util.Log;

import app.ads.helper.AdHelper;
import app.common.helper.LoadingDialog;
import app.core.AppUtils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class BfInterstitialLoadListener extends InterstitialAdLoadCallback {
   public final Activity activity;
   public final AppUtils.DismissListener adCallback;
   public final LoadingDialog loadingDialog;

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      Log.i("MyActivity", "intError " + loadAdError.getMessage());
      // The caller is told to go on without an ad before the dialog closes.
      this.adCallback.onAccept();
      this.loadingDialog.dismiss();
   }

   @Override
   public void onAdLoaded(InterstitialAd interstitialAd) {
      AdHelper.interstitialAd = interstitialAd;
      Log.i("MyActivity", "bfonAdLoaded");
      this.loadingDialog.dismiss();
      // The callback is set before show and gets this listener so that it can reach adCallback.
      interstitialAd.setFullScreenContentCallback(new BfInterstitialFullScreenCallback(this));
      interstitialAd.show(this.activity);
   }

   public BfInterstitialLoadListener(LoadingDialog loadingDialog, AppUtils.DismissListener adCallback, Activity activity) {
      super();
      this.loadingDialog = loadingDialog;
      this.adCallback = adCallback;
      this.activity = activity;
   }
}
