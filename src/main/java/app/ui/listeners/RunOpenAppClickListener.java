/*
 * Starts the openApp singleton's purchase flow from RunActivity with a RunRefreshCallback bound to
 * the same activity, which receives the flow's completion.
 */
package app.ui.listeners;

import android.view.View;

import com.daltezo.modsforminecraft.MCPE.Activity.RunActivity;
import com.daltezo.modsforminecraft.Util.openApp;

import java.util.Objects;

public final class RunOpenAppClickListener implements View.OnClickListener {
    public final RunActivity activity;

    public RunOpenAppClickListener(RunActivity runActivity) {
        this.activity = runActivity;
    }

    @Override
    public final void onClick(View view) {
        RunActivity runActivity = this.activity;
        // A null activity fails here with a NullPointerException before the flow starts.
        Objects.requireNonNull(runActivity);
        openApp.getInstance().launchPurchaseFlow(runActivity, new RunRefreshCallback(runActivity));
    }
}
