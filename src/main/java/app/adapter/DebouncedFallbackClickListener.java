/*
 * Debounces a row tap, then calls AddonsAdapter.openWithAd with the captured position and image
 * URL and a null price.
 */
package app.adapter;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

public final class DebouncedFallbackClickListener implements View.OnClickListener {
    public final AddonsAdapter adapter;
    public final int position;
    public final String imageUrl;

    public DebouncedFallbackClickListener(AddonsAdapter addonsAdapter, int position, String imageUrl) {
        this.adapter = addonsAdapter;
        this.position = position;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onClick(View view) {
        // The stamp is static and shared with every other debounced listener. For example, after
        // an accepted tap at 10,000 ms, a tap at 11,500 only toasts, while one at 12,000 goes
        // through.
        if (SystemClock.elapsedRealtime() - AddonsAdapter.lastShownTime < 2000) {
            Toast.makeText(adapter.activity, "Please wait", Toast.LENGTH_SHORT).show();
        } else {
            AddonsAdapter.lastShownTime = SystemClock.elapsedRealtime();
            adapter.openWithAd(position, imageUrl, null);
        }
    }
}
