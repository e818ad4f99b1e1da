/*
 * Handles the result of loading an app-open ad for BlankActivity. On success it logs an analytics
 * event, keeps the ad on the activity and either shows it with an AppOpenAdCallback or calls
 * proceed. On failure it logs the error and calls proceed.
 */
package app.ui.listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;

public class BlankAdListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final BlankActivity activity;

    public BlankAdListener(BlankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        Log.v("dsfsdf", "40");
        activity.analyticsBundle.putString("BlankActivity", "App_Open_Load");
        activity.firebaseAnalytics.logEvent("App_Open_Load", activity.analyticsBundle);
        BlankActivity a = activity;
        a.appOpenAd = ad;
        // The ad is stored on the activity before this check in both cases. It is shown only while
        // the static isLoading flag is false; otherwise the activity moves on with proceed and the
        // stored ad stays unused.
        if (!BlankActivity.isLoading && ad != null) {
            ad.setFullScreenContentCallback(new AppOpenAdCallback(a));
            a.appOpenAd.show(a);
        } else {
            a.proceed();
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        activity.analyticsBundle.putString("BlankActivity", "App_Open_FailToLoad");
        activity.firebaseAnalytics.logEvent("App_Open_FailToLoad", activity.analyticsBundle);
        Log.d("error101", adError.getMessage());
        activity.proceed();
    }
}
