/*
 * Handles a tap on a BlockListAdapter row: it either opens the row at once through openItem, or
 * first shows an interstitial and opens the row after the ad closes.
 */
package app.mods.adapters;

import android.view.View;

import app.ads.helper.AdHelper;
import app.core.AppUtils;
import app.core.CoinPrefs;
import app.core.RemoteConfig;

public class BlockClickListener implements View.OnClickListener {
    private final BlockListAdapter adapter;
    private final int position;

    public BlockClickListener(BlockListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The zero check stops the modulo from dividing by zero, and the short-circuit means the click
     * counter is only incremented when ads are configured; with N = 3, returned counts 3, 6 and 9
     * go through the ad path.
     */
    @Override
    public void onClick(View view) {
        // Every N-th click shows an ad first, then opens the item
        if (RemoteConfig.getAllButtonClicks() != 0
                && (CoinPrefs.incrementAllClick(adapter.activity) % RemoteConfig.getAllButtonClicks()) == 0) {
            // Both callbacks open the same item, so the row opens whether the ad is accepted or
            // dismissed.
            AppUtils.DismissListener dismissListener = new AppUtils.DismissListener() {
                @Override
                public void onAccept() {
                    adapter.openItem(position);
                }

                @Override
                public void onDismiss() {
                    adapter.openItem(position);
                }
            };
            AdHelper.showInterstitial(adapter.activity, dismissListener, 0);
        } else {
            adapter.openItem(position);
        }
    }
}
