/*
 * Receives the SKU details query result for a premium purchase. When at least one SKU comes back,
 * it launches the billing flow for the first SKU on the BillingClient that MainPreviewActivity
 * holds.
 */
package app.ui.callbacks;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

import java.util.List;
import java.util.Objects;

public final class PriceQueryListener implements SkuDetailsResponseListener {
    /**
     * Holds the PurchaseResultListener; the activity is reached through that listener's own
     * activity field.
     */
    public final PurchaseResultListener activity;

    public PriceQueryListener(PurchaseResultListener activity) {
        this.activity = activity;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        PurchaseResultListener activity = this.activity;
        Objects.requireNonNull(activity);
        // A null or empty list ends here with no flow launched, and billingResult is not read.
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            BillingFlowParams.Builder billingParamsBuilder = BillingFlowParams.newBuilder();
            // The first SKU's price is logged under price101 before the flow starts.
            Log.v("price101", "" + ((SkuDetails) skuDetailsList.get(0)).getPrice());
            billingParamsBuilder.setSkuDetails((SkuDetails) skuDetailsList.get(0));
            BillingFlowParams billingParams = billingParamsBuilder.build();
            MainPreviewActivity mainActivity = activity.activity;
            BillingClient adLoaderTmp = mainActivity.adLoader;
            // Uses the client in adLoader that PremiumPurchaseClickListener built and began
            // connecting.
            adLoaderTmp.launchBillingFlow(mainActivity, billingParams);
        }
    }
}
