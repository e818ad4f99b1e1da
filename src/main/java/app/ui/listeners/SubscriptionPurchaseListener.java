/*
 * Handles the SKU details result at startup. With four or more SKUs, it orders them by price,
 * copies each into a SubscriptionModel on the BlankActivity and opens SplashPurchaseActivity with
 * that list; otherwise it opens MainActivity. Both paths pass Noti_coin and finish the
 * BlankActivity.
 */
package app.ui.listeners;

import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;
import com.daltezo.modsforminecraft.MCPE.Models.SubscriptionModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SubscriptionPurchaseListener implements SkuDetailsResponseListener {
    public final BlankBillingListener host;

    public SubscriptionPurchaseListener(BlankBillingListener host) {
        this.host = host;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {
        BlankBillingListener blankBillingListener = this.host;
        // A null list, or fewer than the four plans the purchase screen reads, sends the user to
        // MainActivity.
        if (skuDetailsList != null && skuDetailsList.size() >= 4) {
            // This case-insensitive SKU sort fixes which SKU the price pass finds first when
            // prices are equal.
            Collections.sort(skuDetailsList, SkuTitleComparator.INSTANCE);
            // arrayList holds one price in micros per SKU, duplicates included.
            ArrayList<Long> arrayList = new ArrayList();
            ArrayList<SkuDetails> arrayList2 = new ArrayList<>();
            for (int i = 0; i < skuDetailsList.size(); i++) {
                arrayList.add(((SkuDetails) skuDetailsList.get(i)).getPriceAmountMicros());
            }
            // Reorders SKUs by ascending getPriceAmountMicros(): the values are sorted, then for each value the first
            // SKU holding it is taken.
            Collections.sort(arrayList);
            for (int j = 0; j < arrayList.size(); j++) {
                for (int k = 0; k < skuDetailsList.size(); k++) {
                    // The Long from the list is unboxed, so this compares numbers; on equal prices
                    // the first SKU in name order is added once per occurrence of that price.
                    if (((SkuDetails) skuDetailsList.get(k)).getPriceAmountMicros() == arrayList.get(j)) {
                        arrayList2.add((SkuDetails) skuDetailsList.get(k));
                        break;
                    }
                }
            }
            // Each reordered SKU becomes a SubscriptionModel with its price string, description,
            // title as name, and SKU id.
            for (int i = 0; i < arrayList2.size(); i++) {
                SubscriptionModel subscriptionModel = new SubscriptionModel();
                subscriptionModel.setPrice(((SkuDetails) arrayList2.get(i)).getPrice());
                subscriptionModel.setDescription(((SkuDetails) arrayList2.get(i)).getDescription());
                subscriptionModel.setName(((SkuDetails) arrayList2.get(i)).getTitle());
                subscriptionModel.setSku(((SkuDetails) arrayList2.get(i)).getSku());
                // Models are appended to the activity's existing subscriptions list, so the list
                // grows if this runs more than once.
                blankBillingListener.activity.subscriptions.add(subscriptionModel);
            }
            BlankActivity blankActivity = blankBillingListener.activity;
            Intent intent = new Intent(blankBillingListener.activity, SplashPurchaseActivity.class);
            // NEW_TASK with REORDER_TO_FRONT brings an existing instance in the task forward
            // instead of adding a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The list is cast to Serializable for the extra, so its runtime type must be
            // serializable.
            intent.putExtra("subscriptionList", (Serializable) blankBillingListener.activity.subscriptions);
            intent.putExtra("Noti_coin", blankBillingListener.activity.notiCoin);
            blankActivity.startActivity(intent);
            blankBillingListener.activity.finish();
            return;
        }
        // Fallback for a null or short list: go straight to MainActivity with the same flags and
        // coin extra.
        BlankActivity blankActivity2 = blankBillingListener.activity;
        Intent intent2 = new Intent(blankBillingListener.activity, MainActivity.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent2.putExtra("Noti_coin", blankBillingListener.activity.notiCoin);
        blankActivity2.startActivity(intent2);
        blankBillingListener.activity.finish();
    }
}
