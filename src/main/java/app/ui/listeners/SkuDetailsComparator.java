/*
 * Orders SKU details by product id, ignoring case, e.g. monthly before Yearly; INSTANCE keeps no
 * state, so it can be reused for every sort.
 */
package app.ui.listeners;

import com.android.billingclient.api.SkuDetails;

import java.util.Comparator;

public final class SkuDetailsComparator implements Comparator<SkuDetails> {

    public static final SkuDetailsComparator INSTANCE = new SkuDetailsComparator();

    @Override
    public int compare(SkuDetails sku1, SkuDetails sku2) {
        return sku1.getSku().compareToIgnoreCase(sku2.getSku());
    }
}
