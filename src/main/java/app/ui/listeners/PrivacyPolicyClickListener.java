/*
 * Logs an analytics click event, then opens the privacy policy page, whose URL is read from remote
 * config.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.RemoteConfig;

import com.daltezo.modsforminecraft.MCPE.Activity.SplashPurchaseActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SplashPurchaseActivity activity;
    public PrivacyPolicyClickListener(SplashPurchaseActivity a){this.activity=a;}

    @Override
    public void onClick(View view) {
        try {
            activity.analyticsBundle.putString("privacy_policy_click", "privacy_policy_click");
            activity.analytics.logEvent("privacy_policy_click", activity.analyticsBundle);

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(RemoteConfig.getPrivacyPolicy()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Naming a package limits the intent to that one browser app; if that app is absent,
            // startActivity throws ActivityNotFoundException, which the catch below swallows, and
            // nothing opens.
            intent.setPackage("com.android.chrome");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
