/*
 * Refreshes the stored subscription flag when billing setup succeeds. It reads the current "subs"
 * purchases and checks each purchased entry's signature against the "premium_console_key"
 * remote-config value. A verified entry is acknowledged through the host's billingClient, or, if
 * already acknowledged, recorded in CoinPrefs with the activity recreated. A failed setup or an
 * empty purchase list sets the flag to false; a disconnect does nothing.
 */
package app.ui.listeners;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;

import app.ads.helper.AdHelper;
import app.core.CoinPrefs;
import app.core.RemoteConfig;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * Purchase query listener for BlankActivity - refreshes subscription state.
 */
public class BlankPurchaseQueryListener implements BillingClientStateListener {

    public final BlankActivity activity;

    public BlankPurchaseQueryListener(BlankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            // queryPurchases returns its result directly, so the whole loop below runs inside this
            // callback.
            Purchase.PurchasesResult result = activity.billingClient.queryPurchases("subs");
            List<Purchase> subscriptions = result.getPurchasesList();

            if (subscriptions != null && subscriptions.size() > 0) {
                BlankActivity host = this.activity;
                Objects.requireNonNull(host);

                for (Purchase subscription : subscriptions) {
                    if (subscription.getPurchaseState() == 1) { // PURCHASED
                        String purchaseData = subscription.getOriginalJson();
                        String signature = subscription.getSignature();

                        boolean verified = false;
                        try {
                            // The key is read only after ensureConfigLoaded(). An IOException from
                            // either step counts as a failed verification.
                            RemoteConfig.ensureConfigLoaded();
                            String publicKey = RemoteConfig.remoteConfig.getString("premium_console_key");
                            verified = AdHelper.verifyPurchase(publicKey, purchaseData, signature);
                        } catch (IOException e) {
                            verified = false;
                        }

                        // A failed check returns from the whole callback. The remaining purchases
                        // are skipped and the closing setPurchased(false) is not reached, so the
                        // stored flag keeps its previous value.
                        if (!verified) {
                            return;
                        }
                        if (!subscription.isAcknowledged()) {
                            String token = subscription.getPurchaseToken();
                            // AcknowledgePurchaseParams needs a token, so a null one is rejected
                            // with IllegalArgumentException before the builder runs.
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgePurchaseParams ack = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                            // The acknowledgement result goes to host.billingListener; this path
                            // does not touch the stored flag.
                            host.billingClient.acknowledgePurchase(ack, host.billingListener);
                        } else if (!CoinPrefs.isPurchased(host.activity)) {
                            CoinPrefs.setPurchased(host.activity, true);
                            host.activity.recreate();
                        }
                    } else if (subscription.getPurchaseState() == 2 || subscription.getPurchaseState() == 0) {
                        // Pending (2) and unspecified (0) entries clear the flag. Entries are
                        // handled in list order, so a later pending entry overrides a flag set by
                        // an earlier purchased one.
                        CoinPrefs.setPurchased(host.activity, false);
                    }
                }
                // Returning here keeps the fallback below from overwriting what the loop stored.
                return;
            }
        }
        // No active subscription
        CoinPrefs.setPurchased(activity, false);
    }

    @Override
    public void onBillingServiceDisconnected() {}
}
