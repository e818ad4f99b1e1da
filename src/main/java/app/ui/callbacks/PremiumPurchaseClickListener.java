/*
 * Handles the premium button in MainPreviewActivity. It logs an analytics event, then compares the
 * coin balance with the item price. With enough coins, it records the unlock, passes the negated
 * price to CoinPrefs.fetchCoins and swaps the premium layout for the progress layout before
 * RegisterDeviceTask runs. Otherwise it picks the range entry with the smallest distance, builds a
 * BillingClient and starts connecting for that entry's purchase key. PurchaseResultListener
 * carries the purchase on from there.
 */
package app.ui.callbacks;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.core.CoinPrefs;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.daltezo.modsforminecraft.MCPE.Models.PremiumModel;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class PremiumPurchaseClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;

    public PremiumPurchaseClickListener(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainPreviewActivity activity = this.activity;
        activity.bundle.putString("premium_btnclick_downloadactivty", "premium_btnclick_downloadactivty");
        activity.mFirebaseAnalytics.logEvent("premium_btnclick_downloadactivty", activity.bundle);
        // price is a numeric string; a non-numeric one throws NumberFormatException here.
        if (CoinPrefs.getCoinBalance(activity) < Integer.parseInt(activity.price)) {
            // All distances are collected and sorted so that get(0) is the smallest. For example,
            // 30, 10, 20 sorts to 10, 20, 30, and the minimum is 10.
            ArrayList distances = new ArrayList<>();
            int index = 0;
            while (index < activity.mRangeModel.size()) {
                distances.add(activity.mRangeModel.get(index).getDistance());
                index++;
            }
            Collections.sort(distances);
            index = 0;
            // The first entry whose distance equals the minimum wins. If mRangeModel is empty,
            // neither loop runs and the click ends at the return with nothing done.
            while (index < activity.mRangeModel.size()) {
                if (activity.mRangeModel.get(index).getDistance() == ((Integer) distances.get(0)).intValue()) {
                    // Only the first PremiumModel of that entry supplies the purchase key.
                    String purchaseKey = ((PremiumModel) activity.mRangeModel.get(index).getPremiumData().get(0)).getPurchase_key();
                    Context context = activity.getApplicationContext();
                    PurchasesUpdatedListener purchasesUpdatedListener = activity.callback;
                    if (context == null) {
                        throw new IllegalArgumentException("Please provide a valid Context.");
                    } else if (purchasesUpdatedListener != null) {
                        // The client is kept in adLoader so PriceQueryListener can launch the
                        // billing flow on it later.
                        activity.adLoader = BillingClient.newBuilder(context).enablePendingPurchases().setListener(purchasesUpdatedListener).build();
                        // The method returns right after starting the connection, so at most one
                        // entry is used.
                        activity.adLoader.startConnection(new PurchaseResultListener(activity, purchaseKey));
                        return;
                    } else {
                        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                    }
                } else {
                    index += 1;
                }
            }
            return;
        }
        Toast.makeText(activity, "Unlocked", Toast.LENGTH_SHORT).show();
        // The unlock is recorded under the addon title.
        activity.unlockManager.insertPurchase(activity.addon.title, true);
        // The price is negated, e.g. "50" passes -50.
        CoinPrefs.fetchCoins(activity, Integer.parseInt(activity.price) * -1);
        activity.progressLayoutGift.setVisibility(View.VISIBLE);
        activity.ll_next_premium.setVisibility(View.GONE);
        // RegisterDeviceTask runs 3000 ms after the progress layout has replaced the premium layout.
        new Handler().postDelayed(new RegisterDeviceTask(activity), 3000);
    }
}
