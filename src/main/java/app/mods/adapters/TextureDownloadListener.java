/*
 * Click handler that opens a texture's detail screen through SkinAdapter.startDetailActivity. It
 * passes the key, the addon and a price from premiumPrices looked up by pack, underscore, position
 * and ".png", so pack "blocks" at position 3 gives "blocks_3.png".
 */
package app.mods.adapters;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.ui.Addons;

public final class TextureDownloadListener implements View.OnClickListener {
    private final SkinAdapter presenter;
    private final String key;
    private final Addons addon;

    public TextureDownloadListener(SkinAdapter presenter, String key, Addons addon) {
        this.presenter = presenter;
        this.key = key;
        this.addon = addon;
    }

    public final void onClick(View view) {
        presenter.startDetailActivity(key, addon,
                presenter.premiumPrices.get(addon.getPack() + "_" + addon.getPosition() + ".png"));
    }
}
