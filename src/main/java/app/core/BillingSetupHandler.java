package app.core;

import com.android.billingclient.api.Purchase;
import com.daltezo.modsforminecraft.Util.openApp;

import java.util.ArrayList;

public class BillingSetupHandler implements c.b.a.a.e_2 {

    public final openApp app;

    public BillingSetupHandler(openApp app) {
        this.app = app;
    }


    @Override
    public void a(c.b.a.a.h_2 billingError) {

        if (billingError.a == 0) {

            ArrayList skuList = new ArrayList<>();
            skuList.add(app.cachedText);

            ArrayList skus = new ArrayList(skuList);
            c.b.a.a.c_2 billingClient = app.billingClient;
            c.b.a.a.m params = new c.b.a.a.m();
            params.a = "subs";
            params.b = skus;
            billingClient.g(params, new PurchasesUpdateListener(this));

            Purchase.a_2 purchasesResult = app.billingClient.f("subs");

            app.billingClient.e("subs", new PurchaseQueryListener(this, purchasesResult, billingError));

        }

    }

    @Override
    public void b() {

    }
}
