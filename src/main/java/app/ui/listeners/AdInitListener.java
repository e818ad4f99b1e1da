package app.ui.listeners;

import app.core.RemoteConfig;

import c.g.b.c.a.f_2;
import c.g.b.c.l.d_2;
import c.g.b.c.l.i_2;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;

public final class AdInitListener implements d_2 {
    public final BlankActivity activity;
    public AdInitListener(BlankActivity a){this.activity=a;}
    @Override
    public void a(i_2 task) {
        activity.analyticsBundle.putString("BlankActivity", "SplashActivity_App_Open_Request");
        activity.firebaseAnalytics.a("SplashActivity_App_Open_Request",
                activity.analyticsBundle);
        activity.appOpenLoadCallback = new BlankAdListener(activity);
        f_2.a_2 requestBuilder = new f_2.a_2();
        f_2 request = new f_2(requestBuilder);
        RemoteConfig.ensureConfigLoaded();
        c.g.b.c.a.v.a_2.a(activity, RemoteConfig.config.c("ad_ao"), request,
                1,
                activity.appOpenLoadCallback);
    }
}
