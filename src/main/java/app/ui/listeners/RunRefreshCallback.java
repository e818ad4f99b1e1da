/*
 * Posts RunAdToggle for its RunActivity to the UI thread when onDone fires, so the toggle's view
 * work runs on the main thread whichever thread calls back.
 */
package app.ui.listeners;

import app.core.AppUtils;
import com.daltezo.modsforminecraft.MCPE.Activity.RunActivity;

public final class RunRefreshCallback implements AppUtils.SimpleCallback {
    public final RunActivity activity;

    public RunRefreshCallback(RunActivity runActivity) {
        this.activity = runActivity;
    }

    @Override
    public void onDone() {
        RunActivity host = this.activity;
        host.runOnUiThread(new RunAdToggle(host));
    }
}
