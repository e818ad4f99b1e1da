/*
 * Callback whose onDone passes a CheckAdToggle to runOnUiThread, so the toggle runs on the UI
 * thread whichever thread calls onDone.
 */
package app.ui.callbacks;

import app.core.AppUtils;
import com.daltezo.modsforminecraft.Mods.activity.checkActivity;

public final class CheckActivityUiCallback implements AppUtils.SimpleCallback {

    public final checkActivity activity;

    public CheckActivityUiCallback(checkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        activity.runOnUiThread(new CheckAdToggle(activity));
    }
}
