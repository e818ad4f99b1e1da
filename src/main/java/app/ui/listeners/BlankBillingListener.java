/*
 * Connects billing for BlankActivity. When setup reports response code 0, it queries subscription
 * details for the activity's purchaseKeys and passes the results to a SubscriptionPurchaseListener
 * that holds this listener. If the billing service disconnects, it moves on to MainActivity and
 * finishes the host instead.
 */
package app.ui.listeners;

import android.content.Intent;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

/**
 * Billing listener for subscription flow - fetches subscriptions and navigates to MainActivity.
 */
public class BlankBillingListener implements BillingClientStateListener {

    public final BlankActivity activity;
    public final BillingClient billingClient;

    public BlankBillingListener(BlankActivity activity, BillingClient billingClient) {
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any other response code ends the callback here, with no query and no navigation.
        if (billingResult.getResponseCode() == 0) {
            // Query subscriptions
            ArrayList<String> subscriptionIds = new ArrayList<>(activity.purchaseKeys);
            ArrayList<String> skuList = new ArrayList<>(subscriptionIds);

            BillingClient client = this.billingClient;
            // Type "subs" limits the query to subscription products. The SKU list is a fresh
            // ArrayList copy, so the activity's purchaseKeys collection itself is not passed to
            // the billing client.
            SkuDetailsParams subscriptionParams = SkuDetailsParams.newBuilder().setType("subs").setSkusList(skuList).build();

            client.querySkuDetailsAsync(subscriptionParams, new SubscriptionPurchaseListener(this));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Navigate to MainActivity
        Intent main = new Intent(activity, MainActivity.class);
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        main.putExtra("Noti_coin", activity.notiCoin);
        // The host is finished right after MainActivity starts, so it does not stay behind it in
        // the task.
        activity.startActivity(main);
        activity.finish();
    }
}
