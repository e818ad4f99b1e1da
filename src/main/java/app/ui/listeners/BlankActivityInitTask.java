package app.ui.listeners;

import android.os.Handler;
import android.util.Log;

import app.core.CoinPrefs;
import app.core.RemoteConfig;

import c.b.a.a.d_2;
import c.g.b.c.h.a.s53;
import c.g.d.g0.a_2;
import c.g.d.g0.k_2;
import c.g.d.g0.p;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;

public final class BlankActivityInitTask implements Runnable {
    public final BlankActivity activity;
    public BlankActivityInitTask(BlankActivity a){this.activity=a;}

    @Override
    public void run() {
        // 4) Start billing
        Log.v("dsfsdf","4");

        d_2 client = new d_2(true, activity, activity);
        activity.billingClient = client;
        client.h(new BlankPurchaseQueryListener(activity));

        // 5) Remote Config / ad fallback
        RemoteConfig.ensureConfigLoaded();
        int featureFlag = Integer.parseInt(RemoteConfig.config.c("start_Open_App"));
        if (featureFlag != 1 || CoinPrefs.isPurchased(activity)) {
            // open ad disabled or user already purchased: continue after 1 second
            new Handler().postDelayed(new BlankDelayRunnable(activity), 1000);
        } else {
            // load the config only once
            if (BlankActivity.splashState == 0) {
                BlankActivity.splashState = 1;
                activity.remoteConfig = k_2.b();
                p.b_2 settingsBuilder = new p.b_2();
                p cfgSettings = new p(settingsBuilder, null);
                activity.configSettings = cfgSettings;
                k_2 config = activity.remoteConfig;
                s53.c(config.b, new a_2(config, cfgSettings));
                activity.remoteConfig.a()
                        .b(new AdInitListener(activity));
            }
        }
    }
}
