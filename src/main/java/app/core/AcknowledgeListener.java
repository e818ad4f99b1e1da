/*
 * Handles the billing library's reply to a purchase acknowledgement. It logs the response code,
 * stores the purchased flag through CoinPrefs and, on success, runs the openApp's
 * purchaseListener.
 */
package app.core;

import android.util.Log;

import com.daltezo.modsforminecraft.Util.openApp;

public final class AcknowledgeListener implements com.android.billingclient.api.AcknowledgePurchaseResponseListener {
    public AcknowledgeListener(openApp app) {
        this.app = app;
    }

    public final openApp app;

    @Override
    public final void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult result) {
        openApp app = this.app;
        Log.v("Subscription openApp",result.getResponseCode()+"");
        int responseCode = result.getResponseCode();
        switch (responseCode) {
            // Code 0 is the billing library's OK result. The app is marked purchased, then
            // purchaseListener runs only if one is set.
            case 0: {
                CoinPrefs.setPurchased(app.getApplicationContext(),true);
                AppUtils.SimpleCallback callback = app.purchaseListener;
                if (callback != null) {
                    callback.onDone();
                }
                break;
            }
            // Code 7 is the library's already-owned result and is treated like success.
            case 7: {
                CoinPrefs.setPurchased(app.getApplicationContext(),true);
                AppUtils.SimpleCallback callback = app.purchaseListener;
                if (callback != null) {
                    callback.onDone();
                }
                break;
            }
            // Any other code clears the flag, and no callback runs.
            default:
                CoinPrefs.setPurchased(app.getApplicationContext(),false);
                break;
        }

    }

}
