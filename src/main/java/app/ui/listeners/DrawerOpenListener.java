/*
 * Opens the main activity's drawer from the start edge on click. Gravity.START is the left side in
 * left-to-right layouts and the right side in right-to-left ones.
 */
package app.ui.listeners;

import android.view.Gravity;
import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

public final class DrawerOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.drawerLayout.openDrawer(Gravity.START);
    }
}
