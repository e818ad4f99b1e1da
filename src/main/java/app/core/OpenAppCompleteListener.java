/*
 * Runs when a Boolean task completes, whatever its result. It sets the ads-removed flag, reads the
 * remove-ads product id into openApp, and builds and connects the billing client the first time.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import com.daltezo.modsforminecraft.Ads.AppOpenManager;
import com.daltezo.modsforminecraft.Util.openApp;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class OpenAppCompleteListener implements OnCompleteListener<Boolean> {
    public final openApp.Callback owner;

    public OpenAppCompleteListener(openApp.Callback owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        openApp.Callback callback = this.owner;
        Log.v("dsfsdf","3");
        AppUtils.adsRemoved = true;
        // The owner must be an OpenAppHolder; any other Callback makes this cast throw
        // ClassCastException.
        openApp app = ((OpenAppHolder) callback).app;
        RemoteConfig.ensureConfigLoaded();
        // cachedText must be set before connecting, because BillingSetupHandler and
        // PurchasesQueryHandler compare purchases against it.
        app.cachedText = RemoteConfig.remoteConfig.getString("remove_ads_button_purchase_key");
        // The client is created only while the field is null, so later completions reuse the
        // existing connection.
        if (app.billingClient == null) {
            PurchasesQueryHandler purchasesQueryHandler = new PurchasesQueryHandler(app);
            Context context = app.getApplicationContext();
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            BillingClient billingClient = BillingClient.newBuilder(context).setListener(purchasesQueryHandler).enablePendingPurchases().build();
            app.billingClient = billingClient;
            billingClient.startConnection(new BillingSetupHandler(app));
        }
        AppOpenManager manager = new AppOpenManager(openApp.getInstance());
    }
}
