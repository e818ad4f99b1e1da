/*
 * When the callback fires, it moves the work to the UI thread, where AdVisibilityRunnable shows or
 * hides the ad views on the same checkActivity.
 */
package app.ui.listeners;

import app.core.AppUtils;
import com.daltezo.modsforminecraft.MCPE.Activity.checkActivity;

public final class AdLoadedCallback implements AppUtils.SimpleCallback {
    public final checkActivity activity;

    public AdLoadedCallback(checkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        checkActivity a = this.activity;
        a.runOnUiThread(new AdVisibilityRunnable(a));
    }
}
