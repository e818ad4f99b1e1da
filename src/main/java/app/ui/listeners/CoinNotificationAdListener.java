/*
 * An ad listener on the main screen. When the ad is dismissed or accepted, it shows the reward
 * dialog and logs a getcoin_from_notification analytics event, but only if the activity's
 * notificationCoin is non-zero.
 */
package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

import app.core.AppUtils;

public class CoinNotificationAdListener implements AppUtils.DismissListener {
    public final MainActivity activity;

    public CoinNotificationAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // When notificationCoin is 0, neither the dialog nor the event happens.
        if (activity.notificationCoin != 0) {
            activity.showRewardDialog();
            activity.bundle.putString("getcoin_from_notification", "getcoin_from_notification");
            activity.firebaseAnalytics.logEvent("getcoin_from_notification", activity.bundle);
        }
    }

    @Override
    public void onAccept() {
        // Same steps as onDismiss, so both ways of closing the ad lead to the same reward flow.
        if (activity.notificationCoin != 0) {
            activity.showRewardDialog();
            activity.bundle.putString("getcoin_from_notification", "getcoin_from_notification");
            activity.firebaseAnalytics.logEvent("getcoin_from_notification", activity.bundle);
        }
    }
}
