/*
 * Click handler that opens one addon's detail screen: it passes the bound addon and key to
 * AddonAdapter.startDetailActivity, together with the price that the adapter's premiumPrices holds
 * under the addon's name.
 */
package app.mods.adapters;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.ui.Addons;

public final class AddonDownloadListener implements View.OnClickListener {
    private final AddonAdapter presenter;
    private final Addons addon;
    private final String key;

    public AddonDownloadListener(AddonAdapter presenter, Addons addon, String key) {
        this.presenter = presenter;
        this.addon = addon;
        this.key = key;
    }

    public final void onClick(View view) {
        presenter.startDetailActivity(addon, key,
                presenter.premiumPrices.get(addon.getName()));
    }
}
