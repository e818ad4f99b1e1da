/*
 * Click handler on the preview screen. It unlocks the item with coins, or starts a purchase for
 * the premium item with the smallest distance when the stored balance is too low.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;
import com.daltezo.modsforminecraft.MCPE.Models.PremiumModel;

import app.core.CoinPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class MainPreviewSortClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;

    public MainPreviewSortClickListener(MainPreviewActivity mainPreviewActivity) {
        this.activity = mainPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        MainPreviewActivity mainPreviewActivity = this.activity;
        Objects.requireNonNull(mainPreviewActivity);
        try {
            // Not enough coins: buy the premium item with the smallest distance instead
            if (CoinPrefs.getBalance(mainPreviewActivity) < Integer.parseInt(mainPreviewActivity.requiredCoins)) {
                // Distances are collected and sorted ascending only to find the minimum, which is
                // list.get(0). For example, distances 5, 2, 9 sort to 2, 5, 9, so the item with
                // distance 2 is picked.
                ArrayList<Integer> list = new ArrayList<>();
                for (int i = 0; i < mainPreviewActivity.premiumItems.size(); i++) {
                    list.add(Integer.valueOf(mainPreviewActivity.premiumItems.get(i).getDistance()));
                }
                Collections.sort(list);
                // The first item whose distance equals the minimum wins, so ties go to the lowest
                // index. That item's first premium entry supplies the purchase key.
                for (int i = 0; i < mainPreviewActivity.premiumItems.size(); i++) {
                    if (mainPreviewActivity.premiumItems.get(i).getDistance() == list.get(0).intValue()) {
                        mainPreviewActivity.launchPurchase(((PremiumModel) mainPreviewActivity.premiumItems.get(i).getPremiumData().get(0)).getPurchase_key());
                        return;
                    }
                }
                // Reached only when premiumItems is empty, because otherwise the minimum belongs
                // to some item and the loop returns. The click then does nothing.
                return;
            }
            // A balance equal to requiredCoins counts as enough, so the coin unlock runs instead
            // of a purchase.
            mainPreviewActivity.unlockWithCoins();
        } catch (Exception e) {
        }
    }
}
