package app.ui.listeners;

import android.view.View;

import app.ads.helper.AdHelper;
import app.core.AppUtils;
import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

public final class MainAdClickListener implements View.OnClickListener {
    public final MainActivity.MainAdapter host;
    public final int index;
    public final String category;
    public final String name;

    public MainAdClickListener(MainActivity.MainAdapter host, int index, String category, String name) {
        this.host = host;
        this.index = index;
        this.category = category;
        this.name = name;
    }

    @Override
    public final void onClick(View view) {
        WallAdCallback callback = new WallAdCallback(host, index, category, name);
        // The callback goes into the static AppUtils.dismissListener before the interstitial is called, replacing
        // any earlier one; only the latest click's callback stays there.
        AppUtils.dismissListener = callback;
        AdHelper.showInterstitial(host.activity, callback, 0);
    }
}
