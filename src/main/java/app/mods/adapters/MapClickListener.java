/*
 * Click handler for a map entry that sends its bound key and addon to SkinAdapter.openWithAd on
 * each click, in key-then-addon order.
 */
package app.mods.adapters;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.ui.Addons;

public final class MapClickListener implements View.OnClickListener {
    private final SkinAdapter presenter;
    private final String key;
    private final Addons addon;

    public MapClickListener(SkinAdapter presenter, String key, Addons addon) {
        this.presenter = presenter;
        this.key = key;
        this.addon = addon;
    }

    public final void onClick(View view) {
        presenter.openWithAd(key, addon);
    }
}
