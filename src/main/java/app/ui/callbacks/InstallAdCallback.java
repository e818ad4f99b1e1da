/*
 * Completion callback for the purchase flow started from InstallActivity; onDone posts
 * InstallAdStateTask through runOnUiThread so its view changes run on the UI thread.
 */
package app.ui.callbacks;

import app.core.AppUtils;

import com.daltezo.modsforminecraft.Mods.activity.InstallActivity;

public final class InstallAdCallback
    implements AppUtils.SimpleCallback {
    public final InstallActivity activity;
    @Override
    public final void onDone() {
                activity.runOnUiThread(new InstallAdStateTask(activity));
            }

    public InstallAdCallback( InstallActivity activity) {
        this.activity = activity;
    }
}
