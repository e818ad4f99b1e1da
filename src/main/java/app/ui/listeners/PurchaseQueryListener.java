package app.ui.listeners;

import app.core.CoinPrefs;

import c.b.a.a.h_2;
import c.b.a.a.k_2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchaseQueryListener implements k_2 {
    public final Purchase.a_2 purchaseHolder;
    public final h_2 billingResult;
    public final SplashBillingListener host;
    public PurchaseQueryListener(SplashBillingListener listener, Purchase.a_2 holder, h_2 result){
        this.host=listener;
        this.purchaseHolder=holder;
        this.billingResult=result;
    }
    @Override
    public void a(h_2 billingResult, List list) {
        if (billingResult.a == 0 && !purchaseHolder.a.isEmpty()) {
            // the stored result decides, not the one passed in
            int r = this.billingResult.a;

            if (r == 0 || r == 7) {
                CoinPrefs.setPurchased(host.activity.getApplicationContext(), true);
            } else {
                CoinPrefs.setPurchased(host.activity.getApplicationContext(), false);
            }

        } else {
            CoinPrefs.setPurchased(host.activity.getApplicationContext(), false);
        }
    }
}
