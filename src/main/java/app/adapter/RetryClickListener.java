package app.adapter;

import android.view.View;

/**
 * Opens the next activity for the captured position. The price is looked up at click time from
 * that row's title in addons.
 */
public class RetryClickListener implements View.OnClickListener {
    public final ModsAdapter adapter;
    public final int position;

    public RetryClickListener(ModsAdapter modsAdapter, int i) {
        this.adapter = modsAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openNextActivity(this.position, this.adapter.premiumPrices.get(this.adapter.addons.get(this.position).title));
    }
}
