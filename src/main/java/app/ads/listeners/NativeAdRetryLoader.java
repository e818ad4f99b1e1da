package app.ads.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import app.core.RemoteConfig;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * On a native load failure, loads once more with the ad_home_n_bf unit into the same templateView.
 */
public final class NativeAdRetryLoader extends AdListener {
   public final Activity activity;
   public final TemplateView templateView;

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.activity);
      Bundle bundle = new Bundle();
      bundle.putString("native", "native_FailToLoad");
      analytics.logEvent("native_FailToLoad", bundle);
      Activity activity = this.activity;
      TemplateView templateView = this.templateView;
      // ensureConfigLoaded runs before remoteConfig is read.
      RemoteConfig.ensureConfigLoaded();
      String adUnitId = RemoteConfig.remoteConfig.getString("ad_home_n_bf");
      // Builds a native ad loader for the backup unit and loads it, given the same activity and
      // templateView as this listener. A failure of this second load goes to
      // BfNativeAdFailTrackingListener. That listener hides the template and does not load again,
      // so this class retries only once.
      new AdLoader.Builder(activity, adUnitId)
            .forNativeAd(new NativeAdLoadedListener(activity, templateView))
            .withAdListener(new BfNativeAdFailTrackingListener(activity, templateView))
            .build().loadAd(new AdRequest.Builder().build());
      // The first error is logged only after the second load has been started.
      Log.v("nativeError101", "" + loadAdError);
   }

   public NativeAdRetryLoader(Activity activity, TemplateView templateView) {
      super();
      this.activity = activity;
      this.templateView = templateView;
   }
}
