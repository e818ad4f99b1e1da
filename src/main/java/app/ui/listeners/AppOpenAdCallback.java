package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Reacts to app-open ad events by logging them to analytics and moving the activity on.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    public final BlankActivity activity;

    public AppOpenAdCallback(BlankActivity blankActivity) {
        this.activity = blankActivity;
    }

    /**
     * Drops the held ad and clears the loading flag set in onAdShowedFullScreenContent() before proceeding.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        BlankActivity host = this.activity;
        host.analyticsBundle.putString("BlankActivity", "App_Open_Dismissed");
        host.firebaseAnalytics.logEvent("App_Open_Dismissed", host.analyticsBundle);
        host.appOpenAd = null;
        BlankActivity.isLoading = false;
        host.proceed();
    }

    /**
     * Logs the same dismissed event as onAdDismissedFullScreenContent(), but leaves appOpenAd and isLoading unchanged.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        BlankActivity host = this.activity;
        host.analyticsBundle.putString("BlankActivity", "App_Open_Dismissed");
        host.firebaseAnalytics.logEvent("App_Open_Dismissed", host.analyticsBundle);
        host.proceed();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        BlankActivity host = this.activity;
        host.analyticsBundle.putString("BlankActivity", "App_Open_Show");
        host.firebaseAnalytics.logEvent("App_Open_Show", host.analyticsBundle);
        // In this class, only onAdDismissedFullScreenContent() clears this flag again.
        BlankActivity.isLoading = true;
    }
}
