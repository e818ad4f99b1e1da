/*
 * Starts billing for the first subscription in the purchase screen's list, records its SKU as
 * selectedSku beforehand, and has SplashPurchaseCallback receive the result.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;

public final class PurchaseClickListener implements View.OnClickListener {
    public final SplashPurchaseActivity activity;

    public PurchaseClickListener(SplashPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SplashPurchaseActivity subscriptionActivity = this.activity;
        // Only index 0 is used, so subscriptionList must not be empty.
        String sku = subscriptionActivity.subscriptionList.get(0).getSku();
        subscriptionActivity.selectedSku = sku;
        SplashPurchaseActivity activity = this.activity;
        activity.launchBilling(activity, new SplashPurchaseCallback(activity), sku);
    }
}
