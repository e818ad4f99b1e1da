// Stand-in for Google Play Billing (not rebuilt): receives the purchase history.
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
