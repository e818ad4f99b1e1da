/*
 * Stores the subscription details exactly as returned, null included, replacing any earlier list.
 * launchBilling returns without doing anything while skuDetailsList is null, so a failed query
 * leaves the plan buttons inert.
 */
package app.ui.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;

import java.util.List;

/** Keeps the splash offer's subs SKU details for launchBilling, then closes the wait dialog. */
public final class SkuDetailsResponseListener implements com.android.billingclient.api.SkuDetailsResponseListener {
    public final SplashBillingListener host;

    public SkuDetailsResponseListener(SplashBillingListener host) {
        this.host = host;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        SplashPurchaseActivity activity = host.activity;
        activity.skuDetailsList = list;
        // The wait dialog is closed whatever the result code, through runOnUiThread since it is a
        // view.
        activity.runOnUiThread(() -> activity.progressDialog.dismiss());
    }
}
