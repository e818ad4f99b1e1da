/*
 * Runs when the remote-config fetch started during splash start-up completes, and then requests an
 * app-open ad. The task is never inspected, so the ad is requested whether or not the fetch
 * succeeded. A new BlankAdListener is stored on the activity as the load callback, and the ad
 * loads in portrait using the ad unit id read from the remote key ad_ao.
 */
package app.ui.listeners;

import app.core.RemoteConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;

public final class AdInitListener implements OnCompleteListener<Boolean> {
    public final BlankActivity activity;
    public AdInitListener(BlankActivity a){this.activity=a;}
    @Override
    public void onComplete(Task<Boolean> task) {
        activity.analyticsBundle.putString("BlankActivity", "SplashActivity_App_Open_Request");
        activity.firebaseAnalytics.logEvent("SplashActivity_App_Open_Request",
                activity.analyticsBundle);
        activity.appOpenLoadCallback = new BlankAdListener(activity);
        AdRequest request = new AdRequest.Builder().build();
        // Called before the next line reads RemoteConfig.remoteConfig, which that line
        // dereferences directly.
        RemoteConfig.ensureConfigLoaded();
        AppOpenAd.load(activity, RemoteConfig.remoteConfig.getString("ad_ao"), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                activity.appOpenLoadCallback);
    }
}
