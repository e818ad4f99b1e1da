package app.ui.listeners;

import app.core.CoinPrefs;

import c.b.a.a.h_2;
import c.b.a.a.j_2;

import com.android.billingclient.api.Purchase;
import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

public final class PurchaseConsumeListener implements j_2 {
    public final PremiumActivity activity;
    public final String query;
    public final Purchase purchase;
    public PurchaseConsumeListener(PremiumActivity premiumActivity,String sku,Purchase consumedPurchase){
        this.activity=premiumActivity;
        this.query=sku;
        this.purchase=consumedPurchase;
    }
    @Override
    public void a(h_2 billingResult, String s) {
        if (billingResult.a == 0) {
            activity.runOnUiThread(new PremiumViewsRunnable(activity));

            int coinGain = 1;
            try {
                coinGain = activity.coinCounts.get(query);
            } catch (Exception e) {
                e.printStackTrace();
            }
            CoinPrefs.fetchCoins(activity, purchase.c() * coinGain);
            activity.runOnUiThread(new PremiumCloseRunnable(activity));
        }
    }
}
