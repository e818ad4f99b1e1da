package app.core;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.daltezo.modsforminecraft.Util.openApp;

import java.util.List;

public final class PurchasesQueryHandler implements c.b.a.a.l {
    public PurchasesQueryHandler(openApp app) {
        this.app = app;
    }

    public final openApp app;

    @Override
    public final void f(c.b.a.a.h_2 result, List list) {
        openApp app = this.app;
        if (list != null) {
            for (Purchase p : (List<Purchase>) list) {
                Log.v("Subscription sku",p.d().toString()+"---------"+p.d().get(0)+"-----------"+app.cachedText);

                if (((String)p.d().get(0)).equals(app.cachedText)) {
                    String token = p.b();
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        c.b.a.a.a_2 params = new c.b.a.a.a_2();
                        params.a = token;
                        app.billingClient.a(params, new AcknowledgeListener(app));
                    }
                }
            }
        }
    }
}
