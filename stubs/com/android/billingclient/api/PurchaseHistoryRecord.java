// Stand-in for Google Play Billing (not rebuilt): a past purchase read from its JSON.
package com.android.billingclient.api;

import java.util.ArrayList;
import org.json.JSONException;

public class PurchaseHistoryRecord {
    private final Purchase purchase;

    public PurchaseHistoryRecord(String jsonPurchaseInfo, String signature) throws JSONException {
        this.purchase = new Purchase(jsonPurchaseInfo, signature);
    }

    public String getOriginalJson() { return purchase.getOriginalJson(); }

    public String getSignature() { return purchase.getSignature(); }

    public String getPurchaseToken() { return purchase.getPurchaseToken(); }

    public ArrayList<String> getSkus() { return purchase.getSkus(); }

    public int getQuantity() { return purchase.getQuantity(); }
}
