/*
 * Starts the purchase flow from the check screen when the view is clicked, passing a UI callback
 * bound to the same activity.
 */
package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.checkActivity;
import com.daltezo.modsforminecraft.Util.openApp;

import java.util.Objects;

public final class CheckOpenAppClickListener implements View.OnClickListener {
    public final checkActivity activity;

    public CheckOpenAppClickListener(checkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        checkActivity activity = this.activity;
        // The activity is checked on each click, so a missing activity fails before the flow
        // starts.
        Objects.requireNonNull(activity);
        // The dispatcher comes from getInstance on each click instead of being kept in a field.
        final openApp dispatcher = openApp.getInstance();
        // onDone of CheckActivityUiCallback posts CheckAdToggle to the UI thread.
        dispatcher.launchPurchaseFlow(activity, new CheckActivityUiCallback(activity));
    }
}
