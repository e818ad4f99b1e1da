/*
 * Click handler that starts the openApp purchase flow from InstallActivity, passing an
 * InstallAdCallback so the activity's ad state is updated on the UI thread when the flow finishes.
 */
package app.ui.callbacks;

import android.view.View;

import com.daltezo.modsforminecraft.Mods.activity.InstallActivity;
import com.daltezo.modsforminecraft.Util.openApp;

public final class InstallOpenAppClickListener
    implements View.OnClickListener {
    public final InstallActivity activity;
    @Override
    public final void onClick(View view) {
                openApp.getInstance().launchPurchaseFlow(activity, new InstallAdCallback(activity));
            }

    public InstallOpenAppClickListener(InstallActivity activity) {
        this.activity = activity;
    }
}
