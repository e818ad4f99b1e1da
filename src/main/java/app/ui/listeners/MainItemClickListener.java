package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

public final class MainItemClickListener implements View.OnClickListener {
    public final MainActivity.MainAdapter host;
    public final int index;
    public final String url;

    public MainItemClickListener(MainActivity.MainAdapter host, int index, String url) {
        this.host = host;
        this.index = index;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        // The category is read from the adapter at click time, not captured when the listener is
        // built.
        host.showAdThenOpen(index, url, host.category);
    }
}
