// Stand-in for Google Play Billing (not rebuilt): receives the acknowledgement result.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
