package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

public final class MainItemTapListener implements View.OnClickListener {
    public final MainActivity.MainAdapter host;
    public final int index;
    public final String url;

    public MainItemTapListener(MainActivity.MainAdapter host, int index, String url) {
        this.host = host;
        this.index = index;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        host.showAdThenOpen(index, url, host.addons.get(index).getCategory());
    }
}
