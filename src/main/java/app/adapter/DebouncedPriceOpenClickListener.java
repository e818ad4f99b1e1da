/*
 * Debounces a row tap and then opens the detail screen through AddonsAdapter.openDetail. The price
 * is looked up in adapter.prices by priceKey when the tap is accepted.
 */
package app.adapter;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

public final class DebouncedPriceOpenClickListener implements View.OnClickListener {
    public final AddonsAdapter adapter;
    public final int position;
    public final String imageUrl;
    public final String priceKey;

    public DebouncedPriceOpenClickListener(AddonsAdapter addonsAdapter, int position, String imageUrl, String priceKey) {
        this.adapter = addonsAdapter;
        this.position = position;
        this.imageUrl = imageUrl;
        this.priceKey = priceKey;
    }

    @Override
    public final void onClick(View view) {
        if (SystemClock.elapsedRealtime() - AddonsAdapter.lastShownTime < 2000) {
            Toast.makeText(adapter.activity, "Please wait", Toast.LENGTH_SHORT).show();
        } else {
            AddonsAdapter.lastShownTime = SystemClock.elapsedRealtime();
            // A priceKey with no entry in prices passes null as the price.
            adapter.openDetail(position, imageUrl, adapter.prices.get(priceKey));
        }
    }
}
