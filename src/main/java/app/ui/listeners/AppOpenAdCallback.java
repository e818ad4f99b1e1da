package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;

/**
 * Reacts to app-open ad events by logging them to analytics and moving the activity on.
 */
public class AppOpenAdCallback extends c.g.b.c.a.l {
    public final BlankActivity activity;

    public AppOpenAdCallback(BlankActivity blankActivity) {
        this.activity = blankActivity;
    }

    /**
     * Drops the held ad and clears the loading flag set in d() before proceeding.
     */
    @Override
    public void a() {
        BlankActivity host = this.activity;
        host.analyticsBundle.putString("BlankActivity", "App_Open_Dismissed");
        host.firebaseAnalytics.a("App_Open_Dismissed", host.analyticsBundle);
        host.appOpenAd = null;
        BlankActivity.isLoading = false;
        host.proceed();
    }

    /**
     * Logs the same dismissed event as a(), but leaves appOpenAd and isLoading unchanged.
     */
    @Override
    public void b(c.g.b.c.a.a_2 error) {
        BlankActivity host = this.activity;
        host.analyticsBundle.putString("BlankActivity", "App_Open_Dismissed");
        host.firebaseAnalytics.a("App_Open_Dismissed", host.analyticsBundle);
        host.proceed();
    }

    @Override
    public void d() {
        BlankActivity host = this.activity;
        host.analyticsBundle.putString("BlankActivity", "App_Open_Show");
        host.firebaseAnalytics.a("App_Open_Show", host.analyticsBundle);
        // In this class, only a() clears this flag again.
        BlankActivity.isLoading = true;
    }
}
