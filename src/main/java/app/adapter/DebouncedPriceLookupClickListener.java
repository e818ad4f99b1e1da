package app.adapter;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

/**
 * lastShownTime is static, so this 2000 ms debounce is shared by every AddonsAdapter listener, not
 * just this row.
 */
public final class DebouncedPriceLookupClickListener implements View.OnClickListener {
    public final AddonsAdapter adapter;
    public final int position;
    public final String name;
    public final String priceKey;

    public DebouncedPriceLookupClickListener(AddonsAdapter addonsAdapter, int i, String str, String str2) {
        this.adapter = addonsAdapter;
        this.position = i;
        this.name = str;
        this.priceKey = str2;
    }

    @Override
    public final void onClick(View view) {
        AddonsAdapter addonsAdapter = this.adapter;
        int i = this.position;
        String str = this.name;
        String str2 = this.priceKey;
        // Example: last accepted tap at 10000 ms, this tap at 11500 ms. The gap is 1500, which is
        // below 2000, so a short toast is shown.
        if (SystemClock.elapsedRealtime() - AddonsAdapter.lastShownTime < 2000) {
            Toast.makeText(addonsAdapter.activity, "Please wait", 0).show();
        } else {
            // The timestamp is stored before opening, so a second tap during the open is rejected.
            AddonsAdapter.lastShownTime = SystemClock.elapsedRealtime();
            addonsAdapter.openWithAd(i, str, addonsAdapter.prices.get(str2));
        }
    }
}
