/*
 * Stores the outcome of acknowledging a premium purchase in CoinPrefs. Code 0, the billing
 * library's OK, stores true. Code 7, item already owned, also stores true. Every other code stores
 * false.
 */
package app.ui.listeners;

import android.util.Log;

import app.core.CoinPrefs;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

public final class PremiumPurchaseListener implements AcknowledgePurchaseResponseListener {
    public final PremiumActivity activity;

    public PremiumPurchaseListener(PremiumActivity a) {
        this.activity = a;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Log.v("Subscription Premium", billingResult.getResponseCode() + "");

        if (billingResult.getResponseCode() == 0) {
            CoinPrefs.setPurchased(activity.getApplicationContext(), true);
        } else {
            // Example: code 7 stores true, while code 6 stores false.
            boolean isPurchased = billingResult.getResponseCode() == 7;
            CoinPrefs.setPurchased(activity.getApplicationContext(), isPurchased);
        }

    }
}
