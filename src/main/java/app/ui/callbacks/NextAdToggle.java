/*
 * Runnable that updates NextActivity's native ad template and remove-ads layout after the purchase
 * flow, hiding both when a purchase is recorded and showing both otherwise.
 */
package app.ui.callbacks;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import app.core.CoinPrefs;

import com.daltezo.modsforminecraft.Mods.activity.NextActivity;
import com.daltezo.modsforminecraft.R;

public final class NextAdToggle
    implements Runnable {
    public final NextActivity activity;
    @Override
    public final void run() {
                // The debounce uses the static lastClickTime shared by all instances: a run 1500
                // ms after the last accepted one only shows a toast, while a run 2500 ms later
                // proceeds.
                if (SystemClock.elapsedRealtime() - NextActivity.lastClickTime < 2000L) {
                    Toast.makeText(activity, "Please wait", Toast.LENGTH_SHORT).show();
                } else {
                    // The timestamp is updated only on accepted runs, so blocked runs do not push
                    // the window forward.
                    NextActivity.lastClickTime = SystemClock.elapsedRealtime();
                    if (CoinPrefs.isPurchased(activity)) {
                        activity.findViewById(R.id.my_template).setVisibility(View.GONE);
                        activity.removeAdsLayout.setVisibility(View.GONE);
                    } else {
                        activity.findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        activity.removeAdsLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

    public NextAdToggle(NextActivity activity) {
        this.activity = activity;
    }

}
