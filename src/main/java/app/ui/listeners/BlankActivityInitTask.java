/*
 * Continues the splash start-up. It first connects the billing client, then decides whether to
 * wait for an app-open ad or just move on. Once connected, billing results go to the activity as
 * the purchases listener and to BlankPurchaseQueryListener. When the start_Open_App flag is 1 and
 * no purchase is stored, the first splash in the process fetches remote config and AdInitListener
 * loads the ad; every other case posts BlankDelayRunnable after 1000 ms. BlankActivity.splashState
 * is static, so its value is shared by every activity instance in the process.
 */
package app.ui.listeners;

import android.os.Handler;
import android.util.Log;

import app.core.CoinPrefs;
import app.core.RemoteConfig;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;

public final class BlankActivityInitTask implements Runnable {
    public final BlankActivity activity;
    public BlankActivityInitTask(BlankActivity a){this.activity=a;}

    @Override
    public void run() {
        // 4) Start billing
        Log.v("dsfsdf","4");

        BillingClient client = BillingClient.newBuilder(activity).setListener(activity).enablePendingPurchases().build();
        // Assigned before startConnection, so the field is already set by the time any connection
        // callback runs.
        activity.billingClient = client;
        client.startConnection(new BlankPurchaseQueryListener(activity));

        // 5) Remote Config / ad fallback
        RemoteConfig.ensureConfigLoaded();
        // Integer.parseInt throws NumberFormatException when the remote value is empty or not a
        // whole number, and nothing in this method catches it.
        int featureFlag = Integer.parseInt(RemoteConfig.remoteConfig.getString("start_Open_App"));
        // Example: flag "1" with no stored purchase takes the ad branch; flag "0", or flag "1"
        // with a stored purchase, goes straight to the one-second delay.
        if (featureFlag != 1 || CoinPrefs.isPurchased(activity)) {
            // open ad disabled or user already purchased: continue after 1 second
            new Handler().postDelayed(new BlankDelayRunnable(activity), 1000);
        } else {
            // load the config only once
            if (BlankActivity.splashState == 0) {
                // Set before the fetch starts, so a second run in the same process takes the delay
                // branch instead of fetching again.
                BlankActivity.splashState = 1;
                activity.remoteConfig = FirebaseRemoteConfig.getInstance();
                FirebaseRemoteConfigSettings cfgSettings = new FirebaseRemoteConfigSettings.Builder().build();
                activity.configSettings = cfgSettings;
                activity.remoteConfig.setConfigSettingsAsync(cfgSettings);
                // The ad load happens only inside AdInitListener, after this fetch finishes.
                activity.remoteConfig.fetchAndActivate()
                        .addOnCompleteListener(new AdInitListener(activity));
            } else {
                // a later splash in the same process (e.g. a notification tap): continue after 1 second
                new Handler().postDelayed(new BlankDelayRunnable(activity), 1000);
            }
        }
    }
}
