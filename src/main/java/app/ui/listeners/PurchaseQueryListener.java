/*
 * Sets the stored purchase flag from a purchase-history response combined with a purchases result
 * and a billing result captured at construction. The flag becomes true only when three things
 * hold: the history query returned 0, the held purchases list is not empty, and the stored result
 * code is 0 or 7. Every other combination stores false.
 */
package app.ui.listeners;

import app.core.CoinPrefs;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

public final class PurchaseQueryListener implements PurchaseHistoryResponseListener {
    public final Purchase.PurchasesResult purchaseHolder;
    public final BillingResult billingResult;
    public final SplashBillingListener host;
    public PurchaseQueryListener(SplashBillingListener listener, Purchase.PurchasesResult holder, BillingResult result){
        this.host=listener;
        this.purchaseHolder=holder;
        this.billingResult=result;
    }
    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
        // getPurchasesList() is dereferenced directly, so the held result must carry a non-null
        // list.
        if (billingResult.getResponseCode() == 0 && !purchaseHolder.getPurchasesList().isEmpty()) {
            // the stored result decides, not the one passed in
            int r = this.billingResult.getResponseCode();

            // 0 is OK and 7 is item already owned; both count as owning the product.
            if (r == 0 || r == 7) {
                CoinPrefs.setPurchased(host.activity.getApplicationContext(), true);
            } else {
                CoinPrefs.setPurchased(host.activity.getApplicationContext(), false);
            }

        } else {
            CoinPrefs.setPurchased(host.activity.getApplicationContext(), false);
        }
    }
}
