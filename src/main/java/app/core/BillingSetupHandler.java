/*
 * Reacts to the billing client's connection result. Once setup succeeds, it starts the queries
 * that fill openApp's product details and decide whether the subscription is owned.
 */
package app.core;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.daltezo.modsforminecraft.Util.openApp;

import java.util.ArrayList;

public class BillingSetupHandler implements BillingClientStateListener {

    public final openApp app;

    public BillingSetupHandler(openApp app) {
        this.app = app;
    }


    @Override
    public void onBillingSetupFinished(BillingResult billingError) {

        // All queries run only after a successful setup (code 0). The product id in cachedText is
        // requested as a subscription, and PurchasesUpdateListener stores the details. The
        // synchronous purchase list and this setup result are then passed to
        // PurchaseQueryListener, which combines them with the history reply.
        if (billingError.getResponseCode() == 0) {

            ArrayList skuList = new ArrayList<>();
            skuList.add(app.cachedText);

            ArrayList skus = new ArrayList(skuList);
            BillingClient billingClient = app.billingClient;
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("subs").setSkusList(skus).build();
            billingClient.querySkuDetailsAsync(params, new PurchasesUpdateListener(this));

            Purchase.PurchasesResult purchasesResult = app.billingClient.queryPurchases("subs");

            app.billingClient.queryPurchaseHistoryAsync("subs", new PurchaseQueryListener(this, purchasesResult, billingError));

        }

    }

    @Override
    public void onBillingServiceDisconnected() {

    }
}
