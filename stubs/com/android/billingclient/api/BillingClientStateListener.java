// Stand-in for Google Play Billing (not rebuilt): told when the billing connection is ready or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
