/*
 * Shows an app-open ad whenever the whole app returns to the foreground, unless the user has
 * purchased or another full-screen ad is already loaded or showing. The constructor registers the
 * instance for two kinds of events: per-activity callbacks keep currentActivity pointing at the
 * most recently started or resumed screen, and the process lifecycle calls onStart when the app as
 * a whole comes to the foreground. onStart then checks the purchase flag and the shared ad state
 * held in static fields of BlankActivity, AdHelper and RewardAdManager before requesting an ad
 * through AppOpenLoadCallback.
 */
package com.daltezo.modsforminecraft.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.helper.AdHelper;
import app.ads.listeners.AppOpenLoadCallback;
import app.ads.listeners.RewardAdManager;
import app.core.CoinPrefs;
import app.core.RemoteConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback;
import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;
import com.daltezo.modsforminecraft.Util.openApp;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
  /**
   * Static, so every instance and the ad-state check in onStart read the same flag; it starts
   * false.
   */
  public static boolean isShowingAd = false;
  public final  openApp application;
  public AppOpenAd appOpenAd = null;
  /**
   * Holds the last started or resumed activity; onStart skips loading entirely while it is null.
   */
  public Activity currentActivity;
  public AppOpenAdLoadCallback loadCallback;
  /**
   * Static counter that BlankActivity.proceed reads; proceed moves on only while it is 0.
   */
  public static int showCount=0;
  public AppOpenManager(openApp myApplication) {
    this.application = myApplication;
    this.application.registerActivityLifecycleCallbacks(this);
    // Process-level ON_START fires once when the first activity becomes visible, not for each
    // activity switch.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    Log.d("AppOpenManager", "fetchAd");
    if (currentActivity != null) {
      if(!CoinPrefs.isPurchased(currentActivity)) {

        // load only when no other full-screen ad is loaded or showing
        if (BlankActivity.splashState==1 && !BlankActivity.isLoading && !isShowingAd && AdHelper.interstitialAd==null && RewardAdManager.rewardedAd==null && RewardAdManager.rewardedInterstitialAd==null) {
          loadCallback=new AppOpenLoadCallback(this);
          AdRequest request = new AdRequest.Builder().build();
          // The config is made ready before the ad unit id is read from the "ad_ao_recent" key.
          RemoteConfig.ensureConfigLoaded();
          AppOpenAd.load(
                  /* context= */ application,
                  /* adUnitId= */ RemoteConfig.remoteConfig.getString("ad_ao_recent"),
                  request,
              AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
              loadCallback);
        }
      }
    }
      Log.d("AppOpenManager", "onStart");
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity)
  {
    currentActivity=activity;
  }
  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}
  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Any destroyed activity clears the reference, so the next onStart loads nothing until another
    // activity starts or resumes.
    currentActivity = null;
  }

  @Override
  public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
    Log.v("AppOpenManager","onActivityPreCreated");
  }


}
