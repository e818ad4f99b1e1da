/*
 * Connection listener for the premium screen's billing client. Once setup succeeds and a purchase
 * is stored, it clears the subscription SKU list, removes every model whose type is subs or
 * contains collect, and resets collectCount. It then queries subscription details for whatever SKU
 * keys remain and sends the results to PremiumSkuSortListener. A lost connection hides the
 * purchase list and shows a toast.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.core.CoinPrefs;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

import java.util.ArrayList;

public class PremiumBillingListener implements BillingClientStateListener {
    public final PremiumActivity activity;
    public PremiumBillingListener(PremiumActivity a){this.activity=a;}
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // 0 is the billing library's OK code; any other code does nothing, so no details are
        // queried.
        if (billingResult.getResponseCode() == 0 /* OK */) {
            if (CoinPrefs.isPurchased(activity)) {
                activity.subscriptionKeys.clear();
                for(int i=0; i<activity.models.size();i++) {
                    if (activity.models.get(i).getType().equals("subs") || activity.models.get(i).getType().toLowerCase().contains("collect")) {
                        activity.models.remove(i);
                        // Stepping i back keeps the element that shifted into index i from being
                        // skipped; e.g. with types [subs, subs, inapp], both subs entries are
                        // removed.
                        i--;
                    }
                }
                activity.collectCount = 0;
            }

            SkuDetailsParams subParams = SkuDetailsParams.newBuilder()
                    .setType("subs")
                    .setSkusList(new ArrayList<>(activity.subscriptionKeys))
                    .build();

            activity.billingClient.querySkuDetailsAsync(subParams,new PremiumSkuSortListener(this));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        activity.purchaseList.setVisibility(View.GONE);
        Toast.makeText(activity, "Try after sometime", Toast.LENGTH_LONG).show();
    }
}
