/*
 * Handles the acknowledgement result of a purchase made on the splash purchase screen and stores
 * the purchased flag through CoinPrefs. Response codes 0 and 7 both count as owned. Each of them
 * sets the flag to true, starts MainActivity with the activity's notiCoin under "Noti_coin",
 * finishes the splash screen and then calls its purchaseListener. Any other code only stores false
 * and leaves the screen open.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;

import app.core.CoinPrefs;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import java.util.Objects;

public final class BillingResponseListener implements AcknowledgePurchaseResponseListener {
    public final SplashPurchaseActivity activity;

    public BillingResponseListener(SplashPurchaseActivity splashPurchaseActivity) {
        this.activity = splashPurchaseActivity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        SplashPurchaseActivity splashPurchaseActivity = this.activity;
        Objects.requireNonNull(splashPurchaseActivity);
        Log.v("Subscription Splash", "" + result.getResponseCode());
        int i = result.getResponseCode();
        // Code 0 is the Billing library's OK response. The flag is written before the activity
        // switch, so it is already true when MainActivity is launched.
        if (i == 0) {
            Log.v(splashPurchaseActivity.analyticsTag, "BillingClient.BillingResponseCode.OK");
            CoinPrefs.setPurchased(splashPurchaseActivity.getApplicationContext(), true);
            Intent intent = new Intent(splashPurchaseActivity, MainActivity.class);
            // NEW_TASK together with REORDER_TO_FRONT brings an already running MainActivity to
            // the front instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("Noti_coin", splashPurchaseActivity.notiCoin);
            splashPurchaseActivity.startActivity(intent);
            splashPurchaseActivity.finish();
            // purchaseListener is notified only after finish() has been requested, so its callback
            // runs while the splash activity is finishing.
            splashPurchaseActivity.purchaseListener.onDone();
        } else if (i != 7) {
            Log.v(splashPurchaseActivity.analyticsTag, "BillingClient.BillingResponseCode");
            CoinPrefs.setPurchased(splashPurchaseActivity.getApplicationContext(), false);
        } else {
            Log.v(splashPurchaseActivity.analyticsTag, "BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED");
            CoinPrefs.setPurchased(splashPurchaseActivity.getApplicationContext(), true);
            Intent intent = new Intent(splashPurchaseActivity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("Noti_coin", splashPurchaseActivity.notiCoin);
            splashPurchaseActivity.startActivity(intent);
            splashPurchaseActivity.finish();
            splashPurchaseActivity.purchaseListener.onDone();
        }
    }
}
