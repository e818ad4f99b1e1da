// Stand-in for Google Play Billing (not rebuilt): the product a billing flow offers.
package com.android.billingclient.api;

public final class BillingFlowParams {
    SkuDetails skuDetails;

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private SkuDetails skuDetails;

        private Builder() {}

        public Builder setSkuDetails(SkuDetails skuDetails) { this.skuDetails = skuDetails; return this; }

        public BillingFlowParams build() {
            if (skuDetails == null) throw new IllegalArgumentException("SkuDetails must be provided.");
            BillingFlowParams p = new BillingFlowParams();
            p.skuDetails = skuDetails;
            return p;
        }
    }
}
