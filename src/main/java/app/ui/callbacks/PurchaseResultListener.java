/*
 * Billing connection listener for buying a pack. Once setup finishes with response code 0, it asks
 * the activity's adLoader billing client for the in-app product details of packId and passes the
 * answer to a PriceQueryListener built from this listener. Any other setup result, or a lost
 * connection, only shows a toast asking the user to try later.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

import java.util.ArrayList;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

public class PurchaseResultListener implements BillingClientStateListener {
    public final MainPreviewActivity activity;
    public final String packId;

    public PurchaseResultListener(MainPreviewActivity activity, String packId) {
        this.activity = activity;
        this.packId = packId;
    }

    @Override
    public void onBillingSetupFinished(BillingResult googleBillingResult) {
        // Only a result whose response code is 0 goes on to query the single packId as an "inapp"
        // product. Any other value shows the retry toast.
        if (googleBillingResult.getResponseCode() == 0) {
            ArrayList<String> productId = new ArrayList<>();
            productId.add(packId);
            // The list holds only packId; the type inapp queries it as a one-time product, not a
            // subscription.
            ArrayList<String> skuList = new ArrayList<>(productId);
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(skuList).build();
            activity.adLoader.querySkuDetailsAsync(params, new PriceQueryListener(this));
        } else {
            Toast.makeText(activity, "Try after sometime", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // No reconnect is attempted here, so the user has to start the purchase again.
        Toast.makeText(activity, "Try after sometime", Toast.LENGTH_LONG).show();
    }

}
