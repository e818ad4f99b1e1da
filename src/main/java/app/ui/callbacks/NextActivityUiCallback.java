/*
 * Callback whose onDone passes a NextAdToggle to runOnUiThread, so the toggle runs on the UI
 * thread.
 */
package app.ui.callbacks;

import app.core.AppUtils;
import com.daltezo.modsforminecraft.Mods.activity.NextActivity;

public final class NextActivityUiCallback implements AppUtils.SimpleCallback {

    public final NextActivity activity;

    public NextActivityUiCallback(NextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        activity.runOnUiThread(new NextAdToggle(activity));
    }
}
