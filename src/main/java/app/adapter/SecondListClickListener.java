/*
 * Forwards a row tap to ModsAdapter.showAdThenOpen with the position captured at bind time.
 */
package app.adapter;

import android.view.View;

public final class SecondListClickListener implements View.OnClickListener {
    public final ModsAdapter adapter;
    public final int position;

    public SecondListClickListener(ModsAdapter modsAdapter, int i) {
        this.adapter = modsAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.showAdThenOpen(this.position);
    }
}
