package app.ui.callbacks;

import android.widget.Toast;

import com.daltezo.modsforminecraft.Mods.activity.MainPreviewActivity;

import java.util.ArrayList;

import c.b.a.a.e_2;
import c.b.a.a.h_2;
import c.b.a.a.m;

public class PurchaseResultListener implements e_2 {
    public final MainPreviewActivity activity;
    public final String packId;

    public PurchaseResultListener(MainPreviewActivity activity, String packId) {
        this.activity = activity;
        this.packId = packId;
    }

    @Override
    public void a(h_2 googleBillingResult) {
        // Only a result whose a field is 0 goes on to query the single packId as an "inapp"
        // product. Any other value shows the retry toast.
        if (googleBillingResult.a == 0) {
            ArrayList<String> productId = new ArrayList<>();
            productId.add(packId);
            ArrayList<String> skuList = new ArrayList<>(productId);
            m params = new m();
            params.a = "inapp";
            params.b = skuList;
            activity.adLoader.g(params, new PriceQueryListener(this));
        } else {
            Toast.makeText(activity, "Try after sometime", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void b() {
        // This callback gets the same retry message as a non-zero result.
        Toast.makeText(activity, "Try after sometime", Toast.LENGTH_LONG).show();
    }

}
