/*
 * Click handler for a seed entry that, on each click, passes its bound key and addon to
 * SkinAdapter.openWithAd, key first, leaving the view unused.
 */
package app.mods.adapters;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.ui.Addons;

public final class SeedClickListener implements View.OnClickListener {
    private final SkinAdapter presenter;
    private final String key;
    private final Addons addon;

    public SeedClickListener(SkinAdapter presenter, String key, Addons addon) {
        this.presenter = presenter;
        this.key = key;
        this.addon = addon;
    }

    public final void onClick(View view) {
        presenter.openWithAd(key, addon);
    }
}
