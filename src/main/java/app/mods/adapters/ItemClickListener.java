package app.mods.adapters;

import android.view.View;

/**
 * Opens the row at position with no price. imageUrl is the adapter's value when the listener is
 * made, i.e. this row's image.
 */
public class ItemClickListener implements View.OnClickListener {
    public final AddonListAdapter host;
    public final int position;
    public final String imageUrl;

    public ItemClickListener(AddonListAdapter host, int position) {
        this.host = host;
        this.position = position;
        this.imageUrl = host.imageUrl;
    }

    @Override
    public void onClick(View v) {
        host.showAdThenOpen(position, imageUrl, null);
    }
}
