package app.ui.listeners;

import android.util.Log;

import app.core.CoinPrefs;

import c.b.a.a.b_2;
import c.b.a.a.h_2;

import com.daltezo.modsforminecraft.MCPE.Activity.PremiumActivity;

public final class PremiumPurchaseListener implements b_2 {
    public final PremiumActivity activity;

    public PremiumPurchaseListener(PremiumActivity a) {
        this.activity = a;
    }

    @Override
    public void a(h_2 billingResult) {
        Log.v("Subscription Premium", billingResult.a + "");

        if (billingResult.a == 0) {
            CoinPrefs.setPurchased(activity.getApplicationContext(), true);
        } else {
            boolean isPurchased = billingResult.a == 7;
            CoinPrefs.setPurchased(activity.getApplicationContext(), isPurchased);
        }

    }
}
