/*
 * Debounces a row tap and then opens the detail screen through AddonsAdapter.openDetail. It passes
 * the position, the image URL and the price string, all fixed when the listener was created.
 */
package app.adapter;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

public final class DebouncedOpenClickListener implements View.OnClickListener {
    public final AddonsAdapter adapter;
    public final int position;
    public final String imageUrl;
    public final String price;

    public DebouncedOpenClickListener(AddonsAdapter addonsAdapter, int position, String imageUrl, String price) {
        this.adapter = addonsAdapter;
        this.position = position;
        this.imageUrl = imageUrl;
        this.price = price;
    }

    @Override
    public final void onClick(View view) {
        // Taps inside the window do not refresh the stamp, so the 2000 ms are counted from the
        // last tap that went through.
        if (SystemClock.elapsedRealtime() - AddonsAdapter.lastShownTime < 2000) {
            Toast.makeText(adapter.activity, "Please wait", Toast.LENGTH_SHORT).show();
        } else {
            AddonsAdapter.lastShownTime = SystemClock.elapsedRealtime();
            adapter.openDetail(position, imageUrl, price);
        }
    }
}
