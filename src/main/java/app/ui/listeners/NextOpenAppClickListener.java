/*
 * On click, starts the openApp singleton's purchase flow from next_to_continueActivity with a
 * NextContinueUiCallback. That callback later runs TemplateVisibilityTask on the UI thread for the
 * same activity.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.next_to_continueActivity;
import com.daltezo.modsforminecraft.Util.openApp;

import java.util.Objects;

public final class NextOpenAppClickListener implements View.OnClickListener {
    public final next_to_continueActivity activity;

    public NextOpenAppClickListener(next_to_continueActivity next_to_continueactivity) {
        this.activity = next_to_continueactivity;
    }

    @Override
    public final void onClick(View view) {
        next_to_continueActivity next_to_continueactivity = this.activity;
        // Fails fast with a NullPointerException if the listener was built without an activity,
        // before the purchase flow is started.
        Objects.requireNonNull(next_to_continueactivity);
        openApp.getInstance().launchPurchaseFlow(next_to_continueactivity, new NextContinueUiCallback(next_to_continueactivity));
    }
}
