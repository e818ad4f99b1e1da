/*
 * Fills the template with a loaded native ad and makes it visible, logging an analytics event
 * first.
 */
package app.ads.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Puts a loaded native ad into the template and shows it.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
   public final Activity activity;
   public final TemplateView templateView;

   @Override
   public void onNativeAdLoaded(NativeAd nativeAd) {
      // The event is logged before the view changes, so it counts each delivered ad.
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.activity);
      Bundle bundle = new Bundle();
      bundle.putString("native", "native_load");
      analytics.logEvent("native_load", bundle);
      // The default style is applied before the ad is set, so the template draws the ad with it.
      this.templateView.setStyles(new NativeTemplateStyle.Builder().build());
      this.templateView.setNativeAd(nativeAd);
      // Visibility changes only here, which undoes the hiding AdHelper does when it skips an ad.
      this.templateView.setVisibility(View.VISIBLE);
   }

   public NativeAdLoadedListener(Activity activity, TemplateView templateView) {
      super();
      this.activity = activity;
      this.templateView = templateView;
   }
}
