/*
 * Row click handler that captures the adapter's current imageUrl when built and, on tap, looks up
 * the row's price by key and calls showAdThenOpen.
 */
package app.mods.adapters;

import android.view.View;

public class FreeClickListener implements View.OnClickListener {
    public final AddonListAdapter host;
    public final int position;
    public final String imageUrl;
    public final String key;

    public FreeClickListener(AddonListAdapter host, int position, String key) {
        this.host = host;
        this.position = position;
        this.imageUrl = host.imageUrl;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        host.showAdThenOpen(position, imageUrl, host.premiumPrices.get(key));
    }
}
