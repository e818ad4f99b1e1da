package app.ui.callbacks;

import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

import java.util.List;
import java.util.Objects;

/**
 * Turns the SKU query result into the params for a purchase flow, built from the first SKU
 * returned.
 */
public final class PriceQueryListener implements c.b.a.a.n {
    public final PurchaseResultListener activity;

    public PriceQueryListener(PurchaseResultListener activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.b.a.a.h_2 billingResult, List skuDetailsList) {
        PurchaseResultListener activity = this.activity;
        Objects.requireNonNull(activity);
        // A null or empty list ends here without any message, so no purchase flow starts.
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            c.b.a.a.f_2.a_2 billingParamsBuilder = new c.b.a.a.f_2.a_2();
            Log.v("price101", "" + ((SkuDetails) skuDetailsList.get(0)).a());
            // Only the first entry is used, and any further SKUs in the list are ignored.
            billingParamsBuilder.b((SkuDetails) skuDetailsList.get(0));
            c.b.a.a.f_2 billingParams = billingParamsBuilder.a();
            MainPreviewActivity mainActivity = activity.activity;
            c.b.a.a.d_2 adLoaderTmp = mainActivity.adLoader;
            // The built params go to the adLoader held by the activity, together with that
            // activity.
            adLoaderTmp.d(mainActivity, billingParams);
        }
    }
}
