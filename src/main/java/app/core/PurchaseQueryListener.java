package app.core;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Objects;

public final class PurchaseQueryListener implements c.b.a.a.k_2 {
    public final BillingSetupHandler owner;
    public final Purchase.a_2 purchaseResult;
    public final c.b.a.a.h_2 billingResult;

    public PurchaseQueryListener(BillingSetupHandler owner, Purchase.a_2 purchaseResult, c.b.a.a.h_2 billingResult) {
        this.owner = owner;
        this.purchaseResult = purchaseResult;
        this.billingResult = billingResult;
    }

    @Override
    public final void a(c.b.a.a.h_2 result, List list) {
        BillingSetupHandler owner = this.owner;
        Purchase.a_2 purchaseResult = this.purchaseResult;
        c.b.a.a.h_2 billingResult = this.billingResult;

        if (result.a == 0) {
            List purchases = purchaseResult.a;
            Objects.requireNonNull(purchases);
            if (!purchases.isEmpty()) {
                int responseCode = billingResult.a;
                if (responseCode == 0 || responseCode == 7) {
                    CoinPrefs.setPurchased(owner.app.getApplicationContext(),true);
                    return ;
                }
            }
        }
        CoinPrefs.setPurchased(owner.app.getApplicationContext(),false);

    }

}
