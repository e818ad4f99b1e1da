/*
 * Click handler that forwards its bound addon and key to AddonAdapter.openWithAd on each click,
 * with no price lookup and no use of the view.
 */
package app.mods.adapters;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.ui.Addons;

public final class AddonSelectListener implements View.OnClickListener {
    private final AddonAdapter presenter;
    private final Addons addon;
    private final String key;

    public AddonSelectListener(AddonAdapter presenter, Addons addon, String key) {
        this.presenter = presenter;
        this.addon = addon;
        this.key = key;
    }

    public final void onClick(View view) {
        presenter.openWithAd(addon, key);
    }
}
