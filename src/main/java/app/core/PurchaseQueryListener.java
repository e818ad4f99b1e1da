/*
 * Decides the stored purchased flag once the purchase history query returns. It combines three
 * results: the history reply, the earlier synchronous purchase list, and the setup result.
 */
package app.core;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;
import java.util.Objects;

public final class PurchaseQueryListener implements PurchaseHistoryResponseListener {
    public final BillingSetupHandler owner;
    public final Purchase.PurchasesResult purchaseResult;
    public final BillingResult billingResult;

    public PurchaseQueryListener(BillingSetupHandler owner, Purchase.PurchasesResult purchaseResult, BillingResult billingResult) {
        this.owner = owner;
        this.purchaseResult = purchaseResult;
        this.billingResult = billingResult;
    }

    @Override
    public final void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> list) {
        BillingSetupHandler owner = this.owner;
        Purchase.PurchasesResult purchaseResult = this.purchaseResult;
        BillingResult billingResult = this.billingResult;

        // The flag becomes true only when all three hold: the history call succeeded, the purchase
        // list is non-empty, and the setup code is 0 or 7. Every other case stores false. When
        // BillingSetupHandler creates this listener, the setup code is always 0, since it only
        // queries after success.
        if (result.getResponseCode() == 0) {
            List purchases = purchaseResult.getPurchasesList();
            // A null purchase list throws NullPointerException here, before any flag is written.
            Objects.requireNonNull(purchases);
            if (!purchases.isEmpty()) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == 0 || responseCode == 7) {
                    CoinPrefs.setPurchased(owner.app.getApplicationContext(),true);
                    return ;
                }
            }
        }
        CoinPrefs.setPurchased(owner.app.getApplicationContext(),false);

    }

}
