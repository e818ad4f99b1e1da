/*
 * Both onDismiss and onAccept call open, so the row's page opens whether the ad is dismissed or
 * accepted. open reads the row at index in the host's addons list at call time, so index must
 * still be valid then. It passes that row's url key, download urls and button value along with the
 * captured category and name.
 */
package app.ui.listeners;

import app.core.AppUtils;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

/**
 * "View all" of a home row: both ad outcomes open the row's page.
 */
public final class WallAdCallback implements AppUtils.DismissListener {
    public final MainActivity.MainAdapter host;
    public final int index;
    public final String category;
    public final String name;

    public WallAdCallback(MainActivity.MainAdapter host, int index, String category, String name) {
        this.host = host;
        this.index = index;
        this.category = category;
        this.name = name;
    }

    @Override
    public void onDismiss() {
        open();
    }

    @Override
    public void onAccept() {
        open();
    }

    public void open() {
        host.openCategoryPage(index, category, name, host.addons.get(index).getUrl_key(), host.addons.get(index).getDownloadurls(), host.addons.get(index).getBtn_click());
    }
}
