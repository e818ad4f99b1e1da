/*
 * When onDone fires, runs MainTemplateVisibilityTask through the main activity's runOnUiThread.
 * That call runs it at once if already on the UI thread and posts it otherwise.
 */
package app.ui.listeners;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

import app.core.AppUtils;

public final class MainReadyListener implements AppUtils.SimpleCallback {
    public final MainActivity activity;

    public MainReadyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        MainActivity mainActivity = this.activity;
        mainActivity.runOnUiThread(new MainTemplateVisibilityTask(mainActivity));
    }
}
