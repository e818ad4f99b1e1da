/*
 * Finishes a consumed purchase on the preview screen. When the consume response has
 * billingResult.a equal to 0, it multiplies purchase.c() by the count stored for the product and
 * passes the product to CoinPrefs.fetchCoins. It then posts PreviewDelayedCoins to the UI thread.
 */
package app.ui.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

import app.core.CoinPrefs;

import java.util.Objects;

public final class PurchaseResultListener implements ConsumeResponseListener {
    public final MainPreviewActivity activity;
    public final String productId;
    public final Purchase purchase;

    public PurchaseResultListener(MainPreviewActivity previewActivity, String productId, Purchase purchase) {
        this.activity = previewActivity;
        this.productId = productId;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        MainPreviewActivity host = this.activity;
        String productId = this.productId;
        Purchase purchase = this.purchase;
        Objects.requireNonNull(host);
        // Any other value leaves coins and the UI untouched.
        if (billingResult.a == 0) {
            int qty;
            try {
                // A missing productId entry makes get return null and intValue throw. The catch
                // then falls back to a count of 1, as it does for any other exception.
                qty = host.dataCounts.get(productId).intValue();
            } catch (Exception e) {
                e.printStackTrace();
                qty = 1;
            }
            // Example: purchase.c() of 2 with a stored count of 5 passes 10; with no stored count
            // it passes 2.
            CoinPrefs.fetchCoins(host, purchase.c() * qty);
            host.runOnUiThread(new PreviewDelayedCoins(host));
        }
    }
}
