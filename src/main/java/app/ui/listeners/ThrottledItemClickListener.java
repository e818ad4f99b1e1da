/*
 * Uses the same 2000 ms click window and adapter lastClickTime as ThrottledDownloadClickListener,
 * but passes the price looked up by mapKey as the third argument.
 */
package app.ui.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;

/**
 * 2-second-debounced click → {@code host.openMapWithAd(index, key, value)}.
 */
public class ThrottledItemClickListener implements View.OnClickListener {
    public final next_to_continueActivity.MapAdapter host;
    public final int index;
    public final String key;
    public final String mapKey;

    public ThrottledItemClickListener(next_to_continueActivity.MapAdapter host, int index, String key, String mapKey) {
        this.host = host;
        this.index = index;
        this.key = key;
        this.mapKey = mapKey;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime counts from boot, so changes to the wall clock do not move the window.
        if (now - host.lastClickTime < 2000) {
            Toast.makeText(host.activity, "Please wait", Toast.LENGTH_SHORT).show();
        } else {
            // A missing priceMap entry for mapKey is passed on as null.
            host.lastClickTime = SystemClock.elapsedRealtime();
            // The priceMap value is read at click time, not when the listener was built.
            host.openMapWithAd(index, key, host.priceMap.get(mapKey));
        }
    }
}
