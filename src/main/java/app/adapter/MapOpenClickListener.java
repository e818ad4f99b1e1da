/*
 * Opens the next page for a map row. The price is looked up at tap time from premiumPrices, keyed
 * by the title of the row now at that position.
 */
package app.adapter;

import android.view.View;

public final class MapOpenClickListener implements View.OnClickListener {
    public final MapsAdapter adapter;
    public final int position;

    public MapOpenClickListener(MapsAdapter mapsAdapter, int i) {
        this.adapter = mapsAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MapsAdapter mapsAdapter = this.adapter;
        int i = this.position;
        // A title with no premium price passes null.
        mapsAdapter.openNextPage(i, mapsAdapter.premiumPrices.get(mapsAdapter.addons.get(i).title));
    }
}
