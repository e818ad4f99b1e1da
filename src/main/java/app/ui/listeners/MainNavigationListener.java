/*
 * Navigation drawer listener that handles no item itself; returning true marks each selected item
 * as handled, so the drawer shows it as selected.
 */
package app.ui.listeners;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

public final class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;
    public MainNavigationListener(MainActivity a){this.activity=a;}

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }
}
