/*
 * Behaves like BfNativeAdFailListener: on a failed native load it logs native_BF_FailToLoad, hides
 * the template and logs the error. NativeAdRetryLoader attaches it to the backup-unit load, so it
 * ends that chain without another attempt.
 */
package app.ads.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class BfNativeAdFailTrackingListener extends AdListener {
   public final Activity activity;
   public final TemplateView templateView;

   public BfNativeAdFailTrackingListener(Activity activity, TemplateView templateView) {
      super();
      this.activity = activity;
      this.templateView = templateView;
   }

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      // The activity serves only to get the Firebase Analytics instance.
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.activity);
      Bundle bundle = new Bundle();
      bundle.putString("native", "native_BF_FailToLoad");
      analytics.logEvent("native_BF_FailToLoad", bundle);
      // GONE, so the empty template takes no layout space.
      this.templateView.setVisibility(View.GONE);
      Log.v("nativeError101", "" + loadAdError);
   }
}
