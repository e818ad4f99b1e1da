package app.ui.listeners;

import android.content.Intent;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

import java.util.ArrayList;

/**
 * Billing listener for subscription flow - fetches subscriptions and navigates to MainActivity.
 */
public class BlankBillingListener implements c.b.a.a.e_2 {

    public final BlankActivity activity;
    public final c.b.a.a.c_2 billingClient;

    public BlankBillingListener(BlankActivity activity, c.b.a.a.c_2 billingClient) {
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public void a(c.b.a.a.h_2 billingResult) {
        // Only a zero result code triggers the query; any other code does nothing here.
        if (billingResult.a == 0) {
            // Query subscriptions
            ArrayList<String> subscriptionIds = new ArrayList<>(activity.purchaseKeys);
            // skuList is a copy, so later changes to purchaseKeys do not alter the request.
            ArrayList<String> skuList = new ArrayList<>(subscriptionIds);

            c.b.a.a.c_2 client = this.billingClient;
            c.b.a.a.m subscriptionParams = new c.b.a.a.m();
            subscriptionParams.a = "subs";
            subscriptionParams.b = skuList;

            client.g(subscriptionParams, new SubscriptionPurchaseListener(this));
        }
    }

    @Override
    public void b() {
        // Navigate to MainActivity
        Intent main = new Intent(activity, MainActivity.class);
        // Same flag value and Noti_coin extra as SplashPurchaseCallback; keep the two in step.
        main.setFlags(268566528);
        main.putExtra("Noti_coin", activity.notiCoin);
        activity.startActivity(main);
        // Finished after starting MainActivity, so this screen does not stay on the back stack.
        activity.finish();
    }
}
