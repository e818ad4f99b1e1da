package app.core;

import android.content.Context;
import android.util.Log;

import com.daltezo.modsforminecraft.Ads.AppOpenManager;
import com.daltezo.modsforminecraft.Util.openApp;

public final class OpenAppCompleteListener implements c.g.b.c.l.d_2 {
    public final com.daltezo.modsforminecraft.Util.Callback owner;

    public OpenAppCompleteListener(com.daltezo.modsforminecraft.Util.Callback owner) {
        this.owner = owner;
    }

    @Override
    public final void a(c.g.b.c.l.i_2 task) {
        com.daltezo.modsforminecraft.Util.Callback callback = this.owner;
        Log.v("dsfsdf","3");
        AppUtils.adsRemoved = true;
        openApp app = ((OpenAppHolder) callback).app;
        RemoteConfig.ensureConfigLoaded();
        app.cachedText = RemoteConfig.remoteConfig.c("remove_ads_button_purchase_key");
        if (app.billingClient == null) {
            PurchasesQueryHandler purchasesQueryHandler = new PurchasesQueryHandler(app);
            Context context = app.getApplicationContext();
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            c.b.a.a.d_2 billingClient = new c.b.a.a.d_2(true, context, purchasesQueryHandler);
            app.billingClient = billingClient;
            billingClient.h(new BillingSetupHandler(app));
        }
        AppOpenManager manager = new AppOpenManager(openApp.getInstance());
    }
}
