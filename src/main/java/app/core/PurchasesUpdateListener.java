package app.core;

import java.util.List;

public final class PurchasesUpdateListener implements c.b.a.a.n {
    public final BillingSetupHandler owner;

    public PurchasesUpdateListener(BillingSetupHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void a(c.b.a.a.h_2 result, List purchases) {
        this.owner.app.skuDetailsList = purchases;
    }

}
