/*
 * Receives purchase updates from the billing client. Each purchase whose product id matches
 * openApp.cachedText is acknowledged, and AcknowledgeListener then sets the purchased flag.
 */
package app.core;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.daltezo.modsforminecraft.Util.openApp;

import java.util.List;

public final class PurchasesQueryHandler implements PurchasesUpdatedListener {
    public PurchasesQueryHandler(openApp app) {
        this.app = app;
    }

    public final openApp app;

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        openApp app = this.app;
        // A null list leaves the loop unrun, so nothing is acknowledged.
        if (list != null) {
            for (Purchase p : list) {
                Log.v("Subscription sku",p.getSkus().toString()+"---------"+p.getSkus().get(0)+"-----------"+app.cachedText);

                // Only the first product id of each purchase is compared, so a match at a later
                // position is ignored.
                if (((String)p.getSkus().get(0)).equals(app.cachedText)) {
                    String token = p.getPurchaseToken();
                    // A missing token throws IllegalArgumentException, and any remaining purchases
                    // in the list are skipped.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                        app.billingClient.acknowledgePurchase(params, new AcknowledgeListener(app));
                    }
                }
            }
        }
    }
}
