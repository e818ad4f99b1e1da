/*
 * When billing setup for SplashPurchaseActivity reports code 0, it requests details for the first
 * four subscription SKUs, which SkuDetailsResponseListener handles. It also fetches the
 * subscription purchase history for a PurchaseQueryListener, passing it the current purchases and
 * the setup result. Other setup codes and disconnects do nothing.
 */
package app.ui.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;

import java.util.ArrayList;

/**
 * Billing listener for splash subscription flow - fetches subscription details and queries purchases.
 */
public class SplashBillingListener implements BillingClientStateListener {

    public final SplashPurchaseActivity activity;

    public SplashBillingListener(SplashPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            // Build sku list from subscription list
            ArrayList<String> skuList = new ArrayList<>();
            // Needs at least four entries in subscriptionList; with fewer, get throws
            // IndexOutOfBoundsException. Entries after index 3 are never queried.
            skuList.add(activity.subscriptionList.get(0).getSku());
            skuList.add(activity.subscriptionList.get(1).getSku());
            skuList.add(activity.subscriptionList.get(2).getSku());
            skuList.add(activity.subscriptionList.get(3).getSku());
            ArrayList<String> skus = new ArrayList<>(skuList);

            // Query subscription details
            BillingClient client = activity.billingClient;
            SkuDetailsParams subscriptionParams = SkuDetailsParams.newBuilder().setType("subs").setSkusList(skus).build();
            // The details query and the history query below run independently; neither waits for
            // the other's callback.
            client.querySkuDetailsAsync(subscriptionParams, new SkuDetailsResponseListener(this));

            // Query subscription purchases
            Purchase.PurchasesResult purchaseResult = activity.billingClient.queryPurchases("subs");
            // The queryPurchases result is taken first and passed in, so the history callback gets
            // both the current purchases and the history.
            activity.billingClient.queryPurchaseHistoryAsync("subs", new PurchaseQueryListener(this, purchaseResult, billingResult));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {}
}
