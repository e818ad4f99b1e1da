/*
 * Collects the premium screen's product details and reaches the activity through its
 * PremiumBillingListener owner. Subscription details and then in-app details are appended to the
 * same activity.skuList, which is then sorted as a whole. skuList is only appended to here, never
 * cleared, so a second run would add the same items again.
 */
package app.ui.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

import app.mods.adapters.PurchaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gets the subs SKU details, then queries the in-app ones, sorts both into skuList and builds the
 * adapter of the premium list on the UI thread.
 */
public final class PremiumSkuSortListener implements com.android.billingclient.api.SkuDetailsResponseListener {
    public final PremiumBillingListener owner;

    public PremiumSkuSortListener(PremiumBillingListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> subsDetails) {
        PremiumActivity activity = owner.activity;
        // A null subs list is skipped and the in-app query still runs, so the list can end up
        // holding only in-app items.
        if (subsDetails != null) {
            activity.skuList.addAll(subsDetails);
        }
        SkuDetailsParams inAppParams = SkuDetailsParams.newBuilder()
                .setType("inapp")
                .setSkusList(new ArrayList<>(activity.inAppKeys))
                .build();
        // The in-app query is nested inside the subs answer, so the two results always arrive in
        // the order subs, then in-app.
        activity.billingClient.querySkuDetailsAsync(inAppParams, (result, inAppDetails) -> {
            if (inAppDetails != null) {
                activity.skuList.addAll(inAppDetails);
            }
            // Sorting waits until both results are in, so subscriptions and in-app packs are
            // ordered together by SkuDetailsComparator rather than kept in two blocks.
            Collections.sort(activity.skuList, SkuDetailsComparator.INSTANCE);
            // The adapter is built and set through runOnUiThread because it replaces the
            // RecyclerView's adapter.
            activity.runOnUiThread(() -> {
                activity.adapter = new PurchaseAdapter(activity, activity.collectCount, activity.skuList, activity.models, activity.callback);
                activity.purchaseList.setAdapter(activity.adapter);
            });
        });
    }
}
