package app.ui.listeners;

import com.android.billingclient.api.Purchase;
import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;

import app.ads.AdHelper;
import app.core.CoinPrefs;
import app.core.RemoteConfig;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * Purchase query listener for BlankActivity - refreshes subscription state.
 */
public class BlankPurchaseQueryListener implements c.b.a.a.e_2 {

    public final BlankActivity activity;

    public BlankPurchaseQueryListener(BlankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.a.a.h_2 billingResult) {
        if (billingResult.a == 0) {
            Purchase.a_2 result = activity.billingClient.f("subs");
            List<Purchase> subscriptions = result.a;

            // A null or empty list falls through to clearing the purchased flag.
            if (subscriptions != null && subscriptions.size() > 0) {
                BlankActivity host = this.activity;
                Objects.requireNonNull(host);

                for (Purchase subscription : subscriptions) {
                    if (subscription.a() == 1) { // PURCHASED
                        String purchaseData = subscription.a;
                        String signature = subscription.b;

                        // An IOException while loading the key counts as not verified.
                        boolean verified = false;
                        try {
                            RemoteConfig.ensureConfigLoaded();
                            String publicKey = RemoteConfig.remoteConfig.c("premium_console_key");
                            verified = AdHelper.verifyPurchase(publicKey, purchaseData, signature);
                        } catch (IOException e) {
                            verified = false;
                        }

                        // The first unverified subscription ends the whole loop without changing
                        // the purchased flag.
                        if (!verified) {
                            return;
                        }
                        // A missing acknowledged key counts as acknowledged.
                        if (!subscription.c.optBoolean("acknowledged", true)) {
                            String token = subscription.b();
                            // Acknowledging needs a token; a null one throws before any request is
                            // sent.
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            c.b.a.a.a_2 ack = new c.b.a.a.a_2();
                            ack.a = token;
                            host.billingClient.a(ack, host.billingListener);
                        } else if (!CoinPrefs.isPurchased(host.activity)) {
                            CoinPrefs.setPurchased(host.activity, true);
                            host.activity.recreate();
                        }
                    } else if (subscription.a() == 2 || subscription.a() == 0) {
                        CoinPrefs.setPurchased(host.activity, false);
                    }
                }
                // Return here so a non-empty list never reaches the final clear.
                return;
            }
        }
        // No active subscription
        CoinPrefs.setPurchased(activity, false);
    }

    @Override
    public void b() {}
}
