/*
 * Row click handler that captures the adapter's imageUrl when built and, on tap, reads the price
 * for key from premiumPrices and calls openDetail.
 */
package app.mods.adapters;

import android.view.View;

public class PriceClickListener implements View.OnClickListener {
    public final AddonListAdapter host;
    public final int position;
    public final String imageUrl;
    public final String key;

    public PriceClickListener(AddonListAdapter host, int position, String key) {
        this.host = host;
        this.position = position;
        this.imageUrl = host.imageUrl;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        host.openDetail(position, imageUrl, host.premiumPrices.get(key));
    }
}
