/*
 * Updates the run screen's ad views after the purchase flow. It is rate-limited by the static
 * RunActivity.downloadTime, which the run screen's click handlers also use.
 */
package app.ui.callbacks;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.daltezo.modsforminecraft.Mods.activity.RunActivity;
import com.daltezo.modsforminecraft.R;

import app.core.CoinPrefs;

public final class RunAdStateTask implements Runnable {
    public final RunActivity activity;

    public RunAdStateTask(RunActivity runActivity) {
        this.activity = runActivity;
    }

    @Override
    public final void run() {
        RunActivity activity = this.activity;
        // Runs at most once per two seconds across every handler sharing downloadTime; for
        // example, if the last stamp was 1500 ms ago, this only shows Please wait and leaves the
        // views as they are.
        if (SystemClock.elapsedRealtime() - RunActivity.downloadTime >= 2000) {
            RunActivity.downloadTime = SystemClock.elapsedRealtime();
            // The banner and the remove-ads button are hidden together when CoinPrefs.isPurchased
            // returns true and shown together otherwise.
            if (CoinPrefs.isPurchased(activity)) {
                activity.findViewById(R.id.adView1).setVisibility(View.GONE);
                activity.removeAdsButton.setVisibility(View.GONE);
            } else {
                activity.findViewById(R.id.adView1).setVisibility(View.VISIBLE);
                activity.removeAdsButton.setVisibility(View.VISIBLE);
            }
            activity.bundle.putString("remove_ads_run", "remove_ads_run");
            activity.analytics.logEvent("remove_ads_run", activity.bundle);
            return;
        }
        Toast.makeText(activity, "Please wait", Toast.LENGTH_SHORT).show();
    }
}
