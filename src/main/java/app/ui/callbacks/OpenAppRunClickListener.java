/*
 * Run-screen counterpart of OpenAppClickListener: it starts the openApp purchase flow with a
 * RunAdCallback, whose onDone posts a RunAdStateTask to update the run screen's ad views.
 */
package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.RunActivity;
import com.daltezo.modsforminecraft.Util.openApp;

public final class OpenAppRunClickListener implements View.OnClickListener {
    public final RunActivity activity;

    public OpenAppRunClickListener(RunActivity runActivity) {
        this.activity = runActivity;
    }

    @Override
    public final void onClick(View view) {
        RunActivity activity = this.activity;
        openApp.getInstance().launchPurchaseFlow(activity, new RunAdCallback(activity));
    }
}
