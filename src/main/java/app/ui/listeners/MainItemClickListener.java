/*
 * Row click handler for the main list. It passes the row index and name, plus the category of the
 * adapter's addons entry at that index, to showAdThenOpen.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

public final class MainItemClickListener implements View.OnClickListener {
    public final MainActivity.MainAdapter host;
    public final int index;
    public final String name;

    public MainItemClickListener(MainActivity.MainAdapter host, int index, String name) {
        this.host = host;
        this.index = index;
        this.name = name;
    }

    @Override
    public final void onClick(View view) {
        // The category is read from this listener's row.
        host.showAdThenOpen(index, name, host.addons.get(index).getCategory());
    }
}
