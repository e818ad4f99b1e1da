/*
 * Close button of the splash purchase screen. It dismisses the progress dialog, logs a
 * "close_click" analytics event and moves on to MainActivity without a purchase. It carries
 * notiCoin under "Noti_coin", as the billing success path does.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;

public final class SplashCloseClickListener implements View.OnClickListener {
    public final SplashPurchaseActivity activity;

    public SplashCloseClickListener(SplashPurchaseActivity splashPurchaseActivity) {
        this.activity = splashPurchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        SplashPurchaseActivity splashPurchaseActivity = this.activity;
        // progressDialog must be non-null here, because dismiss is called on it without a check.
        splashPurchaseActivity.progressDialog.dismiss();
        splashPurchaseActivity.analyticsBundle.putString("close_click", "close_click");
        splashPurchaseActivity.analytics.logEvent("close_click", splashPurchaseActivity.analyticsBundle);
        Intent intent = new Intent(splashPurchaseActivity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("Noti_coin", splashPurchaseActivity.notiCoin);
        splashPurchaseActivity.startActivity(intent);
        // finish removes the splash screen from the back stack, so pressing Back in MainActivity
        // does not return to it.
        splashPurchaseActivity.finish();
    }
}
