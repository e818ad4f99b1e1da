/*
 * Opens the link stored in remote config under sus_dialoge_app_link with a VIEW intent, loading
 * the config first; if no app can handle it, a toast is shown.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.core.RemoteConfig;
import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

public final class MarketLinkClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MarketLinkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // The config is loaded before remoteConfig is read directly.
        RemoteConfig.ensureConfigLoaded();
        Uri parse = Uri.parse(RemoteConfig.remoteConfig.getString("sus_dialoge_app_link"));
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        try {
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mainActivity, "unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
