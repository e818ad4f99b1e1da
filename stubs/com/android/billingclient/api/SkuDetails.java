// Stand-in for Google Play Billing (not rebuilt): product details read from their JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the real class, there are no subscription period, free-trial or introductory-price
 * getters.
 */
public class SkuDetails {
    private final String json;
    private final JSONObject parsed;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.json = jsonSkuDetails;
        this.parsed = new JSONObject(jsonSkuDetails);
        if (parsed.optString("productId").isEmpty()) throw new IllegalArgumentException("SKU cannot be empty.");
    }

    public String getOriginalJson() { return json; }

    public String getSku() { return parsed.optString("productId"); }

    public String getType() { return parsed.optString("type"); }

    public String getPrice() { return parsed.optString("price"); }

    public long getPriceAmountMicros() { return parsed.optLong("price_amount_micros"); }

    public String getPriceCurrencyCode() { return parsed.optString("price_currency_code"); }

    public String getTitle() { return parsed.optString("title"); }

    public String getDescription() { return parsed.optString("description"); }

    @Override
    public String toString() { return "SkuDetails: " + json; }
}
