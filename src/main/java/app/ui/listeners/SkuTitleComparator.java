package app.ui.listeners;

import com.android.billingclient.api.SkuDetails;

import java.util.Comparator;

public final class SkuTitleComparator implements Comparator {
    public static final SkuTitleComparator INSTANCE = new SkuTitleComparator();

    @Override
    public final int compare(Object sku1, Object sku2) {
        SkuDetails skuDetails = (SkuDetails) sku1;
        SkuDetails skuDetails2 = (SkuDetails) sku2;
        // Orders case-insensitively by getSku(); as a raw Comparator, any element that
        // is not SkuDetails throws ClassCastException.
        return skuDetails.getSku().compareToIgnoreCase(skuDetails2.getSku());
    }
}
