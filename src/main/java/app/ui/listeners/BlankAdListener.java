package app.ui.listeners;

import android.util.Log;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;

public class BlankAdListener extends c.g.b.c.a.v.a_2.a_3 {
    public final BlankActivity activity;

    public BlankAdListener(BlankActivity activity) {
        this.activity = activity;
    }

    /**
     * Load callback: the ad is shown only when isLoading is false and the ad is non-null.
     * Otherwise the activity moves on with proceed.
     */
    @Override
    public void b(Object loaded) {
        c.g.b.c.a.v.a_2 ad = (c.g.b.c.a.v.a_2) loaded;
        Log.v("dsfsdf", "40");
        activity.analyticsBundle.putString("BlankActivity", "App_Open_Load");
        activity.firebaseAnalytics.a("App_Open_Load", activity.analyticsBundle);
        BlankActivity a = activity;
        // Stored before the check, so a null ad is recorded too.
        a.appOpenAd = ad;
        if (!BlankActivity.isLoading && ad != null) {
            ad.b(new AppOpenAdCallback(a));
            a.appOpenAd.c(a);
        } else {
            a.proceed();
        }
    }

    /**
     * On load failure the activity logs and proceeds, so the screen never waits on an ad.
     */
    @Override
    public void a(c.g.b.c.a.m adError) {
        activity.analyticsBundle.putString("BlankActivity", "App_Open_FailToLoad");
        activity.firebaseAnalytics.a("App_Open_FailToLoad", activity.analyticsBundle);
        Log.d("error101", adError.b);
        activity.proceed();
    }
}
