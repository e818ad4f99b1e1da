/*
 * Guards a map-list download button with a 2000 ms click window kept in the adapter's
 * lastClickTime, which ThrottledItemClickListener shares.
 */
package app.ui.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;

/**
 * 2-second-debounced click → {@code host.openMapWithAd(index, url, null)}.
 */
public class ThrottledDownloadClickListener implements View.OnClickListener {
    public final next_to_continueActivity.MapAdapter host;
    public final int index;
    public final String url;

    public ThrottledDownloadClickListener(next_to_continueActivity.MapAdapter host, int index, String url) {
        this.host = host;
        this.index = index;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // Example: a click at 10500 ms after an accepted one at 9000 ms falls inside the 2000 ms
        // window, so only the wait toast shows and lastClickTime is left unchanged.
        if (now - host.lastClickTime < 2000) {
            Toast.makeText(host.activity, "Please wait", Toast.LENGTH_SHORT).show();
        } else {
            // lastClickTime is reset only on an accepted click.
            host.lastClickTime = SystemClock.elapsedRealtime();
            host.openMapWithAd(index, url, null);
        }
    }
}
