// Stand-in for Google Play Billing (not rebuilt): answers unpaid; products, owned and buyable purchases come from StandInStore.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    public static Builder newBuilder(Context context) { return new Builder(context); }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always succeeds here without binding any service, and onBillingServiceDisconnected
        // is never called, unlike the real client.
        post(() -> { ready = true; stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)); });
    }

    public void endConnection() { ready = false; }

    public boolean isReady() { return ready; }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        post(() -> {
            if (!ready) l.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
            else l.onSkuDetailsResponse(result(BillingResponseCode.OK), StandInStore.details(params.getSkuType(), params.getSkusList()));
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), StandInStore.owned(skuType));
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener l) {
        post(() -> {
            if (!ready) { l.onPurchaseHistoryResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null); return; }
            List<PurchaseHistoryRecord> records = new ArrayList<>();
            try {
                // History holds only what is owned now, so consumed purchases drop out; the real
                // history also returns consumed ones.
                for (Purchase p : StandInStore.owned(skuType)) records.add(new PurchaseHistoryRecord(p.getOriginalJson(), p.getSignature()));
            } catch (org.json.JSONException e) { throw new IllegalStateException(e); }
            l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records);
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        post(() -> l.onAcknowledgePurchaseResponse(result(!ready ? BillingResponseCode.SERVICE_DISCONNECTED
                : StandInStore.acknowledge(params.getPurchaseToken()) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        post(() -> l.onConsumeResponse(result(!ready ? BillingResponseCode.SERVICE_DISCONNECTED
                : StandInStore.consume(params.getPurchaseToken()) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED),
                params.getPurchaseToken()));
    }

    /** The flow "opens" (OK); its outcome reaches the PurchasesUpdatedListener on the main looper. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED);
        // The Activity is ignored and no purchase screen appears; the outcome comes from
        // StandInStore instead of the user.
        SkuDetails sku = params.skuDetails;
        Object[] outcome = StandInStore.buy(sku.getSku(), sku.getType());
        Purchase p = (Purchase) outcome[1];
        post(() -> listener.onPurchasesUpdated(result((Integer) outcome[0]), p == null ? null : Collections.singletonList(p)));
        return result(BillingResponseCode.OK);
    }

    private static BillingResult result(int code) { return BillingResult.newBuilder().setResponseCode(code).build(); }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {}

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        public Builder enablePendingPurchases() { pendingPurchases = true; return this; }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (!pendingPurchases) throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            return new BillingClient(listener);
        }
    }
}
