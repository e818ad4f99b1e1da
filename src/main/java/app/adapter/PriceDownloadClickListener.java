/*
 * Forwards a map row tap to MapsAdapter.downloadOrShowAd with the price looked up by the captured
 * title. MapsAdapter sets this listener only on rows without a price entry, so the price is
 * usually null.
 */
package app.adapter;

import android.view.View;

public final class PriceDownloadClickListener implements View.OnClickListener {
    public final MapsAdapter adapter;
    public final int position;
    public final String title;

    public PriceDownloadClickListener(MapsAdapter mapsAdapter, int i, String str) {
        this.adapter = mapsAdapter;
        this.position = i;
        this.title = str;
    }

    @Override
    public final void onClick(View view) {
        MapsAdapter mapsAdapter = this.adapter;
        int i = this.position;
        String str = this.title;
        mapsAdapter.downloadOrShowAd(i, mapsAdapter.premiumPrices.get(str));
    }
}
