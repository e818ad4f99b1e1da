/*
 * Callback whose onDone posts an InstallAdRefresh to the UI thread. The ad views are then updated
 * on the main thread even when onDone is called from another thread.
 */
package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.InstallActivity;

import app.core.AppUtils;

public final class InstallReadyListener implements AppUtils.SimpleCallback {
    public final InstallActivity activity;

    public InstallReadyListener(InstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        InstallActivity a = activity;
        a.runOnUiThread(new InstallAdRefresh(a));
    }
}
