/*
 * Counts close clicks in shared preferences. On every Nth click it may show a watch-ad dialog
 * instead of going back; otherwise it calls onBackPressed.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import app.core.CoinPrefs;
import app.core.RemoteConfig;
import com.daltezo.modsforminecraft.MCPE.Activity.MainPreviewActivity;

public final class CloseCounterClickListener implements View.OnClickListener {
    public final MainPreviewActivity activity;

    public CloseCounterClickListener(MainPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainPreviewActivity activity = this.activity;
        Log.d("Close", "Close");
        // The stored count is read, raised by one and written back with apply(), so the total
        // carries over between sessions.
        int value = activity.getSharedPreferences("MySharedPref", 0).getInt("no_of_click", 0) + 1;
        SharedPreferences.Editor edit = activity.getSharedPreferences("MySharedPref", 0).edit();
        edit.putInt("no_of_click", value);
        edit.apply();
        // With a count setting of 3, clicks 3, 6 and 9 can show the dialog; a setting of 0 never.
        if (RemoteConfig.getTimerBackClickCount() != 0 && value % RemoteConfig.getTimerBackClickCount() == 0) {
            // The config is loaded before remoteConfig is read directly.
            RemoteConfig.ensureConfigLoaded();
            // The dialog also needs the remote flag to parse as 1 and no purchase; a flag that is
            // not a number makes parseInt throw.
            if (Integer.parseInt(RemoteConfig.remoteConfig.getString("timer_dialog_downloads_hideshow")) == 1 && !CoinPrefs.isPurchased(activity)) {
                activity.showWatchAdDialog();
                return;
            }
        }
        activity.onBackPressed();
    }
}
