package app.ui.listeners;

import android.content.Intent;

import app.core.AppUtils;
import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;

/**
 * Callback for purchase flow in SplashPurchaseActivity.
 * Navigates to MainActivity when purchase callback is triggered.
 */
public class SplashPurchaseCallback implements AppUtils.SimpleCallback {

    public final SplashPurchaseActivity activity;

    public SplashPurchaseCallback(SplashPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        // Navigate to MainActivity
        Intent main = new Intent(activity, MainActivity.class);
        // Same flags and Noti_coin extra as BlankBillingListener.onBillingServiceDisconnected(), so both paths reach
        // MainActivity the same way.
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        main.putExtra("Noti_coin", activity.notiCoin);
        activity.startActivity(main);
        // Finished after starting, so this screen is not left on the back stack.
        activity.finish();
    }
}
