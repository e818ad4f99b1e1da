/*
 * Listens for a banner that has loaded and logs a banner_load event to Firebase Analytics, with a
 * bundle whose "banner" key holds the same name. The activity is used only to get the analytics
 * instance.
 */
package app.ads.listeners;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class BannerAdLoadedAnalytics extends AdListener {
   public final Activity activity;

   @Override
   public void onAdLoaded() {
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.activity);
      Bundle bundle = new Bundle();
      bundle.putString("banner", "banner_load");
      analytics.logEvent("banner_load", bundle);
   }

   public BannerAdLoadedAnalytics(Activity activity) {
      super();
      this.activity = activity;
   }
}
