/*
 * Handles the result of consuming a coin purchase on the premium screen. On code 0 it posts a
 * refresh of the premium views to the UI thread. It then credits coins equal to the purchase
 * quantity times the count mapped to the SKU, and posts the close runnable. Any other code does
 * nothing.
 */
package app.ui.listeners;

import app.core.CoinPrefs;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import com.android.billingclient.api.Purchase;
import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

public final class PurchaseConsumeListener implements ConsumeResponseListener {
    public final PremiumActivity activity;
    public final String query;
    public final Purchase purchase;
    public PurchaseConsumeListener(PremiumActivity premiumActivity,String sku,Purchase consumedPurchase){
        this.activity=premiumActivity;
        this.query=sku;
        this.purchase=consumedPurchase;
    }
    @Override
    public void onConsumeResponse(BillingResult billingResult, String s) {
        if (billingResult.getResponseCode() == 0) {
            activity.runOnUiThread(new PremiumViewsRunnable(activity));

            // Example: quantity 3 with a mapped count of 100 credits 300; if the lookup throws,
            // the default of 1 stays and 3 are credited.
            int coinGain = 1;
            try {
                coinGain = activity.coinCounts.get(query);
            } catch (Exception e) {
                e.printStackTrace();
            }
            CoinPrefs.fetchCoins(activity, purchase.getQuantity() * coinGain);
            activity.runOnUiThread(new PremiumCloseRunnable(activity));
        }
    }
}
