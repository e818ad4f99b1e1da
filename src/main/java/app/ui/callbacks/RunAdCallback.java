/*
 * Run-screen counterpart of AdLoadedCallback: onDone posts a RunAdStateTask to the activity's main
 * thread so the run screen's ad views are updated there.
 */
package app.ui.callbacks;

import com.daltezo.modsforminecraft.Mods.activity.RunActivity;

import app.core.AppUtils;

public final class RunAdCallback implements AppUtils.SimpleCallback {
    public final RunActivity activity;

    public RunAdCallback(RunActivity runActivity) {
        this.activity = runActivity;
    }

    @Override
    public final void onDone() {
        RunActivity runActivity = this.activity;
        runActivity.runOnUiThread(new RunAdStateTask(runActivity));
    }
}
