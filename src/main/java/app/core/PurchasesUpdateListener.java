/*
 * Stores the product details reply on openApp for later use.
 */
package app.core;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class PurchasesUpdateListener implements com.android.billingclient.api.SkuDetailsResponseListener {
    public final BillingSetupHandler owner;

    public PurchasesUpdateListener(BillingSetupHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> purchases) {
        // The list is stored without checking the result code.
        this.owner.app.skuDetailsList = purchases;
    }

}
