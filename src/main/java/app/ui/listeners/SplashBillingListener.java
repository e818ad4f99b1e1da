package app.ui.listeners;

import com.android.billingclient.api.Purchase;
import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;

import java.util.ArrayList;

/**
 * Billing listener for splash subscription flow - fetches subscription details and queries purchases.
 */
public class SplashBillingListener implements c.b.a.a.e_2 {

    public final SplashPurchaseActivity activity;

    public SplashBillingListener(SplashPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.a.a.h_2 billingResult) {
        // Any nonzero result skips both queries.
        if (billingResult.a == 0) {
            // Build sku list from subscription list
            ArrayList<String> skuList = new ArrayList<>();
            // Requires subscriptionList to hold at least four entries: fewer throws
            // IndexOutOfBoundsException, and any beyond the fourth are ignored.
            skuList.add(activity.subscriptionList.get(0).getSku());
            skuList.add(activity.subscriptionList.get(1).getSku());
            skuList.add(activity.subscriptionList.get(2).getSku());
            skuList.add(activity.subscriptionList.get(3).getSku());
            ArrayList<String> skus = new ArrayList<>(skuList);

            // Query subscription details
            c.b.a.a.c_2 client = activity.billingClient;
            c.b.a.a.m subscriptionParams = new c.b.a.a.m();
            subscriptionParams.a = "subs";
            subscriptionParams.b = skus;
            client.g(subscriptionParams, new SkuDetailsResponseListener(this));

            // Query subscription purchases
            Purchase.a_2 purchaseResult = activity.billingClient.f("subs");
            // The purchase listener receives both the earlier purchase result and this billing
            // result.
            activity.billingClient.e("subs", new PurchaseQueryListener(this, purchaseResult, billingResult));
        }
    }

    @Override
    public void b() {}
}
