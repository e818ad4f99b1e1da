/*
 * Click handler bound to one addon and key; each click ignores the clicked view and hands both
 * values to AddonAdapter.openWithAd, addon first.
 */
package app.mods.adapters;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.ui.Addons;

public final class AddonOpenListener implements View.OnClickListener {
    private final AddonAdapter presenter;
    private final Addons addon;
    private final String key;

    public AddonOpenListener(AddonAdapter presenter, Addons addon, String key) {
        this.presenter = presenter;
        this.addon = addon;
        this.key = key;
    }

    public final void onClick(View view) {
        presenter.openWithAd(addon, key);
    }
}
