package app.mods.adapters;

import android.view.View;

/**
 * Opens the row at position with no price. imageUrl is read from the adapter at click time, not
 * when the listener is made.
 */
public class ItemClickListener implements View.OnClickListener {
    public final AddonListAdapter host;
    public final int position;

    public ItemClickListener(AddonListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        host.showAdThenOpen(position, host.imageUrl, null);
    }
}
