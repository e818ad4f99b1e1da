// Stand-in for Google Play Billing (not rebuilt): receives the consumption result.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
