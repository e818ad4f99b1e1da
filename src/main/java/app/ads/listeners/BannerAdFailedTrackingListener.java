package app.ads.listeners;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Banner listener for load failures. It logs banner_FailToLoad, the way the native listeners log
 * native_FailToLoad, with no error detail.
 */
public final class BannerAdFailedTrackingListener extends AdListener {
   public final Activity activity;

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.activity);
      Bundle bundle = new Bundle();
      bundle.putString("banner", "banner_FailToLoad");
      analytics.logEvent("banner_FailToLoad", bundle);
   }

   public BannerAdFailedTrackingListener(Activity activity) {
      super();
      this.activity = activity;
   }
}
