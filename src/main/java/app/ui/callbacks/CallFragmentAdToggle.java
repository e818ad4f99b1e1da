/*
 * Runnable that refreshes call_fragment's ad banner and remove-ads layout after the purchase flow,
 * choosing visibility from the stored purchase state and logging an analytics event.
 */
package app.ui.callbacks;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import app.core.CoinPrefs;

import com.daltezo.modsforminecraft.Mods.activity.call_fragment;
import com.daltezo.modsforminecraft.R;

public final class CallFragmentAdToggle
    implements Runnable {
    public final call_fragment fragment;
    @Override
    public final void run() {
                // The debounce uses the static lastTime, shared by every instance: a run 1500 ms
                // after the last accepted one only shows a toast and neither updates views nor
                // logs.
                if (SystemClock.elapsedRealtime() - call_fragment.lastTime < 2000L) {
                    Toast.makeText(fragment, "Please wait", Toast.LENGTH_SHORT)
                        .show();
                } else {
                    // The timestamp moves only on an accepted run, so blocked runs do not extend
                    // the wait.
                    call_fragment.lastTime = SystemClock.elapsedRealtime();
                    // Purchased hides both the ad and the remove-ads offer; otherwise both are
                    // made visible again.
                    if (CoinPrefs.isPurchased(fragment)) {
                        fragment.findViewById(R.id.adView1).setVisibility(View.GONE);
                        fragment.removeAdsLayout.setVisibility(View.GONE);
                    } else {
                        fragment.findViewById(R.id.adView1).setVisibility(View.VISIBLE);
                        fragment.removeAdsLayout.setVisibility(View.VISIBLE);
                    }
                    fragment.bundle.putString(
                        "remove_ads_call_fragment", "remove_ads_call_fragment");
                    fragment.analytics.logEvent(
                        "remove_ads_call_fragment", fragment.bundle);
                }
            }

    public CallFragmentAdToggle(call_fragment fragment) {
        this.fragment = fragment;
    }

}
