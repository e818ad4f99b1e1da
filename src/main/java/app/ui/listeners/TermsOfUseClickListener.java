/*
 * Logs a terms_of_use_click analytics event, then opens the terms link from remote config in
 * Chrome as a new task; if Chrome is not installed, the exception is printed and nothing opens.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.RemoteConfig;
import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;

public final class TermsOfUseClickListener implements View.OnClickListener {
    public final SplashPurchaseActivity activity;

    public TermsOfUseClickListener(SplashPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SplashPurchaseActivity splashPurchaseActivity = this.activity;
        // The analytics call sits inside the try, but only ActivityNotFoundException is caught.
        try {
            splashPurchaseActivity.analyticsBundle.putString("terms_of_use_click", "terms_of_use_click");
            splashPurchaseActivity.analytics.logEvent("terms_of_use_click", splashPurchaseActivity.analyticsBundle);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(RemoteConfig.getTermsOfUseLink()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setPackage restricts the intent to Chrome, so no other browser is tried.
            intent.setPackage("com.android.chrome");
            splashPurchaseActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
