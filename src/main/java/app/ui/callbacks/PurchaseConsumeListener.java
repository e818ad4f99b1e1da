package app.ui.callbacks;

import app.core.CoinPrefs;

import com.android.billingclient.api.Purchase;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

public final class PurchaseConsumeListener
    implements c.b.a.a.j_2 {
    public final String productId;
    public final MainPreviewActivity activity;
    public final Purchase purchase;
    @Override
    public final void a(c.b.a.a.h_2 billingResult, String output) {
                if (billingResult.a == 0) {
                    int multiplier = 1;
                    try {
                        multiplier = activity.productCoins.get(productId).intValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CoinPrefs.fetchCoins(activity, purchase.c() * multiplier);
                    activity.runOnUiThread(new CoinsUpdatedTask(activity));
                }
            }

    public PurchaseConsumeListener(MainPreviewActivity activity,
                                   String productId,
                                   Purchase purchase) {
        this.activity = activity;
        this.productId = productId;
        this.purchase = purchase;
    }
}
