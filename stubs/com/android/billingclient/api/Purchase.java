// Stand-in for Google Play Billing (not rebuilt): a purchase read from its JSON (none exists unless a test adds one).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the real class, there are no order id, purchase time or auto-renewing getters; read those
 * fields from getOriginalJson().
 */
public class Purchase {
    private final String json;
    private final String signature;
    private final JSONObject parsed;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = jsonPurchaseInfo;
        this.signature = signature;
        this.parsed = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() { return json; }

    public String getSignature() { return signature; }

    public String getPurchaseToken() { return parsed.optString("token", parsed.optString("purchaseToken")); }

    /** JSON purchaseState 4 is PENDING; anything else is PURCHASED. */
    public int getPurchaseState() { return parsed.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED; }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = parsed.optJSONArray("productIds");
        if (ids != null) for (int i = 0; i < ids.length(); i++) skus.add(ids.optString(i));
        else if (parsed.has("productId")) skus.add(parsed.optString("productId"));
        return skus;
    }

    public int getQuantity() { return parsed.optInt("quantity", 1); }

    public boolean isAcknowledged() { return parsed.optBoolean("acknowledged", true); }

    @Override
    public String toString() { return "Purchase. Json: " + json; }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    public static class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchasesList;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public BillingResult getBillingResult() { return billingResult; }

        public int getResponseCode() { return billingResult.getResponseCode(); }

        public List<Purchase> getPurchasesList() { return purchasesList; }
    }
}
