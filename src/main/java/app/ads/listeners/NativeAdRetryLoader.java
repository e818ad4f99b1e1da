package app.ads.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.core.RemoteConfig;

import c.g.b.c.a.a0.b.h1;
import c.g.b.c.e.k_2;
import c.g.b.c.h.a.dv;
import c.g.b.c.h.a.er;
import c.g.b.c.h.a.ev;
import c.g.b.c.h.a.fs;
import c.g.b.c.h.a.hs;
import c.g.b.c.h.a.su;
import c.g.b.c.h.a.tu;
import c.g.b.c.h.a.v60;
import c.g.b.c.h.a.vq;
import c.g.b.c.h.a.y90;
import c.g.b.c.h.a.ys;
import c.g.b.c.h.a.zr;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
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
      analytics.a("native_FailToLoad", bundle);
      Activity activity = this.activity;
      TemplateView templateView = this.templateView;
      // ensureConfigLoaded runs before remoteConfig is read.
      RemoteConfig.ensureConfigLoaded();
      String adUnitId = RemoteConfig.remoteConfig.c("ad_home_n_bf");
      // Builds a native ad loader for the backup unit and loads it.
      k_2.j(activity, "context cannot be null");
      fs clientApi = hs.a.c;
      v60 adapterCreator = new v60();
      ys adLoaderBuilder = (ys) new zr(clientApi, activity, adUnitId, adapterCreator).d(activity, false);
      // Given the same activity and templateView as this listener.
      NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(activity, templateView);
      // Each SDK call sits in its own try, so a RemoteException at one step is logged and the
      // later steps still run.
      try {
         if (false) {
            throw (RemoteException) null;
         }
         adLoaderBuilder.V3(new y90(nativeAdListener));
      } catch (RemoteException e) {
         h1.k("Failed to add google native ad listener", e);
      }
      // A failure of this second load goes to BfNativeAdFailTrackingListener. That listener hides
      // the template and does not load again, so this class retries only once.
      BfNativeAdFailTrackingListener failListener = new BfNativeAdFailTrackingListener(activity, templateView);
      try {
         if (false) {
            throw (RemoteException) null;
         }
         adLoaderBuilder.x4(new vq(failListener));
      } catch (RemoteException e) {
         h1.k("Failed to set AdListener.", e);
      }
      AdLoader adLoader;
      try {
         if (false) {
            throw (RemoteException) null;
         }
         adLoader = new AdLoader(activity, adLoaderBuilder.b(), er.a);
      } catch (RemoteException e) {
         // If building fails, a fallback AdLoader is built, so adLoader is always assigned before
         // the load step.
         h1.h("Failed to build AdLoader.", e);
         ev emptyLoader = new ev();
         adLoader = new AdLoader(activity, new dv(emptyLoader), er.a);
      }
      su requestBuilder = new su();
      requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
      tu request = new tu(requestBuilder);
      try {
         if (false) {
            throw (RemoteException) null;
         }
         adLoader.c_4.v1(adLoader.a.a(adLoader.b, request));
      } catch (RemoteException e) {
         h1.h("Failed to load ad.", e);
      }
      // The first error is logged only after the second load has been started.
      Log.v("nativeError101", "" + loadAdError);
   }

   public NativeAdRetryLoader(Activity activity, TemplateView templateView) {
      super();
      this.activity = activity;
      this.templateView = templateView;
   }
}
