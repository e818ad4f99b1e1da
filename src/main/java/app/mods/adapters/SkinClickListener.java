/*
 * Click handler for a skin entry that calls SkinAdapter.openWithAd with the stored key and skin on
 * every click, key first and addon second.
 */
package app.mods.adapters;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.ui.Addons;

public final class SkinClickListener implements View.OnClickListener {

    private final SkinAdapter presenter;
    private final String key;
    private final Addons skin;

    public SkinClickListener(SkinAdapter presenter, String key, Addons skin) {
        this.presenter = presenter;
        this.key = key;
        this.skin = skin;
    }

    @Override
    public void onClick(View view) {
        presenter.openWithAd(key, skin);
    }
}
