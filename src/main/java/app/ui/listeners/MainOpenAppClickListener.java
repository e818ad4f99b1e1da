/*
 * On click, starts the purchase flow of the openApp singleton from MainActivity and passes a
 * MainReadyListener bound to the same activity as the completion listener.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;
import com.daltezo.modsforminecraft.Util.openApp;

import java.util.Objects;

public final class MainOpenAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainOpenAppClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // A null activity fails here with a NullPointerException rather than inside the purchase
        // flow.
        Objects.requireNonNull(mainActivity);
        openApp.getInstance().launchPurchaseFlow(mainActivity, new MainReadyListener(mainActivity));
    }
}
