/*
 * Purchase button of the splash screen. It starts billing for the currently selected SKU and
 * passes EmptyUiCallback.INSTANCE, whose onDone does no UI work, as the completion callback.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;

public final class SplashPurchaseClickListener implements View.OnClickListener {
    public final SplashPurchaseActivity activity;

    public SplashPurchaseClickListener(SplashPurchaseActivity splashPurchaseActivity) {
        this.activity = splashPurchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        SplashPurchaseActivity splashPurchaseActivity = this.activity;
        splashPurchaseActivity.launchBilling(splashPurchaseActivity, EmptyUiCallback.INSTANCE, splashPurchaseActivity.selectedSku);
    }
}
