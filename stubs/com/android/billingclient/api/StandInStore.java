// Stand-in-only store behind the Play Billing stand-in (not part of the real library): what a test supplies.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/** Empty by default: no products, nothing owned, every billing flow is cancelled. */
public final class StandInStore {
    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    private static final List<Object[]> owned = new ArrayList<>(); // {skuType, Purchase}
    private static final Map<String, Purchase> buyable = new LinkedHashMap<>();
    private static final Set<String> acknowledged = new HashSet<>();
    private static final Set<String> consumed = new HashSet<>();

    private StandInStore() {}

    /** Adds or replaces a product row; type is BillingClient.SkuType.SUBS or INAPP. */
    public static synchronized void setProduct(String sku, String type, long priceMicros, String price,
            String title, String description) {
        try {
            products.put(sku, new SkuDetails(new JSONObject().put("productId", sku).put("type", type)
                    .put("price", price).put("price_amount_micros", priceMicros).put("price_currency_code", "USD")
                    .put("title", title).put("description", description).toString()));
        } catch (JSONException e) { throw new IllegalArgumentException(e); }
    }

    /** A purchase the user already owns: queryPurchases(skuType) and the history list it. */
    public static synchronized void addPurchase(String skuType, Purchase purchase) { owned.add(new Object[] {skuType, purchase}); }

    /** A purchase that a billing flow for its first sku completes (delivered OK, then owned). */
    public static synchronized void addBuyable(Purchase purchase) { buyable.put(purchase.getSkus().get(0), purchase); }

    /** A purchased, not yet acknowledged purchase of one sku (quantity 1, empty signature). */
    public static Purchase purchase(String sku, String token) {
        try {
            return new Purchase(new JSONObject().put("orderId", "GPA.standin-" + token).put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0).put("purchaseToken", token)
                    .put("quantity", 1).put("acknowledged", false).toString(), "");
        } catch (JSONException e) { throw new IllegalArgumentException(e); }
    }

    public static synchronized boolean isAcknowledged(String token) { return acknowledged.contains(token); }

    public static synchronized boolean isConsumed(String token) { return consumed.contains(token); }

    public static synchronized void clear() {
        products.clear(); owned.clear(); buyable.clear(); acknowledged.clear(); consumed.clear();
    }

    static synchronized List<SkuDetails> details(String type, List<String> ids) {
        List<SkuDetails> out = new ArrayList<>();
        for (String id : ids) {
            SkuDetails d = products.get(id);
            if (d != null && d.getType().equals(type)) out.add(d);
        }
        return out;
    }

    static synchronized List<Purchase> owned(String type) {
        List<Purchase> out = new ArrayList<>();
        for (Object[] o : owned) if (o[0].equals(type)) out.add((Purchase) o[1]);
        return out;
    }

    /** The outcome of a billing flow: OK with the purchase, ITEM_ALREADY_OWNED, or USER_CANCELED (null). */
    static synchronized Object[] buy(String sku, String type) {
        for (Object[] o : owned) if (((Purchase) o[1]).getSkus().contains(sku)) return new Object[] {BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, null};
        Purchase p = buyable.remove(sku);
        if (p == null) return new Object[] {BillingClient.BillingResponseCode.USER_CANCELED, null};
        owned.add(new Object[] {type, p});
        return new Object[] {BillingClient.BillingResponseCode.OK, p};
    }

    /** Marks an owned purchase acknowledged; false if no owned purchase has this token. */
    static synchronized boolean acknowledge(String token) {
        for (Object[] o : owned) {
            Purchase p = (Purchase) o[1];
            if (!p.getPurchaseToken().equals(token)) continue;
            try {
                o[1] = new Purchase(new JSONObject(p.getOriginalJson()).put("acknowledged", true).toString(), p.getSignature());
            } catch (JSONException e) { throw new IllegalStateException(e); }
            acknowledged.add(token);
            return true;
        }
        return false;
    }

    /** Consumes (removes) an owned purchase; false if no owned purchase has this token. */
    static synchronized boolean consume(String token) {
        for (Object[] o : owned) {
            if (((Purchase) o[1]).getPurchaseToken().equals(token)) { owned.remove(o); consumed.add(token); return true; }
        }
        return false;
    }
}
