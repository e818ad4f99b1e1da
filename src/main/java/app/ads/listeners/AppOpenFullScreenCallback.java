/*
 * Keeps AppOpenManager's shared static state in step with a shown app-open ad, reaching the
 * manager passed in. Showing sets isShowingAd and sets showCount to 1. Dismissal clears the held
 * ad and isShowingAd and sets showCount to 0. A failed show resets only showCount.
 */
package app.ads.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.daltezo.modsforminecraft.Ads.AppOpenManager;

public class AppOpenFullScreenCallback extends FullScreenContentCallback {
   public final AppOpenManager appOpenManager;

   public AppOpenFullScreenCallback(AppOpenManager appOpenManager) {
      super();
      this.appOpenManager = appOpenManager;
   }

   @Override
   public void onAdDismissedFullScreenContent() {
      // The spent ad is released so the manager no longer holds it after it closes.
      this.appOpenManager.appOpenAd = null;
      AppOpenManager.isShowingAd = false;
      AppOpenManager.showCount = 0;
      Log.d("AppOpenManager", "onAdDismissedFullScreenContent");
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
      // On a failed show, isShowingAd and appOpenAd are left as they were.
      AppOpenManager.showCount = 0;
      Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent");
   }

   @Override
   public void onAdShowedFullScreenContent() {
      AppOpenManager.isShowingAd = true;
      AppOpenManager.showCount = 1;
      Log.d("AppOpenManager", "onAdShowedFullScreenContent");
   }
}
