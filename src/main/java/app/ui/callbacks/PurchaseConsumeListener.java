/*
 * Consume result handler that credits coins once a purchase is consumed. On response code 0 it
 * multiplies the purchase quantity by the product's value in the activity's purchase_detials map,
 * adds the total through CoinPrefs.fetchCoins and posts CoinsUpdateTask to refresh the display.
 */
package app.ui.callbacks;

import app.core.CoinPrefs;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

public final class PurchaseConsumeListener
    implements ConsumeResponseListener {
    public final String productId;
    public final MainPreviewActivity activity;
    public final Purchase purchase;
    @Override
    public final void onConsumeResponse(BillingResult billingResult, String output) {
                // Any non-zero response code leaves the coins unchanged, and nothing is retried.
                if (billingResult.getResponseCode() == 0) {
                    // The default of 1 stays when the product is missing from the map
                    // (null.intValue throws and is caught); for example, quantity 2 credits 2, or
                    // 200 with a map value of 100.
                    int multiplier = 1;
                    try {
                        multiplier = activity.purchase_detials.get(productId).intValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CoinPrefs.fetchCoins(activity, purchase.getQuantity() * multiplier);
                    activity.runOnUiThread(new CoinsUpdateTask(activity));
                }
            }

    public PurchaseConsumeListener(MainPreviewActivity activity,
                                   String productId,
                                   Purchase purchase) {
        this.activity = activity;
        this.productId = productId;
        this.purchase = purchase;
    }
}
