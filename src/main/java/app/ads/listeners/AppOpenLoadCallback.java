/*
 * Shows an app-open ad as soon as it loads. It stores the ad on the manager, resets showCount,
 * attaches an AppOpenFullScreenCallback for the same manager and shows the ad on the manager's
 * currentActivity. A failed load is only logged.
 */
package app.ads.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.daltezo.modsforminecraft.Ads.AppOpenManager;

import java.util.Date;

public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
   public final AppOpenManager appOpenManager;

   @Override
   public void onAdLoaded(AppOpenAd appOpenAd) {
      this.appOpenManager.appOpenAd = appOpenAd;
      // The load time is read but not kept.
      new Date().getTime();
      AppOpenManager.showCount = 0;
      AppOpenManager manager = this.appOpenManager;
      Log.d("AppOpenManager", "Will show ad.");
      AppOpenFullScreenCallback callback = new AppOpenFullScreenCallback(manager);
      // The callback is attached before show so that the show and dismiss events update the
      // manager's state.
      manager.appOpenAd.setFullScreenContentCallback(callback);
      manager.appOpenAd.show(manager.currentActivity);
      Log.d("AppOpenManager", "onAdLoaded" + AppOpenManager.showCount);
   }

   public AppOpenLoadCallback(AppOpenManager appOpenManager) {
      super();
      this.appOpenManager = appOpenManager;
   }

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      // Nothing is retried, and appOpenAd keeps whatever it held before.
      Log.v("AppOpenManager", "error " + loadAdError);
   }
}
